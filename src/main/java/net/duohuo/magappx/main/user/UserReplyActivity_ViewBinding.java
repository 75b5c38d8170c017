/*
 * Binds UserReplyActivity's list, tab text and tab underline views into the activity's fields. It
 * routes clicks on forum_layout to liftAdapter and clicks on show_layout to rightAdapter. unbind
 * undoes all of this and may be called once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserReplyActivity_ViewBinding<T extends UserReplyActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Holds the forum_layout view so unbind can remove its click listener.
   */
  private View view2131231408;

  private View view2131232540;

  @UiThread
  public UserReplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The findRequired calls throw if the layout lacks the id, so every field below is non-null
    // after construction.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.nearbyTextLeft = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'nearbyTextLeft'", TextView.class);
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.nearbyTextRight = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'nearbyTextRight'", TextView.class);
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    view2131231408 = Utils.findRequiredView(source, R.id.forum_layout, "method 'liftAdapter'");
    // The debouncing listener collapses rapid repeated taps, so the tab handler does not run twice
    // for one burst of clicks.
    view2131231408.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liftAdapter();
      }
    });
    view2131232540 = Utils.findRequiredView(source, R.id.show_layout, "method 'rightAdapter'");
    view2131232540.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightAdapter();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.nearbyTextLeft = null;
    target.listLineLeft = null;
    target.nearbyTextRight = null;
    target.listLineRight = null;

    // Removing the listeners stops the views from calling back into a released activity.
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131232540.setOnClickListener(null);
    view2131232540 = null;

    this.target = null;
  }
}
