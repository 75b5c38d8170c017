/*
 * Connects ShowDetailHeadCircleDataView to its layout. It fills pic, titleV, connectV and boxV
 * from source and routes clicks on the item view to moreClick through a debounced listener. The
 * item view is kept only so unbind can detach that listener. unbind nulls the four fields and may
 * run once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailHeadCircleDataView_ViewBinding<T extends ShowDetailHeadCircleDataView> implements Unbinder {
  protected T target;

  private View view2131231656;

  @UiThread
  public ShowDetailHeadCircleDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws IllegalStateException if pic is missing or not a FrescoImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    // boxV is a plain View, because the target only toggles its visibility.
    target.boxV = Utils.findRequiredView(source, R.id.circle_box, "field 'boxV'");
    // item has no field; it is looked up only so clicks on it reach moreClick.
    view = Utils.findRequiredView(source, R.id.item, "method 'moreClick'");
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.titleV = null;
    target.connectV = null;
    target.boxV = null;

    // Clearing the listener stops the item view, whose listener captured target, from calling
    // moreClick after unbinding.
    view2131231656.setOnClickListener(null);
    view2131231656 = null;

    this.target = null;
  }
}
