/*
 * Attaches debouncing click listeners to the search, history and recode views of
 * VideoToolsDataView, forwarding to toSearch, toHistory and toRecode. It assigns no fields on the
 * target, so unbind only detaches the three listeners and drops the target. Each clicked view is
 * held in its own field so unbind can reach it.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoToolsDataView_ViewBinding<T extends VideoToolsDataView> implements Unbinder {
  protected T target;

  private View view2131232449;

  private View view2131231550;

  private View view2131232318;

  @UiThread
  public VideoToolsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'toSearch'");
    view2131232449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    // The recode listener is attached even when the target has hidden that view. A view set to
    // GONE receives no taps.
    view = Utils.findRequiredView(source, R.id.recode, "method 'toRecode'");
    view2131232318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call sets target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is cleared, so no tap reaches the target
    // afterwards.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131232318.setOnClickListener(null);
    view2131232318 = null;

    this.target = null;
  }
}
