/*
 * Attaches a CircleGroupDataView to its layout by finding each required child by id and storing it
 * in the target's fields. The left and right slot views get debouncing click listeners that pass
 * the tapped view to onClickLeft and OnclickRight. The icon, name and number arrays are built in a
 * fixed order, and that order sets which slot each index means. unbind clears every field,
 * detaches both listeners and may run only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleGroupDataView_ViewBinding<T extends CircleGroupDataView> implements Unbinder {
  protected T target;

  private View itemRightClickedView;

  private View itemLeftClickedView;

  @UiThread
  public CircleGroupDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_right, "field 'itemRight' and method 'OnclickRight'");
    target.itemRight = view;
    itemRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickRight(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_left, "field 'itemLeft' and method 'onClickLeft'");
    target.itemLeft = view;
    itemLeftClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    // Order matters: index 0 is R.id.number and index 1 is R.id.numbers. Icon and name follow the
    // same first-id, second-id order, so item i from bindView lands on one consistent slot.
    target.number = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.number, "field 'number'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.numbers, "field 'number'", TextView.class));
    target.icon = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.icons, "field 'icon'", FrescoImageView.class));
    target.name = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.names, "field 'name'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.itemRight = null;
    target.itemLeft = null;
    target.number = null;
    target.icon = null;
    target.name = null;

    // Listeners are detached through the binding's own references because the target's itemLeft
    // and itemRight are already null.
    itemRightClickedView.setOnClickListener(null);
    itemRightClickedView = null;
    itemLeftClickedView.setOnClickListener(null);
    itemLeftClickedView = null;

    this.target = null;
  }
}
