/*
 * Connects a FansShowDataView to its layout. The constructor resolves the avatar and badge views
 * and the fans_item row, and routes debounced clicks on the row to onClick. unbind nulls those
 * fields, detaches the listener and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FansShowDataView_ViewBinding<T extends FansShowDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the row view found for the listener, so unbind can detach it after the target's field is
   * cleared.
   */
  private View view2131231342;

  @UiThread
  public FansShowDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // Looked up once as a plain View, then cast for the field, while the uncast reference is kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem' and method 'onClick'");
    // castView throws with the quoted field name if the view is not a LinearLayout.
    target.fansItem = Utils.castView(view, R.id.fans_item, "field 'fansItem'", LinearLayout.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick ignores the clicked view; it navigates using the bound data's user id.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendFansAvatar = null;
    target.headTag = null;
    target.fansItem = null;

    // Detaching the listener drops its captured reference to target, even if the row view is still
    // alive.
    view2131231342.setOnClickListener(null);
    view2131231342 = null;

    this.target = null;
  }
}
