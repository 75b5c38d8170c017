/*
 * Wires the views of the login-and-bind screen to its activity. The constructor looks up each
 * required view in the source hierarchy and stores it, cast where a specific widget type is
 * needed, into the activity's fields. It then attaches focus, text and click listeners that
 * forward to the activity's handler methods. Each view that gets a listener is also kept in a
 * private field, together with its TextWatcher, so unbind can later detach exactly those
 * listeners. unbind may run only once after construction: it nulls the activity's fields and then
 * this object's own references.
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

/**
 * The generic target type lets a subclass of LoginAndBindActivity reuse these bindings.
 */
public class LoginAndBindActivity_ViewBinding<T extends LoginAndBindActivity> implements Unbinder {
    /**
     * Activity that receives the views and callbacks; unbind sets it to null, and that is how a
     * second unbind call is detected.
     */
    protected T target;

    /**
     * Views that carry listeners are kept here rather than read back from target, because unbind
     * clears target's fields before it detaches the listeners.
     */
    private View nameView;
    /**
     * The watcher instance is kept because removeTextChangedListener must be given the same object
     * that was added.
     */
    private TextWatcher nameTextWatcher;
    private View nameClearView;
    private View passwordView;
    private View passwordShowOrHideView;
    private View phoneView;
    private TextWatcher phoneTextWatcher;
    private View phoneClearView;
    private View loginView;
    private View loginBindView;
    private View layoutView;

    @UiThread
    public LoginAndBindActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming these members when the id is missing from
        // the layout, so a layout without this view stops construction instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.name, "field 'nameV', method 'onNameFocusChange', and method 'onTextChanged'");
        target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
        nameView = view;
        ((View) view).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            public void onFocusChange(
                    android.view.View p0, boolean p1) {
                target.onNameFocusChange(p0, p1);
            }
        });
        // Only onTextChanged forwards; the before and after hooks are empty, so the activity
        // learns that the text changed but not what changed.
        nameTextWatcher = new android.text.TextWatcher() {
            public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            public void beforeTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(android.text.Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);

        view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
        target.nameClearV = view;
        nameClearView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so one burst of taps does not
        // fire onClear several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0) {
                target.onClear(p0);
            }
        });

        // Views with no listener are stored only on the activity; unbind has nothing to detach
        // from them, so no private copy is kept.
        target.namelineV = Utils.findRequiredView(source, R.id.nameline, "field 'namelineV'");

        view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onPswdFocusChange'");
        target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
        passwordView = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            public void onFocusChange(
                    android.view.View p0, boolean p1) {
                target.onPswdFocusChange(p0, p1);
            }
        });

        view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
        // Cast to ImageView because the activity's field has that type; a different widget at this
        // id makes castView fail.
        target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", android.widget.ImageView.class);
        passwordShowOrHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0) {
                target.setPasswordShowOrHide(p0);
            }
        });

        target.pswdlineV = Utils.findRequiredView(source, R.id.pswdline, "field 'pswdlineV'");

        view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onPhoneFocusChange', and method 'onPhoneTextChanged'");
        target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
        phoneView = view;
        ((View) view).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            public void onFocusChange(
                    android.view.View p0, boolean p1) {
                target.onPhoneFocusChange(p0, p1);
            }
        });
        // Phone text changes go to their own handler, onPhoneTextChanged, not to the name field's
        // onTextChanged.
        phoneTextWatcher = new android.text.TextWatcher() {
            public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
                target.onPhoneTextChanged();
            }

            public void beforeTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(android.text.Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);

        view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onphoneClear'");
        target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", android.widget.ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0) {
                target.onphoneClear(p0);
            }
        });

        target.phonelayoutV = Utils.findRequiredView(source, R.id.phonelayout, "field 'phonelayoutV'");

        target.phonelineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phonelineV'");

        view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
        target.loginV = view;
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0) {
                target.onLogin(p0);
            }
        });

        // Clicks on this view call ongetCode.
        view = Utils.findRequiredView(source, R.id.login_bind, "field 'loginBindV' and method 'ongetCode'");
        target.loginBindV = Utils.castView(view, R.id.login_bind, "field 'loginBindV'", TextView.class);
        loginBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0) {
                target.ongetCode(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV' and method 'choiceCountry'");
        target.layoutV = view;
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0) {
                // The country row's handler takes no argument, so the clicked view is dropped.
                target.choiceCountry();
            }
        });

        // findRequiredViewAsType looks up and casts in one step; it is used here because the view
        // needs no listener.
        target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);

        target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);

        target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
    }

    @CallSuper
    public void unbind() {
        // Copied into a local so the null check and the field clearing use one snapshot.
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of passing
        // silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.nameV = null;
        target.nameClearV = null;
        target.namelineV = null;
        target.passwordV = null;
        target.passwordShowOrHide = null;
        target.pswdlineV = null;
        target.phoneV = null;
        target.phoneClearV = null;
        target.phonelayoutV = null;
        target.phonelineV = null;
        target.loginV = null;
        target.loginBindV = null;
        target.layoutV = null;
        target.countryV = null;
        target.regionV = null;
        target.phonetipsV = null;
        // Listeners are detached after the activity's fields are cleared, through this object's
        // own references, so later events on these views no longer reach the activity.
        nameView.setOnFocusChangeListener(null);
        ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        nameView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        passwordView.setOnFocusChangeListener(null);
        passwordView = null;
        passwordShowOrHideView.setOnClickListener(null);
        passwordShowOrHideView = null;
        phoneView.setOnFocusChangeListener(null);
        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        loginBindView.setOnClickListener(null);
        loginBindView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;

        // Clearing target last marks this binding as spent for the null check above.
        this.target = null;
    }
}
