/*
 * Butter Knife binding for IconNameItemLineDataView: it finds the icon, name and info views in the
 * source tree and stores them in the target. A tap on the row view calls onClick. unbind nulls the
 * three fields and removes that listener, and it may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class IconNameItemLineDataView_ViewBinding<T extends IconNameItemLineDataView> implements Unbinder {
  protected T target;

  /**
   * The row view is kept only for unbind, since the target has no field for it.
   */
  private View view7f0803b9;

  @UiThread
  public IconNameItemLineDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    // name and item_view come from the app's R, while icon and info use the imported core R.
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    // The row is bound only for its click, and onClick takes no view argument.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'onClick'");
    view7f0803b9 = view;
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
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iconV = null;
    target.nameV = null;
    target.infoV = null;

    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;

    this.target = null;
  }
}
