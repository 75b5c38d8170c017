/*
 * Registration screen that collects a nickname, password, sex and invite code, merges them with
 * values from the launch intent and submits them through UserApi.register. onCreate prepares the
 * form from SiteConfig: the button label, the default sex and whether the invite section shows and
 * is mandatory. The annotated handlers keep the form's look in step with focus and typing, and
 * onRegister validates the input and builds the request. After a successful register the screen
 * either hands over to UserMoreInfoActivity or fires loginSuccess and returns to IndexTabActivity,
 * chosen by SiteConfig.isOpenMoreData.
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

import java.util.HashMap;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;

public class RegisterActivity extends MagBaseActivity {
    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;
    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.nameline)
    View namelineV;

    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.pswdline)
    View pswdlineV;
    @BindView(R.id.password_show_or_hide)
    ImageView passwordShowOrHide;
    @BindView(R.id.register)
    @ClickAlpha
    TextView registerV;

    @Extra(def = "")
    String heardUrl;
    @Extra
    String accessToken;
    @Extra(def = "loginAccount")
    String accountType;
    @Extra(def = "")
    String name;
    @Extra
    String phone;
    @Extra
    String openid;
    @Extra(def = "")
    String security_code;
    @Extra(def = "register")
    String type;
    @Extra
    String code;

    /**
     * True while the password is masked; it starts true, so the first tap on the eye icon reveals
     * the text.
     */
    boolean isPswd = true;

    @BindView(R.id.invite_box)
    View inviteBoxV;
    @BindView(R.id.invite_tip)
    TextView inviteTipV;
    @BindView(R.id.invite_code)
    EditText inviteCodeV;
    @BindView(R.id.inviteline)
    View invitelineV;

    @BindView(R.id.invite_code_clear)
    View inviteClearV;

    @BindView(R.id.sex_man)
    DhCheckBox sexMan;
    @BindView(R.id.sex_woman)
    DhCheckBox sexWoman;

    /**
     * Stays false unless the site enables invite registration, so onRegister only demands a code
     * when the invite box is shown.
     */
    private boolean inviteCodeRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);

        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // name is null when the intent had no name extra; setSelection(name.length()) below would
        // then throw.
        if (name == null)name = "";
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);

        nameV.setText(name);
        nameV.setSelection(name.length());
        // The label matches onLogin: with isOpenMoreData == 1 a further screen follows, otherwise
        // registering ends the flow.
        registerV.setText(siteConfig.isOpenMoreData == 1 ? "下一步" : "完成");
        // Called once by hand so the button alpha and clear icon reflect the prefilled name before
        // any typing.
        onTextChanged();

        sexMan.setCheckBg(R.drawable.shape_login_checked,R.drawable.shape_login_unchecked);
        // Man is checked by default, and each box's listener sets the other to the opposite state,
        // keeping the two boxes in step.
        sexMan.setChecked(true);
        sexMan.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
            @Override
            public void onChange(View view,boolean isChecked) {
                sexWoman.setChecked(!isChecked);
            }
        });
        sexWoman.setCheckBg(R.drawable.shape_login_checked,R.drawable.shape_login_unchecked);
        sexWoman.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
            @Override
            public void onChange(View view, boolean isChecked) {
                sexMan.setChecked(!isChecked);
            }
        });

        // When invite registration is off the whole box is hidden and inviteCodeRequired keeps its
        // false default.
        boolean openInvite = SafeJsonUtil.getBoolean(siteConfig.open_invite_register);
        if (openInvite){
            inviteBoxV.setVisibility(View.VISIBLE);
            // The tip line is hidden when the site gives no tip text, so an empty tip leaves no
            // blank row.
            inviteTipV.setVisibility(TextUtils.isEmpty(siteConfig.global_invite_register_tip)?View.GONE:View.VISIBLE);
            inviteTipV.setText(siteConfig.global_invite_register_tip);
            inviteCodeRequired = SafeJsonUtil.getBoolean(siteConfig.register_invite_code_required);
            inviteCodeV.setHint(inviteCodeRequired ? "请输入邀请码(必填)" : "请输入邀请码(选填)");
        }else {
            inviteBoxV.setVisibility(View.GONE);
            inviteTipV.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.register})
    public void onRegister(View view) {
        // Reads the name from the field, not from the name extra, so edits to the prefilled text
        // are what get sent.
        final String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        // Validation stops at the first failure: an empty name is reported before a missing
        // required invite code.
        if (inviteCodeRequired && TextUtils.isEmpty(inviteCodeV.getText())) {
            showToast("请输入邀请码");
            return;
        }

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("type", type);
        param.put("nickname", name);
        param.put("head", heardUrl);
        param.put("openid", openid);
        param.put("access_token", accessToken);
        param.put("phone", phone);
        param.put("code",code);
        // sex is sent as 1 when the man box is checked and 2 otherwise.
        param.put("sex",sexMan.isChecked()?1:2);
        param.put("security_code", security_code);
        param.put("password", passwordV.getText().toString());
        param.put("invitecode", inviteCodeV.getText());
        // accountType goes to UserApi.register beside the map and is forwarded again to
        // UserMoreInfoActivity on success.
        new UserApi(getActivity()).register(param, accountType, new UserApi.LoginCallBack() {
            @Override
            public void onLoginFail() {
                super.onLoginFail();
            }
            @Override
            public void onLogin() {
                if (Ioc.get(SiteConfig.class).isOpenMoreData == 1) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), UserMoreInfoActivity.class);
                    intent.putExtra("name", name);
                    // The password passed on is read from UserPreference, not from the form field.
                    intent.putExtra("pswd", Ioc.get(UserPreference.class).pswd);
                    intent.putExtra("accountType", accountType);
                    startActivity(intent);
                } else {
                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                    Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                }
                // Runs on both branches, so this screen is closed after every successful register.
                finish();
            }
        });
    }

    @OnFocusChange({R.id.name})
    public void onNameFocusChange(View view, boolean hasFocus) {
        // The underline turns grey_dark while the field has focus and back to hint_color when it
        // loses it; the password and invite fields use the same rule.
        namelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged({R.id.name})
    public void onTextChanged() {
        // Dims the button to 0.6 alpha while the name is empty; this is only a visual cue, as
        // onRegister checks the name again.
        ViewHelper.setAlpha(registerV, TextUtils.isEmpty(nameV.getText().toString()) ? 0.6f : 1f);
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.name_clear)
    public void onClear(View view) {
        nameV.setText("");
    }

    @OnFocusChange({R.id.password})
    public void onPswdFocusChange(View view, boolean hasFocus) {
        pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnFocusChange(R.id.invite_code)
    public void onInviteFocusChange(View view, boolean hasFocus) {
        invitelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged({R.id.name})
    public void onInviteChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.invite_code_clear)
    public void inviteCodeClear(View v) {
        inviteCodeV.setText("");
    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View v) {
        // When masked, reveals the text with HideReturnsTransformationMethod and shows the hide_f
        // icon; otherwise restores PasswordTransformationMethod and the hide_b icon.
        if (isPswd){
            //设置EditText文本为明文显示
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
        } else {
            //设置EditText文本为暗文
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
        }
        isPswd = !isPswd;
        passwordV.setSelection(passwordV.length()); //将光标移至文字末尾
    }

}
