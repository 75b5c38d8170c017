/*
 * Wires the login screen's views to a LoginActivity. The constructor looks up each required view
 * in source and stores it in the activity's fields. It also attaches focus, text-change and click
 * listeners that forward to the activity's handler methods. Every view that gets a listener is
 * also kept in a field of this object, so that unbind can later detach that listener; views that
 * are only looked up are not kept here. unbind is meant to run once, after the constructor, and
 * clears both the activity's view fields and the listeners; a second call throws.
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

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.magapp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. unbind sets it to null,
   * and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The name field, held so unbind can remove its focus listener and its text watcher.
   */
  private View view2131231932;

  /**
   * The exact watcher instance added to the name field. removeTextChangedListener removes only the
   * instance it is given, so that instance has to be kept.
   */
  private TextWatcher view2131231932TextWatcher;

  private View view2131231939;

  private View view2131232107;

  /**
   * Plays the same role for the password field as the name watcher above.
   */
  private TextWatcher view2131232107TextWatcher;

  private View view2131232110;

  private View view2131231826;

  private View view2131232288;

  private View view2131233062;

  private View view2131232130;

  private View view2131231398;

  private View view2131233048;

  private View view2131231955;

  private View view2131232752;

  private View view2131232749;

  private View view2131232064;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and both methods, so a failure message shows everything that
    // depends on this view.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV', method 'onNameFocusChange', and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    view2131231932 = view;
    // The activity receives the view and whether it now has focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards; the other two callbacks are empty. No text is passed on, so the
    // handler has to read the field itself.
    view2131231932TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231932TextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = Utils.castView(view, R.id.name_clear, "field 'nameClearV'", ImageView.class);
    view2131231939 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so a double tap
    // clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // Mirrors the name field. Text changes here call the same onTextChanged handler, so both
    // fields share one handler.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV', method 'onpswdFocusChange', and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    view2131232107 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onpswdFocusChange(p0, p1);
      }
    });
    view2131232107TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232107TextWatcher);
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", ImageView.class);
    view2131232110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    // Stored without a cast because the field is typed as View.
    target.loginV = view;
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    // Looks up and casts in one step. It is used for views that get no listener, which is why this
    // class keeps no field for them.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLoginV' and method 'onQQLogin'");
    target.qqLoginV = view;
    view2131232288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLoginV' and method 'onWxLogin'");
    target.wxLoginV = view;
    view2131233062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLoginV' and method 'toPhoneLogin'");
    target.phoneLoginV = Utils.castView(view, R.id.phone_login, "field 'phoneLoginV'", TextView.class);
    view2131232130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forgetV' and method 'toForget'");
    target.forgetV = Utils.castView(view, R.id.forget, "field 'forgetV'", TextView.class);
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget(p0);
      }
    });
    // These four are stored untyped and get no listener.
    target.nameLineV = Utils.findRequiredView(source, R.id.nameline, "field 'nameLineV'");
    target.pswdlineV = Utils.findRequiredView(source, R.id.pswdline, "field 'pswdlineV'");
    target.accoutLayout = Utils.findRequiredView(source, R.id.accout_layout, "field 'accoutLayout'");
    target.weixinlayout = Utils.findRequiredView(source, R.id.weixin_layout, "field 'weixinlayout'");
    // weixin_login and wx_login both route to onWxLogin, so either view runs the same handler.
    view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixinLoginV' and method 'onWxLogin'");
    target.weixinLoginV = view;
    view2131233048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin(p0);
      }
    });
    target.imagebg = Utils.findRequiredViewAsType(source, R.id.imagebg, "field 'imagebg'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    // This view and the three after it bind only a method. The activity has no field for them, so
    // only this class holds them.
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'naviBack'");
    view2131231955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_privacy, "method 'toPrivacy'");
    view2131232752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_apply, "method 'toAgree'");
    view2131232749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.otherlogin, "method 'otherLogin'");
    view2131232064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second call target is null, because this.target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordShowOrHide = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.qqLoginV = null;
    target.wxLoginV = null;
    target.phoneLoginV = null;
    target.forgetV = null;
    target.nameLineV = null;
    target.pswdlineV = null;
    target.accoutLayout = null;
    target.weixinlayout = null;
    target.weixinLoginV = null;
    target.imagebg = null;
    target.videoView = null;

    // Each listener is detached before its held view is dropped, since once the field is null the
    // view can no longer be reached. The listeners capture target, so detaching them stops the
    // views from calling into the activity.
    view2131231932.setOnFocusChangeListener(null);
    ((TextView) view2131231932).removeTextChangedListener(view2131231932TextWatcher);
    view2131231932TextWatcher = null;
    view2131231932 = null;
    view2131231939.setOnClickListener(null);
    view2131231939 = null;
    view2131232107.setOnFocusChangeListener(null);
    ((TextView) view2131232107).removeTextChangedListener(view2131232107TextWatcher);
    view2131232107TextWatcher = null;
    view2131232107 = null;
    view2131232110.setOnClickListener(null);
    view2131232110 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131232288.setOnClickListener(null);
    view2131232288 = null;
    view2131233062.setOnClickListener(null);
    view2131233062 = null;
    view2131232130.setOnClickListener(null);
    view2131232130 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131233048.setOnClickListener(null);
    view2131233048 = null;
    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131232752.setOnClickListener(null);
    view2131232752 = null;
    view2131232749.setOnClickListener(null);
    view2131232749 = null;
    view2131232064.setOnClickListener(null);
    view2131232064 = null;

    // Cleared last, so the guard above trips only after a full unbind.
    this.target = null;
  }
}
