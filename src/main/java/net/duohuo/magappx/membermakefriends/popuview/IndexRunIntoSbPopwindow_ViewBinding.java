/*
 * Connects IndexRunIntoSbPopwindow's fields and click handlers to views in its inflated layout and
 * undoes that on unbind. The constructor assigns five view fields, hooks debounced click listeners
 * to the text and close views, and resolves the white colour through the source view's theme.
 * unbind() nulls the view fields and listeners and may be called only once.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class IndexRunIntoSbPopwindow_ViewBinding<T extends IndexRunIntoSbPopwindow> implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() is detected.
   */
  protected T target;

  private View view2131232653;

  private View view2131231130;

  @UiThread
  public IndexRunIntoSbPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing. The AsType variants also check the view's
    // class against the requested type.
    target.layoutPopuV = Utils.findRequiredView(source, R.id.layout_popu, "field 'layoutPopuV'");
    target.picV = Utils.findRequiredViewAsType(source, R.id.img, "field 'picV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    // The text view is looked up once and used two ways: it is cast into the textV field and it
    // gets the textClick listener.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.text, "field 'textV' and method 'textClick'");
    // castView checks that the view found above really is a TextView before assigning it.
    target.textV = Utils.castView(view, net.duohuo.core.R.id.text, "field 'textV'", TextView.class);
    view2131232653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClick'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });

    // The colour is resolved with the source view's own resources and theme, so it follows the
    // theme the layout was inflated with.
    Context context = source.getContext();
    target.white = Utils.getColor(context.getResources(), context.getTheme(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared here. The white int field keeps its value.
    target.layoutPopuV = null;
    target.picV = null;
    target.titleV = null;
    target.connectV = null;
    target.textV = null;

    // The stored views exist only so their listeners can be removed here.
    view2131232653.setOnClickListener(null);
    view2131232653 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;

    this.target = null;
  }
}
