/*
 * Binds the six view fields of a ShowMultipleFragment from its layout and wires only the
 * navigation bar's click to naviBarClick. The bar is kept in a field so unbind can detach its
 * listener. unbind clears the fields and the listener, then the target, so a second call throws.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowMultipleFragment_ViewBinding<T extends ShowMultipleFragment> implements Unbinder {
  protected T target;

  private View view2131231959;

  @UiThread
  public ShowMultipleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.navi_action_third, "field 'details'", ImageView.class);
    // No fragment field is assigned here; the bar is held only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view2131231959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tabsLayout = null;
    target.naviAction = null;
    target.floatAdV = null;
    target.shareV = null;
    target.details = null;

    view2131231959.setOnClickListener(null);
    view2131231959 = null;

    this.target = null;
  }
}
