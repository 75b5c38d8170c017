/*
 * Butter Knife binding for HeadDataView: it finds the avatar and badge views in the source tree
 * and stores them in the target. A tap on the avatar calls headClick. unbind nulls both fields and
 * removes the avatar's listener, and it throws if it is called a second time.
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

public class HeadDataView_ViewBinding<T extends HeadDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the avatar view only so unbind can clear its click listener.
   */
  private View view7f080323;

  @UiThread
  public HeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is bound both as a field and as a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'headClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", FrescoImageView.class);
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // The badge gets no listener, so taps on it do not call headClick.
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.head = null;
    target.headTag = null;

    view7f080323.setOnClickListener(null);
    view7f080323 = null;

    this.target = null;
  }
}
