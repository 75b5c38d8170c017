/*
 * Connects CommunityInfoActivity to its layout. The constructor assigns the avatar, title,
 * description and go views to the activity, then attaches debounced click listeners that call
 * goClick and toHistory. The history view gets a listener but no activity field, so only
 * historyClickView keeps it for unbind. unbind may run once; it nulls the four activity fields and
 * removes both listeners.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityInfoActivity_ViewBinding<T extends CommunityInfoActivity> implements Unbinder {
  protected T target;

  private View goClickView;

  private View historyClickView;

  @UiThread
  public CommunityInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.assistantHeadV = Utils.findRequiredViewAsType(source, R.id.assistantHead, "field 'assistantHeadV'", FrescoImageView.class);
    // The title id comes from the core library's R class instead of the app's R.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go, "field 'goV' and method 'goClick'");
    target.goV = Utils.castView(view, R.id.go, "field 'goV'", TextView.class);
    goClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClick();
      }
    });
    // This lookup describes only the method, because no activity field receives the history view.
    view = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assistantHeadV = null;
    target.titleV = null;
    target.desV = null;
    target.goV = null;

    // The listeners are removed through the saved views, since the activity fields are already
    // null at this point.
    goClickView.setOnClickListener(null);
    goClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
