/*
 * Attaches a CircleListRightDataView to its layout: every required child is found by id and stored
 * in the target's fields, with add and exit cast to ImageView and head to FrescoImageView. The
 * item view gets a debouncing listener that calls itemViewClick. Both the add and the exit view
 * call addClick, which chooses join or leave from the row's data rather than from the view tapped.
 * unbind clears all eleven fields, then detaches the three listeners, and may run only once.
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

public class CircleListRightDataView_ViewBinding<T extends CircleListRightDataView> implements Unbinder {
  protected T target;

  /**
   * Kept along with the add and exit views so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View itemViewClickedView;

  private View addClickedView;

  private View exitClickedView;

  @UiThread
  public CircleListRightDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemView' and method 'itemViewClick'");
    target.itemView = view;
    itemViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.icon, "field 'head'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
    // listLine, msgDot and defaultView are stored as plain View, and the target only changes their
    // visibility.
    target.listLine = Utils.findRequiredView(source, net.duohuo.magapp.R.id.list_line, "field 'listLine'");
    target.msgDot = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDot'");
    view = Utils.findRequiredView(source, R.id.add, "field 'addView' and method 'addClick'");
    target.addView = Utils.castView(view, R.id.add, "field 'addView'", ImageView.class);
    addClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitView' and method 'addClick'");
    target.exitView = Utils.castView(view, net.duohuo.magapp.R.id.exit, "field 'exitView'", ImageView.class);
    exitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.defaultView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.default_view, "field 'defaultView'");
    target.defaultText = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.default_text, "field 'defaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.itemView = null;
    target.head = null;
    target.name = null;
    target.des = null;
    target.listLine = null;
    target.msgDot = null;
    target.addView = null;
    target.exitView = null;
    target.defaultView = null;
    target.defaultText = null;

    itemViewClickedView.setOnClickListener(null);
    itemViewClickedView = null;
    addClickedView.setOnClickListener(null);
    addClickedView = null;
    exitClickedView.setOnClickListener(null);
    exitClickedView = null;

    // Clearing target last is what makes the guard above reject a later call.
    this.target = null;
  }
}
