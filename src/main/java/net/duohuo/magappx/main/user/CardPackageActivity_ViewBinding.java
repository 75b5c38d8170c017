/*
 * Connects the card package layout to its activity: it stores the coupon row in its field and sets
 * debouncing click listeners on the coupon, card and ticket rows. Each lookup is required, so a
 * missing id fails during binding. unbind clears the field and all three listeners, and it may be
 * called only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CardPackageActivity_ViewBinding<T extends CardPackageActivity> implements Unbinder {
  protected T target;

  private View view2131232529;

  private View view2131230972;

  private View view2131232696;

  @UiThread
  public CardPackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The coupon row is both stored and given a click handler; the card and ticket rows get
    // handlers only.
    view = Utils.findRequiredView(source, R.id.shopping_mall_ticket, "field 'shoppingMallTicketV' and method 'shoppingMallTicketClick'");
    target.shoppingMallTicketV = view;
    view2131232529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingMallTicketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "method 'toCardList'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket, "method 'toTicket'");
    view2131232696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingMallTicketV = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the activity.
    view2131232529.setOnClickListener(null);
    view2131232529 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131232696.setOnClickListener(null);
    view2131232696 = null;

    this.target = null;
  }
}
