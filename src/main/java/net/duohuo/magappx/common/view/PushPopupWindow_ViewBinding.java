/*
 * Wires a PushPopupWindow to its layout: the box view is stored into the target's boxV field, and
 * clicks on the open view go through a debounced listener to openAndCloseClick. unbind clears both
 * and nulls target, so a second call throws IllegalStateException.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushPopupWindow_ViewBinding<T extends PushPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can set the open view's click listener back to null.
   */
  private View view2131232039;

  @UiThread
  public PushPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    View view;
    view = Utils.findRequiredView(source, R.id.open, "method 'openAndCloseClick'");
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAndCloseClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxV = null;

    view2131232039.setOnClickListener(null);
    view2131232039 = null;

    this.target = null;
  }
}
