/*
 * Screen for binding a phone number: the user picks a country code, requests an SMS code, enters
 * it and logs in by phone. When the screen was opened with a type of qq or wx, a successful phone
 * login is followed by a bind call that passes the key and value extras, and the screen closes
 * when that call replies; any other type just closes. Code requests share an isCodeGetting flag
 * with a 60-second countdown on a background worker. A picture-captcha success event, listened for
 * only while the screen is resumed, retries the request.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.PicCaptchaWindow;

@SchemeName("phoneBind")
public class PhoneBindActivity extends MagBaseActivity {


    public final static String type_qq = "qq";
    public final static String type_wx = "wx";
    public final static String type_account = "account";


    @Inject
    EventBus bus;

    @Extra
    String key;
    @Extra
    String value;
    @Extra
    String type;
    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)
    @ClickAlpha
    ImageView codeClearV;
    @BindView(R.id.code_get)
    @ClickAlpha
    TextView codeGetV;
    @BindView(R.id.login)
    @ClickAlpha
    RelativeLayout loginV;

    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.layout)
    View layoutV;
    /**
     * Parsed from the site's countryCode config; its size decides whether the country picker is
     * shown and where the region code comes from.
     */
    JSONArray country;

    LoadingIcon loadingIcon;
    /**
     * Request code that onActivityResult matches to recognise the country picker's reply.
     */
    private static final int country_choice = 8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_bind_activity);
        setTitle("绑定手机号");
        loadingIcon = new LoadingIcon(loginIcon);

        // Called once at the start so the clear icons and the login text's alpha match the empty
        // fields.
        onTextChanged();
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // With zero or one configured country there is nothing to choose, so the picker row is
        // hidden; a single country is still filled in as the default below.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if(country != null && country.size() > 0){
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        // Clears pending pic_captcha_success events before onResume registers its listener for
        // them.
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(2131231084)
    public void choiceCountry(){
        Intent intent = new Intent();
        intent.setClass(PhoneBindActivity.this, CountryChoiceActivity.class);
        startActivityForResult(intent,country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current country and code unchanged.
        if(resultCode == RESULT_OK && requestCode == country_choice){
            String country = data.getStringExtra("country");
            String region = data.getStringExtra("region");
            countryV.setText(country);
            regionV.setText(region);
        }
    }

    @OnClick(R.id.login)
    public void onLogin(View v) {
        // Ignores taps while a login is in flight.
        if (loadingIcon.isLoading()) {
            return;
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }


        loadingIcon.loading();
        final UserApi userApi = new UserApi(getActivity());
        userApi.loginByPhone(phone, code,"",new UserApi.LoginCallBack() {
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }

            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                // a QQ or WeChat sign-in (key its openid, value its access token) is bound to the
                // account, as LoginAndBindActivity binds it
                if (type_qq.equals(type)) {
                    userApi.bindQQ(key, value, closeTask());
                } else if (type_wx.equals(type)) {
                    userApi.bindWx(key, value, closeTask());
                } else {
                    finish();
                }
            }
        });

    }

    /** Closes the screen once the bind has replied; a refused bind shows the server's message. */
    private Task<Result> closeTask() {
        return new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                }
                finish();
            }
        };
    }

    /**
     * True from the moment a code request is sent until the countdown ends; an error or a refused
     * request clears it so the user can try again.
     */
    boolean isCodeGetting = false;

    @OnClick(R.id.code_get)
    public void codeGet() {
        if (isCodeGetting){
            return;
        }
        // Region code rule: with several countries, use the chosen code and refuse an empty one;
        // with exactly one, use the configured code; with none configured, send an empty code.
        String regionCode = "";
        if(country != null && country.size() > 0){
            if(country.size() > 1){
                regionCode = regionV.getText().toString();
                if(TextUtils.isEmpty(regionCode)){
                    showToast("请输入区号");
                    return;
                }
            }
            else{
                regionCode = country.getJSONObject(0).getString("code").toString();
                if(TextUtils.isEmpty(regionCode)){
                    showToast("请检查后台配置");
                    return;
                }
            }

        }
        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return;
        }

        Net net = Net.url("http://app.example/mag/user/v1/user/phoneLoginCode");
        net.param("country_code", regionCode);
        net.param("phone", phoneV.getText().toString());
        isCodeGetting = true;
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                isCodeGetting = false;
                if (result.success()) {
                    codeTime();
                    // Reset above and set again here, so the flag stays true through the
                    // countdown, and codeTime clears it when the countdown finishes.
                    isCodeGetting = true;
                } else if ("need_pic_captcha".equals(result.code())) {
                    // A pic_captcha_success event, handled by the listener registered in onResume,
                    // calls codeGet again.
                    new PicCaptchaWindow(getActivity()).show();
                }
            }
        });


    }

    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // Sends 60, 59, down to 1 to the UI with state 1, one each second, so the button
                // counts down for about a minute.
                for (int i = 0; i < 60; i++) {
                    this.transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void doInUI(Object transfer, Integer state) {
                super.doInUI(transfer, state);
                if (state == 1) {
                    codeGetV.setText(transfer + "s后重新获取");
                } else {
                    codeGetV.setText("获取验证码");
                    isCodeGetting = false;
                }

            }
        });
    }

    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        // The login text stays dimmed at 0.6 until both phone and code are non-empty; for example,
        // a phone with no code stays dimmed.
        ViewHelper.setAlpha(loginText, !TextUtils.isEmpty(phoneV.getText().toString()) && !TextUtils.isEmpty(codeV.getText().toString()) ? 1f : 0.6f);

    }

    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View v) {
        // Relies on the layout placing the matching EditText as the second child of the clear
        // icon's parent.
        EditText editText = ((EditText) ((ViewGroup) v.getParent()).getChildAt(1));
        editText.setText("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume under this class's simple name and removed in onStop, so
        // captcha successes trigger a retry only between onResume and onStop.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
