/*
 * Fills a RecentOnlineUserDataView's three view fields from a source view when constructed and
 * clears them on unbind. Unbind works once per binding, since it drops its target and a second
 * call throws.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the avatar strip, its block and its title.
 */
public class RecentOnlineUserDataView_ViewBinding<T extends RecentOnlineUserDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RecentOnlineUserDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // The title id comes from net.duohuo.core.R, unlike the two ids above it, which come from the
    // app's R.
    target.titleV = Utils.findRequiredView(source, net.duohuo.core.R.id.title, "field 'titleV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.layoutV = null;
    target.titleV = null;

    this.target = null;
  }
}
