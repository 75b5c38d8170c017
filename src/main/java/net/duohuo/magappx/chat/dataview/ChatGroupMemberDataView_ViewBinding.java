/*
 * Connects a ChatGroupMemberDataView to its inflated layout. The constructor looks up each
 * required child of source by resource id, stores it in the target's package-visible fields, and
 * sends debounced clicks on the item view to target.itemClick. unbind undoes all of this: it nulls
 * each field, detaches the listener and drops the target, so it may run only once after
 * construction.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class ChatGroupMemberDataView_ViewBinding<T extends ChatGroupMemberDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable item view so unbind can remove its listener, because the target has no
   * field for that view.
   */
  private View view2131231656;

  @UiThread
  public ChatGroupMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field name if the id is absent or the view has
    // the wrong type, so the layout must contain all of these ids.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.forbidV = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'forbidV'");
    target.removeV = Utils.findRequiredView(source, R.id.remove, "field 'removeV'");
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    view2131231656 = view;
    // The debouncing listener ignores repeat clicks until its re-enable step runs on the main
    // thread, so a quick double tap calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.forbidV = null;
    target.removeV = null;
    target.swipeMenuLayout = null;

    // Removing the listener drops its captured reference to target, even if the item view outlives
    // this binding.
    view2131231656.setOnClickListener(null);
    view2131231656 = null;

    this.target = null;
  }
}
