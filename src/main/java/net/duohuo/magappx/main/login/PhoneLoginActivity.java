/*
 * Runs a phone-number login in these steps. The user enters a number and optionally picks a
 * country area code. Tapping the login button posts the area code and phone to request a code, and
 * on success opens ValidatePhoneCodeActivity. When that screen returns a "code" extra, the value
 * is passed to UserApi.loginByPhone. The country list in SiteConfig.countryCode, together with
 * global_coding_open_status, decides whether the picker is shown, whether it opens, and which area
 * code is sent. Two request codes route onActivityResult, and isCodeGetting and loadingIcon each
 * block a second concurrent request of their own kind.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

public class PhoneLoginActivity extends MagBaseActivity {

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.phoneline)
    View phoneLineV;

    @BindView(R.id.phone_clear)
    View phoneClearV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    /**
     * This wraps loginIcon and is created in onCreate. Its loading state is the guard that stops
     * phoneLogin from starting a second login.
     */
    LoadingIcon loadingIcon;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.login)
    @ClickAlpha
    View loginV;

    @BindView(R.id.login_text)
    TextView loginText;

    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.phonetips)
    View phonetipsV;

    /**
     * The list is parsed once in onCreate, and every check on it below allows for it being null.
     */
    JSONArray country;

    /**
     * These request codes must differ so that onActivityResult can tell a country pick from a
     * returned code.
     */
    private static final int country_choice = 5;

    private static final int get_code = 18;

    /**
     * The flag is set while a code request is in flight and reset on both result and error, so
     * repeated taps send one request at a time.
     */
    boolean isCodeGetting = false;

    @Inject
    EventBus bus;

    /**
     * The value is forwarded unchanged to loginByPhone as the account type.
     */
    @Extra
    String accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_by_phone_activity);
        // INVISIBLE hides the back text but keeps its space in the layout, unlike GONE.
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);

        loadingIcon = new LoadingIcon(loginIcon);

        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);

        // The country picker is hidden only when at most one country is configured and the
        // international switch (global_coding_open_status == 1) is off. Otherwise the first
        // configured country, if any, is shown as the default.
        if ((country == null || country.size() <= 1) && Ioc.get(SiteConfig.class).global_coding_open_status != 1) {//国际化登录开关,开启则可以选带区号
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        } else {
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);
            if (country != null && country.size() > 0) {
                countryV.setText(country.getJSONObject(0).getString("country").toString());
                regionV.setText(country.getJSONObject(0).getString("code").toString());
            }
        }
    }

    @OnClick(R.id.layout)
    public void choiceCountry() {
        // This test is the exact negation of the hiding condition in onCreate, so tapping the
        // layout opens the picker only when the picker is shown.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {//国际化登录开关,开启则可以选带区号
            Intent intent = new Intent();
            intent.setClass(this, CountryChoiceActivity.class);
            startActivityForResult(intent, country_choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == country_choice) {//国家区号选择
            String country = data.getStringExtra("country");
            String region = data.getStringExtra("region");

            // Both values are required, and if either is empty the previous selection stays on
            // screen.
            if (TextUtils.isEmpty(country) || TextUtils.isEmpty(region)) {
                return;
            }
            countryV.setText(country);
            regionV.setText(region);
        } else if (requestCode == get_code) {//获取验证码
            String code = data.getStringExtra("code");

            // An empty returned code leaves the screen as it is, with no login attempt.
            if (TextUtils.isEmpty(code)) {
                return;
            }

            phoneLogin(code);
        }
    }

    private void phoneLogin(String code) {
        // The call is dropped while an earlier login is still waiting for its callback.
        if (loadingIcon.isLoading()) {
            return;
        }

        // The number is read from the field at this point rather than taken from the earlier code
        // request.
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        loadingIcon.loading();
        // On success, the login event is fired, the activity stack is popped back to
        // IndexTabActivity, and this screen finishes. On failure, only the spinner stops, so the
        // user can retry.
        new UserApi(getActivity()).loginByPhone(phone, code, accountType, new UserApi.LoginCallBack(){

            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }
            
            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        });
    }

    @OnClick(R.id.login)
    public void getCode(View v) {
        StringBuilder url = new StringBuilder("https://");
        url.append("site.example");
        url.append("/mag/user/v1/user/registerPhoneCode");

        String code = "";
        // With more than one country, the area code is whatever the region field shows; with the
        // international switch on, a picked code is sent; else the one configured code. With no
        // list configured and nothing picked, country_code is sent as an empty string.
        String picked = regionV.getText().toString();
        if (country != null && country.size() > 1) {
            code = picked;
            if (TextUtils.isEmpty(code)) {
                showToast("请输入区号");
                return;
            }
        } else if (Ioc.get(SiteConfig.class).global_coding_open_status == 1 && !TextUtils.isEmpty(picked)) {
            code = picked;
        } else if (country != null && country.size() > 0) {
            code = country.getJSONObject(0).getString("code").toString();
            if (TextUtils.isEmpty(code)) {
                showToast("请检查后台配置");
                return;
            }
        }

        // The phone check runs after the area-code checks, so an empty area code is reported
        // first.
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        codeGet(url.toString(), code, phone);
    }


    private void codeGet(String url, String code, String phone) {
        if (isCodeGetting) {
            return;
        }
        isCodeGetting = true;
        Net net = Net.url(url);
        net.param("country_code", code);
        net.param("phone", phone);

        // On success, the area code, phone and url are handed to the code screen, whose result
        // comes back under get_code. A result that is not a success keeps the user here.
        net.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, get_code);
                }
                // The flag is cleared for a failed result too, so another request can be sent.
                isCodeGetting = false;
            }
        });
    }

    @OnFocusChange(R.id.phone)
    public void onFocusChange(View v, boolean hasFocus) {
        // The underline is darker while the phone field has focus and returns to the hint color
        // when focus leaves.
        phoneLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.phone)
    public void onTextChanged() {
        // Both the clear icon and the login text color follow whether the number is empty.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        loginText.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(phoneV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
    }

    @OnClick(R.id.phone_clear)
    public void onClear(View v) {
        // Setting empty text fires onTextChanged, which then hides this clear icon and greys the
        // login text.
        phoneV.setText("");
    }
}
