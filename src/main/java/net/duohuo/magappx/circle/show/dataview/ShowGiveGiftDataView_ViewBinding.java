/*
 * Fills the fields of a ShowGiveGiftDataView from the given source view and wires gift_head_all
 * and icon to giftHeadAllClick and iconClick through debouncing click listeners. Those two views
 * are kept here so unbind can detach their listeners after nulling the target's fields; unbind
 * works once and throws if called again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowGiveGiftDataView_ViewBinding<T extends ShowGiveGiftDataView> implements Unbinder {
  protected T target;

  /**
   * These two stored views are the only ones given listeners, matching the two removals in unbind.
   */
  private View view2131231454;

  private View view2131231564;

  @UiThread
  public ShowGiveGiftDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
    target.giftView = Utils.findRequiredView(source, R.id.gift_view, "field 'giftView'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.textView = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.text, "field 'textView'", TextView.class);
    // The id is looked up once, and the same view serves both as the field and as the click
    // source, so castView only has to check its type.
    view = Utils.findRequiredView(source, R.id.gift_head_all, "field 'giftHeadAllV' and method 'giftHeadAllClick'");
    target.giftHeadAllV = Utils.castView(view, R.id.gift_head_all, "field 'giftHeadAllV'", ImageView.class);
    view2131231454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftHeadAllClick();
      }
    });
    target.giftEmpty = Utils.findRequiredView(source, R.id.gift_empty, "field 'giftEmpty'");
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.icon, "field 'iconV' and method 'iconClick'");
    target.iconV = Utils.castView(view, net.duohuo.core.R.id.icon, "field 'iconV'", FrescoImageView.class);
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
    target.fiipperV = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'fiipperV'", ViewFlipper.class);
    // The six avatar views are collected in the order gift_head1 to gift_head6. bindView indexes
    // this array by gift position, so slot i shows gift i of the list, and reordering these
    // lookups reorders the avatars.
    target.giftHeadsv = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.gift_head1, "field 'giftHeadsv'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.gift_head2, "field 'giftHeadsv'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.gift_head3, "field 'giftHeadsv'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.gift_head4, "field 'giftHeadsv'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.gift_head5, "field 'giftHeadsv'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.gift_head6, "field 'giftHeadsv'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared, since target is nulled at the end of this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemV = null;
    target.giftView = null;
    target.lineV = null;
    target.textView = null;
    target.giftHeadAllV = null;
    target.giftEmpty = null;
    target.iconV = null;
    target.paddingV = null;
    target.fiipperV = null;
    target.giftHeadsv = null;

    // Removing the listeners drops their captured reference to the target before the stored views
    // are cleared.
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;

    this.target = null;
  }
}
