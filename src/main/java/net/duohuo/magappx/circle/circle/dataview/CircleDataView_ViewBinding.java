/*
 * Attaches a CircleDataView to its layout: each required child is found by id in the source view,
 * cast where a type is needed, and stored in the target's fields. The add, exit and item views
 * also get debouncing click listeners; add and exit both call addClick, and the item view calls
 * onClick. unbind clears those fields, detaches the listeners through the binding's own
 * references, and may run only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleDataView_ViewBinding<T extends CircleDataView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener, since the target's field is cleared first.
   */
  private View addClickedView;

  private View exitClickedView;

  private View itemClickedView;

  @UiThread
  public CircleDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.msgDotV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDotV'");
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'addV' and method 'addClick'");
    target.addV = Utils.castView(view, R.id.add, "field 'addV'", ImageView.class);
    addClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // Exit reuses addClick, so the target's handler must decide between join and leave from its
    // own state, not from which view was tapped.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitV' and method 'addClick'");
    target.exitV = Utils.castView(view, net.duohuo.magapp.R.id.exit, "field 'exitV'", ImageView.class);
    exitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    itemClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.msgDotV = null;
    target.nameV = null;
    target.desV = null;
    target.addV = null;
    target.exitV = null;
    target.itemV = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    addClickedView.setOnClickListener(null);
    addClickedView = null;
    exitClickedView.setOnClickListener(null);
    exitClickedView = null;
    itemClickedView.setOnClickListener(null);
    itemClickedView = null;

    this.target = null;
  }
}
