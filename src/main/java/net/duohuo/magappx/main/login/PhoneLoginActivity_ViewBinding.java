/*
 * Binds PhoneLoginActivity's fields and handlers to the views under a source view, and detaches
 * them in unbind. The phone field gets both a focus listener and a text watcher that forward to
 * the target. The clear icon, the country layout and the login button get debounced click
 * listeners that call onClear, choiceCountry and getCode. Views that carry listeners are also kept
 * in private fields so unbind can remove exactly those listeners, and a second unbind throws.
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

public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
  protected T target;

  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View phoneClearView;
  private View layoutView;
  private View loginView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The phone view carries two handlers, so the failure description names both methods as well
    // as the field.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onFocusChange', and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    phoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the target, so every edit, including a setText from onClear,
    // refreshes the clear icon and the login text.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.phoneLineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phoneLineV'");
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    // phoneClearV, layoutV and loginV are declared as plain View, so the found view is assigned
    // without a cast.
    target.phoneClearV = view;
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV' and method 'choiceCountry'");
    target.layoutV = view;
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    // The login button goes to getCode, which requests a code instead of logging in directly.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'getCode'");
    target.loginV = view;
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // These fields get no handler, so no reference is stored and unbind only nulls them.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneV = null;
    target.phoneLineV = null;
    target.phoneClearV = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.phonetipsV = null;

    // The focus listener is removed along with the watcher, mirroring both handlers set on the
    // phone view.
    phoneView.setOnFocusChangeListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
