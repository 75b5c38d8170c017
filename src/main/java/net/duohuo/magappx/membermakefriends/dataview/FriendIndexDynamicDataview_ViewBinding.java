/*
 * Wires FriendIndexDynamicDataview's three thumbnails and three play marks. Each thumbnail gets a
 * debounced listener that passes the clicked view to picClick, so picClick can tell the slots
 * apart by id. The imageV and playV arrays are filled in first, second, third order, and unbind
 * clears the arrays and listeners and refuses a second call.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FriendIndexDynamicDataview_ViewBinding<T extends FriendIndexDynamicDataview> implements Unbinder {
  protected T target;

  private View view2131231371;

  private View view2131232468;

  private View view2131232681;

  @UiThread
  public FriendIndexDynamicDataview_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each thumbnail is looked up twice: here to attach the listener, and again below as a typed
    // FrescoImageView for the array.
    view = Utils.findRequiredView(source, R.id.first, "method 'picClick'");
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded unchanged, since picClick needs its id to pick the slot.
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'picClick'");
    view2131232468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'picClick'");
    view2131232681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    // Array order follows first, second, third, so index i in bindView is the slot that picClick
    // maps to i.
    target.imageV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'imageV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.second, "field 'imageV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.third, "field 'imageV'", FrescoImageView.class));
    // The play marks are plain Views, so no type check is made on them.
    target.playV = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.play_first, "field 'playV'"), 
        Utils.findRequiredView(source, R.id.play_second, "field 'playV'"), 
        Utils.findRequiredView(source, R.id.play_third, "field 'playV'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageV = null;
    target.playV = null;

    // Each listener is removed before the view reference is dropped.
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131232468.setOnClickListener(null);
    view2131232468 = null;
    view2131232681.setOnClickListener(null);
    view2131232681 = null;

    this.target = null;
  }
}
