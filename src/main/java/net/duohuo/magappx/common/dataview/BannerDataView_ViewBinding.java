/*
 * Binds BannerDataView's pic view: the constructor finds it, casts it to FrescoImageView, stores
 * it in the target and in its own field, and routes taps to picClick. unbind clears the target's
 * field, removes the click listener and drops the target.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BannerDataView_ViewBinding<T extends BannerDataView> implements Unbinder {
  protected T target;

  private View view2131232135;

  @UiThread
  public BannerDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'frescoImageView' and method 'picClick'");
    target.frescoImageView = Utils.castView(view, R.id.pic, "field 'frescoImageView'", FrescoImageView.class);
    view2131232135 = view;
    // The listener is debounced, so a tap arriving right after another one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frescoImageView = null;

    view2131232135.setOnClickListener(null);
    view2131232135 = null;

    this.target = null;
  }
}
