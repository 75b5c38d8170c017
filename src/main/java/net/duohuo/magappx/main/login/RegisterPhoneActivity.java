/*
 * Takes a phone number and a country code, requests an SMS code, and continues once
 * ValidatePhoneCodeActivity returns it. onActivityResult receives both the country picked in
 * CountryChoiceActivity and the entered code. It tells them apart by request code. The type and
 * openid extras set the title, the tips and the visible lines in onCreate. After the code is
 * checked, they decide whether this screen binds and logs in or opens RegisterActivity. The
 * configured country list, parsed once, decides which code getCode sends.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;

/**
 * The phone step of registering. The button asks for an SMS code, ValidatePhoneCodeActivity
 * collects it, the code is checked, and then:
 * <ul>
 * <li>type "register", "qq" or "wx": RegisterActivity makes the account (for qq/wx with the
 * openid and token, which the bind line can instead bind to an existing account through
 * LoginAndBindActivity);</li>
 * <li>type "account": the phone is bound to the account of the account/password extras, which is
 * logged in.</li>
 * </ul>
 * A new account needs the agreement box ticked.
 */
@SchemeName("registerPhone")
public class RegisterPhoneActivity extends MagBaseActivity {
    /**
     * These request codes tell the two kinds of result apart in onActivityResult.
     */
    private static final int country_choice = 6;
    private static final int get_code = 16;

    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phoneline)
    View phoneLineV;
    @BindView(R.id.phone_clear)
    View phoneClearV;
    @BindView(R.id.iv_check)
    DhCheckBox dhCheckBox;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.register_text_line)
    LinearLayout registerTextLine;
    @BindView(R.id.bind_text_line)
    LinearLayout bindTextLine;
    @BindView(R.id.tips)
    TextView tipsV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.login)
    TextView loginV;
    @BindView(R.id.phonetips)
    View phonetipsV;

    @Extra(def = "register")
    String type;
    @Extra
    String qqWx;
    @Extra
    String openid;
    @Extra
    String accessToken;
    @Extra
    String account;
    @Extra
    String password;
    @Extra
    String accountType;

    /**
     * The site-configured countries, parsed in onCreate. It may be null or empty.
     */
    JSONArray country;

    /** Set while a code request is in flight. */
    boolean isCodeGetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_phone_activity);
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);

        // bindAccount follows the type. bindOpenid follows only whether an openid came with the
        // intent.
        boolean bindAccount = PhoneBindActivity.type_account.equals(type);
        boolean bindOpenid = !TextUtils.isEmpty(openid);
        titleV.setText(bindAccount || bindOpenid ? "绑定手机号" : "手机号注册");
        tipsV.setText(bindAccount ? "当前账号还没有手机号,请先绑定" : bindOpenid ? "首次登录请验证手机号" : "验证手机号后设置昵称和密码");
        // Hidden when binding an account. getCode asks for the agreement tick only while this line
        // is visible, so binding needs no tick.
        registerTextLine.setVisibility(bindAccount ? View.GONE : View.VISIBLE);
        bindTextLine.setVisibility(bindOpenid ? View.VISIBLE : View.GONE);
        dhCheckBox.setCheckBg(R.drawable.shape_login_checked, R.drawable.shape_login_unchecked);

        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // The picker shows with more than one configured country, or with global codes open. For
        // example, one country with status 0 hides it and shows the phone tips instead.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);
            // With global codes open but no configured country, both texts start empty until a
            // country is picked.
            if (country != null && country.size() > 0) {
                countryV.setText(country.getJSONObject(0).getString("country"));
                regionV.setText(country.getJSONObject(0).getString("code"));
            }
        } else {
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        }
        // Sets the clear button to match the field's starting text.
        onTextChanged();
    }

    @OnClick(R.id.layout)
    public void choiceCountry() {
        startActivityForResult(new Intent(this, CountryChoiceActivity.class), country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or code entry leaves everything as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == country_choice) {
            countryV.setText(data.getStringExtra("country"));
            regionV.setText(data.getStringExtra("region"));
        } else if (requestCode == get_code && !TextUtils.isEmpty(data.getStringExtra("code"))) {
            validateCode(data.getStringExtra("code"));
        }
    }

    /** Bound to the button: asks for the SMS code of the phone. */
    @OnClick(R.id.login)
    public void getCode(View v) {
        if (registerTextLine.getVisibility() == View.VISIBLE && !dhCheckBox.isChecked()) {
            showToast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        // The region is chosen in steps. With more than one configured country, the picked code is
        // required. Otherwise a visible picker with a picked code wins. Otherwise the single
        // configured code is used and must be non-empty. With no config and no pick, the region
        // stays "".
        String region = "";
        String picked = regionV.getText().toString();
        if (country != null && country.size() > 1) {
            region = picked;
            if (TextUtils.isEmpty(region)) {
                showToast("请输入区号");
                return;
            }
        } else if (layoutV.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(picked)) {
            region = picked;
        } else if (country != null && country.size() > 0) {
            region = country.getJSONObject(0).getString("code");
            if (TextUtils.isEmpty(region)) {
                showToast("请检查后台配置");
                return;
            }
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // This check comes after validation, so bad input still shows its toast during a request.
        // Both callbacks reset the flag.
        if (isCodeGetting) {
            return;
        }
        isCodeGetting = true;
        final String url = API.User.registerPhoneCode;
        // The region is sent as "country_code". It also goes out to the next screen under the
        // extra "code", along with the request url.
        final String code = region;
        Net net = Net.url(url);
        net.param("country_code", code);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                isCodeGetting = false;
                if (result.success()) {
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    intent.putExtra("url", url);
                    // The entered code comes back to onActivityResult under get_code.
                    startActivityForResult(intent, get_code);
                } else {
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }
        });
    }

    /** Checks the SMS code with the server, then goes on as the type says. */
    private void validateCode(final String code) {
        // The phone field is read again at this point, rather than taken from the code request.
        final String phone = phoneV.getText().toString();
        Net net = Net.url(API.User.registerPhoneCodeValidate);
        net.param("phone", phone);
        net.param("code", code);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // 1005 is checked before success, and it shows its own message.
                if ("1005".equals(result.code())) {
                    showToast("手机号已绑定其他账号");
                } else if (!result.success()) {
                    showToast(result.msg());
                } else if (PhoneBindActivity.type_account.equals(type)) {
                    // On success the user is already saved by loginTask. The event then lets any
                    // "loginSuccess" listeners act, such as LoginActivity's, which closes it,
                    // before this screen finishes.
                    new UserApi(getActivity()).loginAndBindPhone(account, password, phone, code, accountType, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            Ioc.get(EventBus.class).fireEvent(API.Event.loginSuccess);
                            finish();
                        }
                    });
                } else {
                    // For plain registration, openid and accessToken are null.
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    intent.putExtra("openid", openid);
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("accountType", accountType);
                    startActivity(intent);
                }
            }
        });
    }

    @OnFocusChange(R.id.phone)
    public void onFocusChange(View v, boolean hasFocus) {
        phoneLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.phone)
    public void onTextChanged() {
        // Shows the clear button only while the field has text.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.phone_clear)
    public void onClear(View v) {
        phoneV.setText("");
    }

    /** to_apply opens the user agreement; phone_login binds the signed-in QQ/WeChat to an existing account. */
    @OnClick({R.id.to_apply, R.id.phone_login})
    public void onClick(View v) {
        if (v.getId() == R.id.to_apply) {
            UrlScheme.toUrl(this, API.User.agreement);
        } else {
            // qqWx is non-null only when LoginActivity passed an openid.
            Intent intent = new Intent(this, LoginAndBindActivity.class);
            intent.putExtra("qqWx", qqWx);
            intent.putExtra("openid", openid);
            intent.putExtra("accessToken", accessToken);
            startActivity(intent);
        }
    }

    @OnClick(R.id.to_privacy)
    public void toPrivacy() {
        // Opens the privacy page that LoginActivity also uses.
        UrlScheme.toUrl(this, LoginActivity.PRIVACY_URL);
    }
}
