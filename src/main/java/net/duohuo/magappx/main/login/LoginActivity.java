/*
 * Runs the login screen, which offers three ways in: name and password, QQ or WeChat sign-in, and
 * phone login. The name and password path and the sign-in path both end in loginSuccess(), which
 * keeps the user, fires the "loginSuccess" event and closes the screen. A reply saying the account
 * is missing or has no phone opens the phone screen through toRegisterPhone instead. A background
 * task copies the login video if needed and then starts playVideo. The lifecycle methods pause the
 * video, restart it and release it. The bus listener is registered in onCreate and removed in
 * onDestroy under the same key.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginVideoHelper;

/**
 * The login screen. It opens on the WeChat login; "other login" shows the name and password form
 * with QQ, WeChat and phone login beside it. Behind it plays the login video when one has been
 * copied out of the assets, else the background image stays. A login here keeps the user
 * (UserApi.loginSuccess), fires "loginSuccess" and closes; so does any "loginSuccess" fired by the
 * screens it leads to.
 */
@SchemeName("login")
public class LoginActivity extends MagBaseActivity {
    /** The privacy policy page. */
    public static final String PRIVACY_URL = API.basePre + "mag/user/v1/user/privacyPolicy";

    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.name_clear)
    ImageView nameClearV;
    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_show_or_hide)
    ImageView passwordShowOrHide;
    @BindView(R.id.login)
    @ClickAlpha
    View loginV;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.qq_login)
    View qqLoginV;
    @BindView(R.id.wx_login)
    View wxLoginV;
    @BindView(R.id.phone_login)
    TextView phoneLoginV;
    @BindView(R.id.forget)
    TextView forgetV;
    @BindView(R.id.nameline)
    View nameLineV;
    @BindView(R.id.pswdline)
    View pswdlineV;
    /**
     * accoutLayout and weixinlayout are the two login forms. otherLogin() swaps from the second to
     * the first.
     */
    @BindView(R.id.accout_layout)
    View accoutLayout;
    @BindView(R.id.weixin_layout)
    View weixinlayout;
    @BindView(R.id.weixin_login)
    View weixinLoginV;
    @BindView(R.id.imagebg)
    ImageView imagebg;
    @BindView(R.id.videoView)
    PLVideoTextureView videoView;

    /**
     * This is only passed on to the phone login and phone screens.
     */
    @Extra
    String accountType;

    @Inject
    EventBus bus;

    /**
     * Also serves as the in-flight flag for onLogin.
     */
    LoadingIcon loadingIcon;

    /** True while the password is masked. */
    boolean isPswd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        setTitle("登录");
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        // The register action opens the phone screen with type "register" and no openid or
        // account.
        getNavigator().setActionText("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRegisterPhone("register", null, null, null, null);
            }
        });
        // Built before any click can reach onLogin, which depends on it.
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once so the clear button and the login text start in the state that matches the
        // empty fields.
        onTextChanged();

        // A login made on a screen this one opened closes this one too.
        bus.clearEvents(API.Event.loginSuccess);
        // The key is the simple class name. onDestroy unregisters with the same key.
        bus.registerListener(API.Event.loginSuccess, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

        // The video is copied out of the assets off the main thread, then played.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
            @Override
            public void doInBackground() {
                // The copy runs only when the video is not already in place.
                if (!LoginVideoHelper.isVideoRight()) {
                    LoginVideoHelper.copyVideo();
                }
            }

            @Override
            public void doInUI(Object obj, Integer action) {
                // playVideo checks the video again, so a failed copy leaves the background image
                // showing.
                playVideo();
            }
        });
    }

    /** Plays the login video over the background image, which goes once the first frame shows. */
    private void playVideo() {
        // The copy may finish after the screen has started closing, so playback is skipped then.
        if (isFinishing() || !LoginVideoHelper.isVideoRight()) {
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        videoView.setLooping(true);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (what == 3) {
                    imagebg.setVisibility(View.GONE);
                }
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int what) {
                // On a playback error the image comes back. onResume will then not restart the
                // hidden video.
                videoView.setVisibility(View.GONE);
                imagebg.setVisibility(View.VISIBLE);
                return true;
            }
        });
        videoView.setVideoPath(LoginVideoHelper.loginbgVideoPath);
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video is visible only after playVideo ran and no error hid it.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Uses the same key as the registration in onCreate.
        bus.unregisterListener(API.Event.loginSuccess, getClass().getSimpleName());
        videoView.stopPlayback();
        super.onDestroy();
    }

    @OnFocusChange(R.id.name)
    public void onNameFocusChange(View view, boolean hasFocus) {
        nameLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnFocusChange(R.id.password)
    public void onpswdFocusChange(View view, boolean hasFocus) {
        pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    /** Name or password changed: the clear button shows with a name, the login button is full only with both. */
    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        boolean hasName = !TextUtils.isEmpty(nameV.getText().toString());
        nameClearV.setVisibility(hasName ? View.VISIBLE : View.GONE);
        // For example, a name with an empty password gives 0.6. Alpha 0.6 is only a look: onLogin
        // still checks both fields itself.
        ViewHelper.setAlpha(loginText, hasName && !TextUtils.isEmpty(passwordV.getText().toString()) ? 1f : 0.6f);
    }

    @OnClick(R.id.name_clear)
    public void onClear(View view) {
        nameV.setText("");
    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        if (isPswd) {
            // Shows the password as plain text. The else branch masks it again.
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
        } else {
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
        }
        isPswd = !isPswd;
        // Puts the cursor back at the end of the text after the transformation changes.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        // Ignores taps while a request is running. Both callbacks stop the icon, which ends this
        // state.
        if (loadingIcon.isLoading()) {
            return;
        }
        final String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        final String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Starting the icon here marks the request as running for the check above.
        loadingIcon.loading();
        Net net = Net.url(API.User.login);
        net.param("account", name);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                // 1006: no such user; 1004: the account has no phone yet, which is bound first.
                if ("1006".equals(result.code())) {
                    showToast("用户不存在");
                } else if ("1004".equals(result.code())) {
                    showToast("当前用户不存在手机号请先绑定手机号");
                    // The name and password go along, so the phone screen can bind the phone to
                    // this account and log it in.
                    toRegisterPhone("account", null, null, name, password);
                } else if (result.success()) {
                    loginSuccess(result);
                } else {
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                // Without this stop, every later tap would be ignored by the isLoading check.
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    private void loginSuccess(Result result) {
        // The user must be saved before the event fires. For example, the UserApi.afterLogin
        // listener runs its callback only if checkLogin() already sees a user id above 0.
        new UserApi(getActivity()).loginSuccess(result);
        bus.fireEvent(API.Event.loginSuccess);
        finish();
    }

    @OnClick(R.id.qq_login)
    public void onQQLogin(View view) {
        // The type constant becomes the phone screen's type if no account has this QQ openid.
        oauthLogin(SHARE_MEDIA.QQ, API.User.qqLogin, PhoneBindActivity.type_qq, "QQ授权失败,请重新授权");
    }

    @OnClick({R.id.wx_login, R.id.weixin_login})
    public void onWxLogin(View view) {
        oauthLogin(SHARE_MEDIA.WEIXIN, API.User.wxLogin, PhoneBindActivity.type_wx, "微信授权失败,请重新授权");
    }

    /**
     * Signs in with the platform, then logs in with its openid and token at url. 1006 means no
     * account has that openid yet: the phone screen then registers one or binds an existing one.
     */
    private void oauthLogin(SHARE_MEDIA platform, final String url, final String type, final String failMsg) {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The reply counts as failed unless it has a non-empty "uid". Only openid and
                // access_token are sent on.
                if (data == null || TextUtils.isEmpty(data.get("uid"))) {
                    showToast(failMsg);
                    return;
                }
                final String openid = data.get("openid");
                final String accessToken = data.get("access_token");
                Net net = Net.url(url);
                net.param("openid", openid);
                net.param("access_token", accessToken);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            loginSuccess(result);
                        } else if ("1006".equals(result.code())) {
                            // Passing openid and the token lets the phone screen register the new
                            // account with them, or bind them to an existing one.
                            toRegisterPhone(type, openid, accessToken, null, null);
                        } else {
                            showToast(result.msg());
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and failed replies both show the same platform-specific message. A cancel
                // shows nothing.
                showToast(failMsg);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /** Opens the phone screen: type "register", "qq"/"wx" (with openid) or "account" (with name and password). */
    private void toRegisterPhone(String type, String openid, String accessToken, String account, String password) {
        // qqWx is set to the type only when there is an openid. For example, "qq" with an openid
        // gives qqWx "qq", while "register" with a null openid gives null. accountType is always
        // passed through.
        UrlSchemeProxy.registerPhone(this).type(type).qqWx(openid == null ? null : type).openid(openid)
                .accessToken(accessToken).account(account).password(password).accountType(accountType).go();
    }

    @OnClick(R.id.phone_login)
    public void toPhoneLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("accountType", accountType);
        startActivity(intent);
    }

    @OnClick(R.id.forget)
    public void toForget(View view) {
        // Opens the password change screen in its "forget" mode.
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }

    @OnClick(R.id.navi_back)
    public void naviBack() {
        finish();
    }

    @OnClick(R.id.to_privacy)
    public void toPrivacy() {
        UrlScheme.toUrl(this, PRIVACY_URL);
    }

    @OnClick(R.id.to_apply)
    public void toAgree() {
        UrlScheme.toUrl(this, API.User.agreement);
    }

    /** From the WeChat login to the name and password form. */
    @OnClick(R.id.otherlogin)
    public void otherLogin() {
        // The switch goes one way only; nothing here shows the WeChat form again.
        weixinlayout.setVisibility(View.GONE);
        accoutLayout.setVisibility(View.VISIBLE);
    }
}
