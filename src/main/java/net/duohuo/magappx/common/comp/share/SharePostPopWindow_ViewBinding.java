/*
 * Binds SharePostPopWindow's views and clicks for ButterKnife. The constructor looks up each
 * required view in source and assigns sinaV plus the WeiXinVs and qqVs arrays. It also attaches a
 * debounced click listener that calls the matching share method or the dismiss handler. Each
 * clicked view is kept in a field so unbind() can detach its listener. unbind() clears the
 * target's fields and listeners, and refuses a second call.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SharePostPopWindow_ViewBinding<T extends SharePostPopWindow> implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the view fields below each hold one clicked view, only so unbind() can remove its
   * listener.
   */
  private View view2131233061;

  private View view2131231091;

  private View view2131232286;

  private View view2131232289;

  private View view2131232548;

  private View view2131231719;

  private View view2131231682;

  @UiThread
  public SharePostPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field or
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaV' and method 'shareSina'");
    target.sinaV = view;
    view2131232548 = view;
    // The debouncing listener ignores repeat taps that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_friend, "method 'shareCircleFriend'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'shareWx'");
    view2131233061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'shareQq'");
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "method 'shareQqZone'");
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    // The backdrop and the close icon both route to sharePostBgClick.
    view = Utils.findRequiredView(source, R.id.layout, "method 'sharePostBgClick'");
    view2131231719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'sharePostBgClick'");
    view2131231682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    // The array order, circle_friend then wx_friend, matches the @BindViews order on the field.
    target.WeiXinVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.circle_friend, "field 'WeiXinVs'"), Utils.findRequiredView(source, R.id.wx_friend, "field 'WeiXinVs'"));
    // Holds qq then qq_qzone, both toggled together by isHasQQConfig.
    target.qqVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.qq, "field 'qqVs'"), Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqVs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails fast here instead of calling setOnClickListener on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sinaV = null;
    target.WeiXinVs = null;
    target.qqVs = null;

    // Detaching the listeners drops their references to target, so the popup can be collected once
    // unbound.
    view2131232548.setOnClickListener(null);
    view2131232548 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131233061.setOnClickListener(null);
    view2131233061 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131231719.setOnClickListener(null);
    view2131231719 = null;
    view2131231682.setOnClickListener(null);
    view2131231682 = null;

    // Cleared last, so the target stays reachable until all its fields and listeners are reset.
    this.target = null;
  }


}
