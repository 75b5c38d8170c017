/*
 * Connects views in the register-phone layout to fields of a RegisterPhoneActivity and forwards
 * their focus, text and click events to its methods. The constructor looks up each view in the
 * given source, assigns it to the target and attaches listeners. It also keeps its own references
 * to every view that got a listener, plus the phone field's watcher, so that unbind can detach
 * them later. After unbind the target's fields are null and the binder cannot be used again.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity> implements Unbinder {
  /**
   * The activity that receives views and events; unbind sets it to null, and a second unbind call
   * sees the null and throws.
   */
  protected T target;

  /**
   * The phone field, kept so unbind can remove both its focus listener and its text watcher.
   */
  private View view7f0901b5;

  private View view7f09040d;

  private View view7f090210;

  private View view7f09039c;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f0901b5TextWatcher;

  private View view7f0807ed;

  private View view7f080582;

  private View view7f0807f0;

  /**
   * Every view looked up here is required: if one is missing or has the wrong type, lookup fails
   * with the quoted text naming the field or method in the error message.
   */
  @UiThread
  public RegisterPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The phone view gets three bindings at once: the phoneV field, focus forwarding to
    // onFocusChange and text forwarding to onTextChanged.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onFocusChange', and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view7f0901b5 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded, and with no arguments, so the activity learns that the text
    // changed but not how.
    view7f0901b5TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0901b5TextWatcher);
    target.phoneLineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phoneLineV'");
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = view;
    view7f09040d = view;
    // Each click listener is a DebouncingOnClickListener, which ignores repeat clicks that arrive
    // in quick succession before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.dhCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'dhCheckBox'", DhCheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV' and method 'choiceCountry'");
    target.layoutV = view;
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.registerTextLine = Utils.findRequiredViewAsType(source, R.id.register_text_line, "field 'registerTextLine'", LinearLayout.class);
    target.bindTextLine = Utils.findRequiredViewAsType(source, R.id.bind_text_line, "field 'bindTextLine'", LinearLayout.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'getCode'");
    target.loginV = Utils.castView(view, R.id.login, "field 'loginV'", TextView.class);
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
    // to_apply and phone_login (next binding) both call the same onClick with the clicked view, so
    // onClick has to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.to_apply, "method 'onClick'");
    view7f0807ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onClick'");
    view7f080582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // to_privacy is bound only for its click, which calls toPrivacy; no field on the target holds
    // it.
    view = Utils.findRequiredView(source, R.id.to_privacy, "method 'toPrivacy'");
    view7f0807f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivacy();
      }
    });
  }

  /**
   * Clears the target's view fields first, then detaches every listener this binder attached, so
   * the views can no longer call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneV = null;
    target.phoneLineV = null;
    target.phoneClearV = null;
    target.dhCheckBox = null;
    target.layoutV = null;
    target.countryV = null;
    target.regionV = null;
    target.registerTextLine = null;
    target.bindTextLine = null;
    target.tipsV = null;
    target.titleV = null;
    target.loginV = null;
    target.phonetipsV = null;

    // The focus listener and the watcher are removed separately because the phone view was given
    // both.
    view7f0901b5.setOnFocusChangeListener(null);
    ((TextView) view7f0901b5).removeTextChangedListener(view7f0901b5TextWatcher);
    view7f0901b5TextWatcher = null;
    view7f0901b5 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f0807ed.setOnClickListener(null);
    view7f0807ed = null;
    view7f080582.setOnClickListener(null);
    view7f080582 = null;
    view7f0807f0.setOnClickListener(null);
    view7f0807f0 = null;

    // Marks this binder as used, so a later unbind call throws instead of detaching twice.
    this.target = null;
  }
}
