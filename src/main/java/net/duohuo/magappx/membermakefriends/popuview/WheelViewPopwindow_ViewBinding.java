/*
 * Binds WheelViewPopwindow's container and title fields and its confirm button handler to views in
 * the layout. unbind() clears them and the listener and may run only once.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class WheelViewPopwindow_ViewBinding<T extends WheelViewPopwindow> implements Unbinder {
  protected T target;

  private View view2131231176;

  @UiThread
  public WheelViewPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both field lookups throw if the id is missing or the view has the wrong type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.view, "field 'layout'", LinearLayout.class);
    target.titlevV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titlevV'", TextView.class);
    // The confirm view is kept only so unbind() can remove its debounced listener.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmClikc'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClikc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.titlevV = null;

    view2131231176.setOnClickListener(null);
    view2131231176 = null;

    this.target = null;
  }
}
