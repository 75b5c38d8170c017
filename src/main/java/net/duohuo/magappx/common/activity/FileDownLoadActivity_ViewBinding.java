/*
 * Binds the file name label, progress bar and open button of the download screen into
 * FileDownLoadActivity. Clicks on open are debounced and passed to openClick together with the
 * clicked view. unbind nulls the three fields, detaches the listener and clears target, and it
 * throws if it is called a second time.
 */
package net.duohuo.magappx.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FileDownLoadActivity_ViewBinding<T extends FileDownLoadActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the open button's click listener.
   */
  private View view2131232039;

  @UiThread
  public FileDownLoadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fileNameV = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'openClick'");
    target.openV = Utils.castView(view, R.id.open, "field 'openV'", TextView.class);
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fileNameV = null;
    target.progressBar = null;
    target.openV = null;

    view2131232039.setOnClickListener(null);
    view2131232039 = null;

    this.target = null;
  }
}
