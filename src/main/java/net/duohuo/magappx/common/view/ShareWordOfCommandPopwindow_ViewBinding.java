/*
 * Connects a ShareWordOfCommandPopwindow to its layout: the title and content text views are
 * stored into the target, and seven views get debounced click listeners that forward to the
 * target's handlers. Two pairs share a handler: wx_friend and circle_friend both call
 * wxFriendClick, and qq and qq_qzone both call qqClick. Each clicked view is kept in its own field
 * so unbind can detach every listener, clear the text fields and null target; a second unbind
 * throws.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class ShareWordOfCommandPopwindow_ViewBinding<T extends ShareWordOfCommandPopwindow> implements Unbinder {
  protected T target;

  /**
   * Each view field below holds one clicked view, so unbind can set its listener back to null.
   */
  private View view2131233061;

  private View view2131231091;

  private View view2131232286;

  private View view2131232289;

  private View view2131232548;

  private View view2131230942;

  private View view2131231719;

  @UiThread
  public ShareWordOfCommandPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    // title and content ids come from the core module's R, while the clickable ids come from the
    // app module's R.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    View view;
    // These views have no field; each lookup exists only to install a listener, and it fails if
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.wx_friend, "method 'wxFriendClick'");
    view2131233061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.circle_friend, "method 'wxFriendClick'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.qq, "method 'qqClick'");
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.qq_qzone, "method 'qqClick'");
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.sina, "method 'sinaClick'");
    view2131232548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinaClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.box, "method 'boxClick'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boxClick();
      }
    });
    // Clicks on layout itself call layoutClicl, which dismisses the popup.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "method 'layoutClicl'");
    view2131231719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClicl();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.contentV = null;

    view2131233061.setOnClickListener(null);
    view2131233061 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131232548.setOnClickListener(null);
    view2131232548 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231719.setOnClickListener(null);
    view2131231719 = null;

    this.target = null;
  }
}
