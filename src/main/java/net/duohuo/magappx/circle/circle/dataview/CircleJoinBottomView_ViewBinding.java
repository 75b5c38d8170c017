/*
 * Attaches a CircleJoinBottomView to its layout. The required join view is found by id, cast to
 * TextView, stored in joinV, and given a debouncing click listener that calls joinClick. unbind
 * clears joinV, detaches the listener and may run only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleJoinBottomView_ViewBinding<T extends CircleJoinBottomView> implements Unbinder {
  protected T target;

  private View joinClickedView;

  @UiThread
  public CircleJoinBottomView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.join, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, R.id.join, "field 'joinV'", TextView.class);
    joinClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.joinV = null;

    joinClickedView.setOnClickListener(null);
    joinClickedView = null;

    this.target = null;
  }
}
