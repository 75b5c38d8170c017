/*
 * Binds BusinessCardDataView's card container, images and text views into its fields. It also
 * wires taps on bussiness_layout to bussinessLayoutClick. unbind nulls every field and detaches
 * the listener, and it throws if called twice.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessCardDataView_ViewBinding<T extends BusinessCardDataView> implements Unbinder {
  /**
   * Set to null by unbind; that null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Keeps the bussiness_layout view so its click listener can be removed in unbind.
   */
  private View view2131230961;

  @UiThread
  public BusinessCardDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view becomes both the bussinessLayoutV field and the click source, so it is looked
    // up only once.
    view = Utils.findRequiredView(source, R.id.bussiness_layout, "field 'bussinessLayoutV' and method 'bussinessLayoutClick'");
    target.bussinessLayoutV = view;
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bussinessLayoutClick();
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // broken layout fails here rather than in bindView.
    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.merchantGroupIconV = Utils.findRequiredViewAsType(source, R.id.merchant_group_icon, "field 'merchantGroupIconV'", FrescoImageView.class);
    target.merchantNameV = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantNameV'", TextView.class);
    target.merchantDesV = Utils.findRequiredViewAsType(source, R.id.merchant_des, "field 'merchantDesV'", TextView.class);
    target.merchantPhoneV = Utils.findRequiredViewAsType(source, R.id.merchant_phone, "field 'merchantPhoneV'", TextView.class);
    target.merchantAddressV = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddressV'", TextView.class);
    target.merchantHeadV = Utils.findRequiredViewAsType(source, R.id.merchantHead, "field 'merchantHeadV'", FrescoImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bussinessLayoutV = null;
    target.cardPicV = null;
    target.merchantGroupIconV = null;
    target.merchantNameV = null;
    target.merchantDesV = null;
    target.merchantPhoneV = null;
    target.merchantAddressV = null;
    target.merchantHeadV = null;

    // Detaching the listener keeps a retained view from calling into a released data view.
    view2131230961.setOnClickListener(null);
    view2131230961 = null;

    this.target = null;
  }
}
