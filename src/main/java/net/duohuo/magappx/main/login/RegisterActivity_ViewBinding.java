/*
 * Connects RegisterActivity's view fields and handlers to the views under a source root, and later
 * undoes that. The constructor looks up each required view by id, casts it where a typed field
 * needs it, stores it in the target and attaches focus, text or click listeners that call the
 * activity's annotated methods. Views that receive a listener are also kept in the bound fields so
 * unbind can detach exactly those listeners. unbind works once; a second call throws.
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
import net.duohuo.magappx.common.view.DhCheckBox;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  private View boundNameView;

  /**
   * Kept because removeTextChangedListener needs the very instance that was added.
   */
  private TextWatcher nameTextWatcher;

  private View boundNameClearView;

  private View boundPasswordView;

  private View boundPasswordShowOrHideView;

  private View boundRegisterView;

  private View boundInviteCodeView;

  private View boundInviteCodeClearView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names every field and method that depends on this id and goes into the error
    // raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV', method 'onNameFocusChange', method 'onTextChanged', and method 'onInviteChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    boundNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameFocusChange(p0, p1);
      }
    });
    // One watcher serves both name handlers: each edit to the name calls onTextChanged and then
    // onInviteChanged, while the before and after hooks do nothing.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
        target.onInviteChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    boundNameClearView = view;
    // Clicks go through butterknife's DebouncingOnClickListener, which forwards to doClick; the
    // clear, eye, register and invite-clear views all use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // Fields with no handler are assigned directly and not kept in a bound field, since there is
    // no listener to detach for them.
    target.namelineV = Utils.findRequiredView(source, R.id.nameline, "field 'namelineV'");
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onPswdFocusChange'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    boundPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPswdFocusChange(p0, p1);
      }
    });
    target.pswdlineV = Utils.findRequiredView(source, R.id.pswdline, "field 'pswdlineV'");
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", ImageView.class);
    boundPasswordShowOrHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'registerV' and method 'onRegister'");
    target.registerV = Utils.castView(view, R.id.register, "field 'registerV'", TextView.class);
    boundRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    target.inviteBoxV = Utils.findRequiredView(source, R.id.invite_box, "field 'inviteBoxV'");
    // findRequiredViewAsType does the lookup and the cast in one step for fields that need a type
    // but no listener.
    target.inviteTipV = Utils.findRequiredViewAsType(source, R.id.invite_tip, "field 'inviteTipV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_code, "field 'inviteCodeV' and method 'onInviteFocusChange'");
    target.inviteCodeV = Utils.castView(view, R.id.invite_code, "field 'inviteCodeV'", EditText.class);
    boundInviteCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInviteFocusChange(p0, p1);
      }
    });
    target.invitelineV = Utils.findRequiredView(source, R.id.inviteline, "field 'invitelineV'");
    view = Utils.findRequiredView(source, R.id.invite_code_clear, "field 'inviteClearV' and method 'inviteCodeClear'");
    target.inviteClearV = view;
    boundInviteCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteCodeClear(p0);
      }
    });
    // The two sex boxes get no listener here; RegisterActivity attaches their check listeners
    // itself in onCreate.
    target.sexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sexMan'", DhCheckBox.class);
    target.sexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sexWoman'", DhCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of this method, so a second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared first; the listener removal below goes through the bound
    // fields, which still hold the views.
    target.nameV = null;
    target.nameClearV = null;
    target.namelineV = null;
    target.passwordV = null;
    target.pswdlineV = null;
    target.passwordShowOrHide = null;
    target.registerV = null;
    target.inviteBoxV = null;
    target.inviteTipV = null;
    target.inviteCodeV = null;
    target.invitelineV = null;
    target.inviteClearV = null;
    target.sexMan = null;
    target.sexWoman = null;

    // Each listener set in the constructor is removed so these views no longer call into the
    // activity after unbinding.
    boundNameView.setOnFocusChangeListener(null);
    ((TextView) boundNameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    boundNameView = null;
    boundNameClearView.setOnClickListener(null);
    boundNameClearView = null;
    boundPasswordView.setOnFocusChangeListener(null);
    boundPasswordView = null;
    boundPasswordShowOrHideView.setOnClickListener(null);
    boundPasswordShowOrHideView = null;
    boundRegisterView.setOnClickListener(null);
    boundRegisterView = null;
    boundInviteCodeView.setOnFocusChangeListener(null);
    boundInviteCodeView = null;
    boundInviteCodeClearView.setOnClickListener(null);
    boundInviteCodeClearView = null;

    this.target = null;
  }
}
