/*
 * Wires a WordOfCommandPopwindow's views to its fields and click handlers, and undoes that in
 * unbind. The constructor looks each view up in source, and the library throws if one is absent.
 * It keeps the three clicked views so unbind can clear their listeners. unbind may run only once.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * Binds picV and contentV and three click targets. close (2131231130) and layout both call
 * layoutClicl; box calls boxClick.
 */
public class WordOfCommandPopwindow_ViewBinding<T extends WordOfCommandPopwindow> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  private View view2131231130;

  private View view2131231719;

  private View view2131230942;

  @UiThread
  public WordOfCommandPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    // contentV's id comes from the imported core R; the other ids come from the app's R.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, 2131231130, "method 'layoutClicl'");
    view2131231130 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a double tap calls layoutClicl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClicl();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "method 'layoutClicl'");
    view2131231719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClicl();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.box, "method 'boxClick'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boxClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.contentV = null;

    // Clearing each listener drops the listener's hold on target.
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231719.setOnClickListener(null);
    view2131231719 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;

    this.target = null;
  }
}
