/*
 * Connects a RedPacketPopupWindow to its layout: the constructor stores the target's view fields
 * and attaches debounced click listeners that call onClick, toDetail and boxClick. The three
 * clicked views are kept so unbind can remove their listeners, null the target's view fields and
 * then clear target. Calling unbind a second time throws IllegalStateException.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RedPacketPopupWindow_ViewBinding<T extends RedPacketPopupWindow> implements Unbinder {
  protected T target;

  private View view2131232039;

  private View view2131231265;

  private View view2131232333;

  @UiThread
  public RedPacketPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the openV field and the onClick listener.
    view = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'onClick'");
    target.openV = view;
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail, "field 'detailV' and method 'toDetail'");
    // castView checks that the found view is a TextView before storing it; the untyped reference
    // is kept for the listener.
    target.detailV = Utils.castView(view, R.id.detail, "field 'detailV'", TextView.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // red_bg has no field; it is looked up only to attach boxClick.
    view = Utils.findRequiredView(source, R.id.red_bg, "method 'boxClick'");
    view2131232333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boxClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.openV = null;
    target.subtitleV = null;
    target.desV = null;
    target.detailV = null;
    target.headV = null;
    target.nameV = null;

    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131232333.setOnClickListener(null);
    view2131232333 = null;

    this.target = null;
  }
}
