/*
 * Connects an AddAccountLoginActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view in source, stores it on the activity's fields and
 * attaches listeners that forward to the activity's handler methods. unbind later reverses all of
 * it. The private View and TextWatcher fields keep the views that received listeners, so unbind
 * can detach them without looking them up again.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AddAccountLoginActivity_ViewBinding<T extends AddAccountLoginActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  private View view2131231932;

  /**
   * Kept so the same watcher instance can be handed to removeTextChangedListener in unbind.
   */
  private TextWatcher view2131231932TextWatcher;

  private View view2131231939;

  private View view2131232107;

  private TextWatcher view2131232107TextWatcher;

  private View view2131232108;

  private View view2131232110;

  private View view2131231826;

  private View view2131231398;

  @UiThread
  public AddAccountLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequiredView variants throw IllegalStateException, naming the description string,
    // when the id is absent from source. A layout missing any of these views therefore fails here
    // rather than later.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    view2131231932 = view;
    // Only onTextChanged forwards. Every keystroke and any setText on the field, such as the one
    // in onClear, calls the activity's no-argument onTextChanged.
    view2131231932TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231932TextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    view2131231939 = view;
    // Both clear buttons share onClear, which finds its field through the parent view rather than
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    view2131232107 = view;
    view2131232107TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232107TextWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = view;
    view2131232108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "method 'setPasswordShowOrHide'");
    view2131232110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    view2131231826 = view;
    // The debouncing listener drops a click that arrives right after another handled click. This
    // limits double submissions on top of the loading check in onLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'toForget'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity finds null.
    target.loginIcon = null;
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.loginText = null;

    ((TextView) view2131231932).removeTextChangedListener(view2131231932TextWatcher);
    view2131231932TextWatcher = null;
    view2131231932 = null;
    // Each click listener is replaced with null, so the views stop calling into the released
    // activity.
    view2131231939.setOnClickListener(null);
    view2131231939 = null;
    ((TextView) view2131232107).removeTextChangedListener(view2131232107TextWatcher);
    view2131232107TextWatcher = null;
    view2131232107 = null;
    view2131232108.setOnClickListener(null);
    view2131232108 = null;
    view2131232110.setOnClickListener(null);
    view2131232110 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;

    // Cleared last, so the guard above rejects any repeat call.
    this.target = null;
  }
}
