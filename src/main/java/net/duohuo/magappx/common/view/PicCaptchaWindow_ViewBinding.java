/*
 * Connects PicCaptchaWindow to its inflated layout by finding each required view by id, casting it
 * and storing it in the window's fields. Clicks on the next button and the captcha image are
 * forwarded to onNext and onRefreshPic, and each text change in the edit field calls
 * onCaptchaChange. unbind reverses every step, clearing the fields and removing each listener. It
 * may run only once per binding.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicCaptchaWindow_ViewBinding<T extends PicCaptchaWindow> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the target's fields so unbind can still remove listeners after those
   * fields are set to null.
   */
  private View boundNextView;

  private View boundEditView;

  /**
   * Held so unbind can remove this exact watcher; a new instance would not match the registered
   * one.
   */
  private TextWatcher boundEditTextWatcher;

  private View boundPiccodeView;

  @UiThread
  public PicCaptchaWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a renamed
    // view surfaces here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'onNext'");
    target.nextV = Utils.castView(view, R.id.next, "field 'nextV'", TextView.class);
    boundNextView = view;
    // The debouncing listener drops clicks that follow too quickly after one already accepted,
    // which adds to onNext's loading guard against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'editV' and method 'onCaptchaChange'");
    target.editV = Utils.castView(view, R.id.edit, "field 'editV'", TextView.class);
    boundEditView = view;
    boundEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCaptchaChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(boundEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'onRefreshPic'");
    target.piccodeV = Utils.castView(view, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    boundPiccodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPic();
      }
    });
    // The error and loading views only need fields, with no listeners, so there is nothing for
    // unbind to detach for them.
    target.errorV = Utils.findRequiredView(source, R.id.error, "field 'errorV'");
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nextV = null;
    target.editV = null;
    target.piccodeV = null;
    target.errorV = null;
    target.loadingV = null;

    boundNextView.setOnClickListener(null);
    boundNextView = null;
    ((TextView) boundEditView).removeTextChangedListener(boundEditTextWatcher);
    boundEditTextWatcher = null;
    boundEditView = null;
    boundPiccodeView.setOnClickListener(null);
    boundPiccodeView = null;

    // Clearing target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
