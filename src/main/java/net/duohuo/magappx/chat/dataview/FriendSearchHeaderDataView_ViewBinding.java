/*
 * Connects a FriendSearchHeaderDataView to its header layout. The constructor binds friend_search
 * first, with a debounced click listener that calls onclick, then the fans label, fans container
 * and option container. If one of the later ids is missing, the constructor throws after the
 * listener is already attached. unbind nulls the four fields, detaches the listener and drops the
 * target; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendSearchHeaderDataView_ViewBinding<T extends FriendSearchHeaderDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the search view so its listener can be removed in unbind after target.friendSearch is
   * nulled.
   */
  private View view2131231429;

  @UiThread
  public FriendSearchHeaderDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, so the same reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.friend_search, "field 'friendSearch' and method 'onclick'");
    target.friendSearch = Utils.castView(view, R.id.friend_search, "field 'friendSearch'", LinearLayout.class);
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onclick takes no argument, so the clicked view is dropped.
        target.onclick();
      }
    });
    target.friendFansTv = Utils.findRequiredViewAsType(source, R.id.friend_fans_tv, "field 'friendFansTv'", TextView.class);
    target.friendFans = Utils.findRequiredViewAsType(source, R.id.friend_fans, "field 'friendFans'", LinearLayout.class);
    target.dataViewOption = Utils.findRequiredViewAsType(source, R.id.data_view_option, "field 'dataViewOption'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendSearch = null;
    target.friendFansTv = null;
    target.friendFans = null;
    target.dataViewOption = null;

    // Clearing the listener releases its captured target reference.
    view2131231429.setOnClickListener(null);
    view2131231429 = null;

    this.target = null;
  }
}
