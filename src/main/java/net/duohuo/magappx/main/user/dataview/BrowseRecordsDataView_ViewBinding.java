/*
 * Binds BrowseRecordsDataView's swipe layout and title view and wires its two click targets.
 * Tapping des calls desClick and tapping delete calls deleteClick; unbind clears the fields and
 * listeners.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BrowseRecordsDataView_ViewBinding<T extends BrowseRecordsDataView> implements Unbinder {
  protected T target;

  private View view2131231252;

  private View view2131231248;

  @UiThread
  public BrowseRecordsDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // The des view serves as both the desV field and the desClick target, so it is looked up once
    // and reused.
    view2131231252 = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'desClick'");
    // castView checks that the found view is a TextView before it is stored.
    target.desV = Utils.castView(view2131231252, R.id.des, "field 'desV'", TextView.class);
    view2131231252.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desClick();
      }
    });
    // The delete view has no field on the target; it is only a click target and is kept here so
    // unbind can detach it.
    view2131231248 = Utils.findRequiredView(source, R.id.delete, "method 'deleteClick'");
    view2131231248.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeMenuLayoutV = null;
    target.desV = null;

    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;

    this.target = null;
  }
}
