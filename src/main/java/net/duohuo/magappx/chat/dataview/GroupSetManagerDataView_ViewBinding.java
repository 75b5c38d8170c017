/*
 * Wires GroupSetManagerDataView's five fields to the views under a source root, and forwards
 * debounced clicks on the cancel view to cancelClick and on the memberlayout view to layoutClick.
 * Both clickable views are kept so that unbind can detach their listeners. unbind then nulls every
 * bound field and the target, and it throws if called again.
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

public class GroupSetManagerDataView_ViewBinding<T extends GroupSetManagerDataView> implements Unbinder {
  protected T target;

  /**
   * view2131230969 holds the cancel view and view2131231874 the memberlayout view, for detaching
   * in unbind.
   */
  private View view2131230969;

  private View view2131231874;

  @UiThread
  public GroupSetManagerDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // One lookup supplies both the cancelV field and the listener host.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'cancelClick'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // memberlayout is only a click target and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.memberlayout, "method 'layoutClick'");
    view2131231874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.cancelV = null;
    target.swipeMenuLayoutV = null;

    // The listeners are removed before the references are dropped.
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231874.setOnClickListener(null);
    view2131231874 = null;

    this.target = null;
  }
}
