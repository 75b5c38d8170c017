/*
 * Connects PhoneBindActivity's fields and handlers to the views under a source view using
 * ButterKnife helpers, and undoes that in unbind. The constructor looks up each required view by
 * id and casts it into the matching target field. For views that carry a handler, it also keeps
 * the view and its listener in private fields so that unbind can detach them later. Edits to the
 * phone and code inputs both call the same target.onTextChanged, and clicks on either clear icon
 * both call target.onClear with the clicked view. unbind may run only once, because a second call
 * throws.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * T allows this binding to serve subclasses of PhoneBindActivity, and target stays referenced
 * until unbind clears it.
 */
public class PhoneBindActivity_ViewBinding<T extends PhoneBindActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that get a listener are kept here, so unbind can detach those listeners; views
   * bound without a handler need no stored reference.
   */
  private View phoneView;
  /**
   * The watcher object is kept because removeTextChangedListener must be given the same instance
   * that was added.
   */
  private TextWatcher phoneTextWatcher;
  private View phoneClearView;
  private View codeView;
  private TextWatcher codeTextWatcher;
  private View codeClearView;
  private View codeGetView;
  private View loginView;
  private View choiceCountryView;

  @UiThread
  public PhoneBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure on a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV' and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    phoneView = view;
    // Only onTextChanged forwards to the target, so the target is notified on each change to the
    // text, while the before and after callbacks do nothing.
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
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    phoneClearView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'codeV' and method 'onTextChanged'");
    target.codeV = Utils.castView(view, R.id.code, "field 'codeV'", EditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClearV' and method 'onClear'");
    target.codeClearV = Utils.castView(view, R.id.code_clear, "field 'codeClearV'", ImageView.class);
    codeClearView = view;
    // This shares onClear with the phone clear icon, and the clicked view is passed so one handler
    // can serve both icons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    codeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    // loginIcon and loginText get no handler, so they are found and cast in one step and no
    // reference is kept for unbind.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    target.loginV = Utils.castView(view, R.id.login, "field 'loginV'", RelativeLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // choice_country is bound only for its click and fills no target field, yet it is still stored
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    choiceCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, before any of the dereferences below can run on fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields first removes the activity's hold on these views.
    target.phoneV = null;
    target.phoneClearV = null;
    target.codeV = null;
    target.codeClearV = null;
    target.codeGetV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.loginV = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    // Each listener is removed before its stored reference is nulled, because the view itself may
    // outlive this binding.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    codeClearView.setOnClickListener(null);
    codeClearView = null;
    codeGetView.setOnClickListener(null);
    codeGetView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    choiceCountryView.setOnClickListener(null);
    choiceCountryView = null;

    // Clearing target last is what the null check at the top uses to detect an already cleared
    // binding.
    this.target = null;
  }
}
