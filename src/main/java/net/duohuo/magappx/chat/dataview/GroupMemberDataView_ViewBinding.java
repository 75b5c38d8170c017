/*
 * Wires GroupMemberDataView's annotated fields and click methods to the views under a source root.
 * Each field is looked up by id and checked for its type. Three views get debouncing listeners
 * that forward to forbidClick, removedClick and onclick. Those clickable views are kept so that
 * unbind can detach their listeners, and unbind also nulls every bound field. unbind may be called
 * only once.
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

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView_ViewBinding<T extends GroupMemberDataView> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these three fields holds one view that got a click listener, so unbind can detach it:
   * view2131231656 holds the item, view2131232088 the mute panel and view2131232349 the remove
   * button.
   */
  private View view2131231656;

  private View view2131232088;

  private View view2131232349;

  @UiThread
  public GroupMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type, and the
    // description string names the field in the error.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    // This view is looked up once and serves both as the field and as the listener host.
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'forbidClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    view2131232088 = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap cannot send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forbidClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'removedClick'");
    target.removeV = Utils.castView(view, R.id.remove, "field 'removeV'", TextView.class);
    view2131232349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removedClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onclick'");
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.panelAddBlack = null;
    target.removeV = null;
    target.swipeMenuLayoutV = null;
    target.levelV = null;
    target.medalV = null;
    target.llMemberGroup = null;

    // Detaching the listeners stops these views from keeping a reference to the target.
    view2131232088.setOnClickListener(null);
    view2131232088 = null;
    view2131232349.setOnClickListener(null);
    view2131232349 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;

    this.target = null;
  }
}
