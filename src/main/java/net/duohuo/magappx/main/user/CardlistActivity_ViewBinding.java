/*
 * Binds the card list screen's tab header, list and tab underline views into the activity. It also
 * sets debouncing click listeners on both tab labels, which call the left and right tab handlers.
 * Every lookup is required, so a missing id fails during binding. unbind nulls all six fields and
 * both listeners and may run only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CardlistActivity_ViewBinding<T extends CardlistActivity> implements Unbinder {
  protected T target;

  private View view2131232668;

  private View view2131232670;

  @UiThread
  public CardlistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.columnLayoutV = Utils.findRequiredView(source, R.id.column_layout, "field 'columnLayoutV'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.text_left, "field 'textLeftV' and method 'clickTextLeft'");
    // castView checks that the stored field is a TextView, while the raw view is still kept for
    // detaching its listener later.
    target.textLeftV = Utils.castView(view, R.id.text_left, "field 'textLeftV'", TextView.class);
    view2131232668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextLeft();
      }
    });
    target.listLineLeftV = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeftV'");
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRightV' and method 'clickTextRight'");
    // The right tab label follows the same pattern: the typed field goes to the activity and the
    // raw view is kept for unbind.
    target.textRightV = Utils.castView(view, R.id.text_right, "field 'textRightV'", TextView.class);
    view2131232670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextRight();
      }
    });
    target.listLineRightV = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRightV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has cleared target, a repeated call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.columnLayoutV = null;
    target.listV = null;
    target.textLeftV = null;
    target.listLineLeftV = null;
    target.textRightV = null;
    target.listLineRightV = null;

    // Removing the listeners stops the tab labels from calling back into the activity after
    // unbind.
    view2131232668.setOnClickListener(null);
    view2131232668 = null;
    view2131232670.setOnClickListener(null);
    view2131232670 = null;

    this.target = null;
  }
}
