/*
 * Connects a RedPackSendActivity to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. It attaches debounced click listeners that call
 * pay and clickNumberClick, and it reads two colors through the source view's theme. unbind undoes
 * this: it nulls the fields and detaches both listeners, and it throws if it is called a second
 * time.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RedTabView;

public class RedPackSendActivity_ViewBinding<T extends RedPackSendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the to_pay view later.
   */
  private View view2131232751;

  /**
   * Kept for the same reason for the click_number view, which has no field of its own in the
   * activity.
   */
  private View view2131231119;

  @UiThread
  public RedPackSendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails, naming the field in its message, if the id is not found
    // under source. A layout missing any of these views therefore stops binding at that view.
    target.moneyV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyV'", EditText.class);
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", EditText.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
    // One lookup serves both the toPayV field and the pay click handler; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.to_pay, "field 'toPayV' and method 'pay'");
    target.toPayV = Utils.castView(view, R.id.to_pay, "field 'toPayV'", TextView.class);
    view2131232751 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call pay
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyTv'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabView'", RedTabView.class);
    // These three are bound as plain View, so no class check is made on them.
    target.randomHintV = Utils.findRequiredView(source, R.id.random_hint, "field 'randomHintV'");
    target.randomWriteHintV = Utils.findRequiredView(source, R.id.random_write_hint, "field 'randomWriteHintV'");
    target.rlShareHintV = Utils.findRequiredView(source, R.id.rl_share_hint, "field 'rlShareHintV'");
    target.clickNumberHintV = Utils.findRequiredViewAsType(source, R.id.click_number_hint, "field 'clickNumberHintV'", TextView.class);
    // click_number is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.click_number, "method 'clickNumberClick'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNumberClick();
      }
    });
    // Colors are resolved with the source view's context and theme, so theme-dependent color
    // values follow the screen's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_light_deep = Utils.getColor(res, theme, R.color.grey_light_deep);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyV = null;
    target.numV = null;
    target.desV = null;
    target.toPayV = null;
    target.moneyTv = null;
    target.tabView = null;
    target.randomHintV = null;
    target.randomWriteHintV = null;
    target.rlShareHintV = null;
    target.clickNumberHintV = null;

    // Detaching the listeners drops the views' references to the target held through the anonymous
    // click handlers.
    view2131232751.setOnClickListener(null);
    view2131232751 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;

    this.target = null;
  }
}
