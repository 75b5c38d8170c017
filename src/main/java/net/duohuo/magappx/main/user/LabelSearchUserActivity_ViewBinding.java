/*
 * Connects LabelSearchUserActivity to its layout. It stores the list, the label and the
 * empty-state stub in the activity's fields. It also makes both the search and screen views call
 * screenClick through debounced listeners. unbind clears the fields and listeners and throws if
 * called a second time.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LabelSearchUserActivity_ViewBinding<T extends LabelSearchUserActivity> implements Unbinder {
  protected T target;

  private View view2131689766;

  private View view2131689767;

  @UiThread
  public LabelSearchUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or the view has a different type, so the
    // layout must contain all three views.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'screenClick'");
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenClick();
      }
    });
    // This id comes from the core module's R class, while the other ids come from the app's R.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.screen, "method 'screenClick'");
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: once unbind has nulled it, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listview = null;
    target.labelV = null;
    target.stub = null;

    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    this.target = null;
  }
}
