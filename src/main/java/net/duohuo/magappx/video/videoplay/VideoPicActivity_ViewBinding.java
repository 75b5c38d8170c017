/*
 * Binds VideoPicActivity's videoPicView field and routes that view's tap to onClick and its long
 * press to onLongClick; unbind detaches both listeners and clears the field.
 */
package net.duohuo.magappx.video.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

public class VideoPicActivity_ViewBinding<T extends VideoPicActivity> implements Unbinder {
  protected T target;

  private View view2131232941;

  @UiThread
  public VideoPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no videoPicView id; the text names the field and methods in that
    // error.
    view = Utils.findRequiredView(source, R.id.videoPicView, "field 'videoPicView', method 'onClick', and method 'onLongClick'");
    target.videoPicView = Utils.castView(view, R.id.videoPicView, "field 'videoPicView'", VideoPicView.class);
    view2131232941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's result is passed through, so its true return consumes the long press.
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was cleared, fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPicView = null;

    view2131232941.setOnClickListener(null);
    view2131232941.setOnLongClickListener(null);
    view2131232941 = null;


    this.target = null;
  }
}
