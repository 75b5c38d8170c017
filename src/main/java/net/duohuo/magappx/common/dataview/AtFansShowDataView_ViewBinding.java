/*
 * Wires AtFansShowDataView to its inflated layout: the constructor looks up the avatar and the row
 * view, assigns them to the target's fields and makes a tap on the row call onClick, and unbind
 * reverses all of it. The row view is also kept in a field of its own so unbind can remove its
 * listener.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class AtFansShowDataView_ViewBinding<T extends AtFansShowDataView> implements Unbinder {
  protected T target;

  private View view2131231342;

  @UiThread
  public AtFansShowDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem' and method 'onClick'");
    target.fansItem = Utils.castView(view, R.id.fans_item, "field 'fansItem'", LinearLayout.class);
    view2131231342 = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendFansAvatar = null;
    target.fansItem = null;

    view2131231342.setOnClickListener(null);
    view2131231342 = null;

    this.target = null;
  }
}
