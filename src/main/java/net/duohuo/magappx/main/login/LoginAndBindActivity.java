/*
 * Attaches a third-party login, given by the openid and accessToken extras, to a site account. The
 * user enters an account name and password, and onLogin posts them. On success, loginSuccess
 * stores the login and calls bindQQ or bindWx; that callback fires loginSuccess and pops back to
 * LoginActivity. When the server answers 1004, the screen switches to a phone form. login_bind
 * then requests an SMS code through ongetCode and codeGet. ValidatePhoneCodeActivity returns the
 * entered code via onActivityResult, and onLoginBind checks it and binds account, password and
 * phone before the same bind step.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class LoginAndBindActivity extends MagBaseActivity {
    //国家选择
    private static final int country_choice = 9;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.layout)
    View layoutV;

    @Extra(def = "qqWx")
    String qqWx;


    @Extra
    String accessToken;
    @Extra
    String openid;

    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;
    @BindView(R.id.nameline)
    View namelineV;
    @BindView(R.id.pswdline)
    View pswdlineV;
    @BindView(R.id.phoneline)
    View phonelineV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.phonetips)
    View phonetipsV;
    @BindView(R.id.phonelayout)
    View phonelayoutV;

    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.password_show_or_hide)
    @ClickAlpha
    ImageView passwordShowOrHide;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.login_bind)
    @ClickAlpha
    TextView loginBindV;

    @BindView(R.id.login)
    @ClickAlpha
    View loginV;

    /**
     * Set while a code request is in flight, so codeGet ignores further taps. It is reset on both
     * error and result.
     */
    boolean isCodeGetting = false;
    /**
     * Parsed from SiteConfig.countryCode in onCreate. Its size decides whether the region picker
     * is shown here, and which region code ongetCode sends.
     */
    JSONArray country;

    //获取验证码的RequestCode
    private static final int get_code = 8;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_wx_bind_account);

        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        country= JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // Two or more entries show the picker even with the switch at 0. A single entry shows it
        // only when the switch is 1. Otherwise the picker is hidden and the tips view is shown
        // instead.
        if((country!=null&&country.size() > 1 )|| Ioc.get(SiteConfig.class).global_coding_open_status==1){
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);

            // Prefills the first entry, so the region text is already set before the user picks
            // anything.
            if (country != null && country.size() > 0) {
                countryV.setText(country.getJSONObject(0).getString("country").toString());
                regionV.setText(country.getJSONObject(0).getString("code").toString());
            }
        }
        else {
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        }
        // Puts the caret after any text already in the name field.
        nameV.setSelection(nameV.length());


     }

    @OnClick(R.id.country)
    public void choiceCountry(){
        Intent intent=new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent,country_choice);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so a cancelled pick leaves the shown country and region
        // as they were.
        if (resultCode == RESULT_OK) {
            if(requestCode==country_choice){
                String country_name = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                countryV.setText(country_name);
                regionV.setText(region);
            }else if(requestCode==get_code){
                if(!TextUtils.isEmpty(data.getStringExtra("code"))) {
                    onLoginBind(data.getStringExtra("code"));
                }
            }
        }


    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }

        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        Net net = Net.url("https://magapp.example/mag/user/v1/user/login");
        net.param("account", name);
        net.param("password", password);

        net.post(new Task<Result>() {
            @Override
            public Object buildResult(Result result) {
                // Replaces the 1004 code in the response JSON with need_bind_phone, the value
                // onResult checks for.
                if ("1004".equals(result.code())) {
                    result.json().put("code", "need_bind_phone");
                }
                return result;
            }

            @Override
            public void onResult(Result result) {
                String resultCode = result.code();
                // 1006 and need_bind_phone are checked before success, so each gets its own
                // message.
                if ("1006".equals(resultCode)) {
                    showToast("用户不存在");
                }else if("need_bind_phone".equals(resultCode)){
                    showToast("当前用户不存在手机号请先绑定手机号");
                    // Swaps the account and password block and the login button for the phone
                    // block and login_bind. nameV and passwordV keep their text, which onLoginBind
                    // reads later.
                    findViewById(R.id.accout_pswd).setVisibility(View.GONE);
                    findViewById(R.id.phonelayout).setVisibility(View.VISIBLE);
                    phonelineV.setVisibility(View.VISIBLE);
                    findViewById(R.id.login).setVisibility(View.GONE);
                    findViewById(R.id.login_bind).setVisibility(View.VISIBLE);
                } else if (result.success()) {
                    loginSuccess(result);
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    /**
     * Stores the login first (unless result is null: the phone bind has stored it), then binds.
     * The loginSuccess event and the pop back to LoginActivity happen only in the bind callback.
     */
    private void loginSuccess(final Result result) {

        // Runs only after the bind request answers, not when the login is stored.
        Task callback = new Task() {
            @Override
            public void onResult(Object loginResult) {
                // fireEvent
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(LoginActivity.class);
            }
        };


        UserApi userApi = new UserApi(getActivity());
        if (result != null) userApi.loginSuccess(result); // 登录
        // Only the exact value "qq" selects bindQQ; any other value, the default included, goes to
        // bindWx.
        if (qqWx.equals("qq")) {
            userApi.bindQQ(openid, accessToken, callback);
        } else {
            userApi.bindWx(openid, accessToken, callback);
        }

    }

    /**
     * Called with the SMS code from the validation screen. The code is checked with the server
     * first. Then account, password and phone are bound, which stores the login, and loginSuccess
     * only binds.
     */
    public void onLoginBind(String code) {
        // The phone is checked before the code; each missing value shows its own toast and stops.
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        final String name = nameV.getText().toString();
        // Captured by the callback below, which passes it to loginAndBindPhone after the code is
        // validated.
        String password = passwordV.getText().toString();

        final Net net = Net.url("https://magapp.example/mag/user/v1/user/registerPhoneCodeValidate");
        net.param("phone", phone);
        net.param("code", code);

        net.post(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                String resultCode = result.code();
                // 1005 is checked before success, so this case gets its own message rather than
                // the generic one.
                if ("1005".equals(resultCode)) {
                    showToast("手机号已绑定其他账号");
                }else if (result.success()) {
                    UserApi userApi = new UserApi(getActivity());
                    userApi.loginAndBindPhone(name, password, phone,code,"", new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            loginSuccess(null);

                        }
                        });

                }else{
                    // Any other failure shows a fixed message instead of result.msg().
                    showToast("登录失败");
                }
            }
        });


    }

    @OnClick(R.id.login_bind)
    public void ongetCode(View view) {
        //获取验证码
        String region_codeStr="";
        // With more than one country, the picked region is sent. With the international switch
        // on, a picked region is sent; else the one configured code. With no list and nothing
        // picked, an empty region is sent.
        String picked = regionV.getText().toString();
        // Example: with the switch on and a single entry, onCreate prefilled that entry's code, so
        // picked equals it and the second branch sends it.
        if (country != null && country.size() > 1) {
            region_codeStr = picked;
            if (TextUtils.isEmpty(region_codeStr)) {
                showToast("请输入区号");
                return;
            }
        } else if (Ioc.get(SiteConfig.class).global_coding_open_status == 1 && !TextUtils.isEmpty(picked)) {
            region_codeStr = picked;
        } else if (country != null && country.size() > 0) {
            region_codeStr = country.getJSONObject(0).getString("code").toString();
            if (TextUtils.isEmpty(region_codeStr)) {
                showToast("请检查后台配置");
                return;
            }
        }

        // The phone is checked after the region, so a missing region is reported first.
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // codeGet also hands this url to the validation screen.
        codeGet("https://magapp.example/mag/user/v1/User/changePswdPhoneCode", region_codeStr,phone);
    }
    private void codeGet(final String url, final String region_code, final String phone) {
        // Drops taps while a request is pending, so only one code request is in flight at a time.
        if (isCodeGetting) {
            return;
        }
        isCodeGetting = true;
        Net net = Net.url(url);
        net.param("country_code", region_code);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                // Without this reset the flag would stay set after an error, and every later tap
                // would return early.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                // A failed result shows nothing here, but the flag is still reset below.
                if (result.success()) {
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", region_code);
                    intent.putExtra("url", url);
                    // The code entered there comes back under get_code and leads to onLoginBind.
                    startActivityForResult(intent,get_code);
                }
                isCodeGetting = false;
            }
        });
    }

    @OnFocusChange(R.id.name)
    public void onNameFocusChange(View view, boolean b) {
        // The underline is dark while the field has focus and uses the hint color otherwise.
        namelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), b ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.name)
    public void onTextChanged() {
        // The clear button shows only while there is text. onClear's setText("") fires this
        // handler and hides the button again.
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.name_clear)
    public void onClear(View view) {
        nameV.setText("");
    }

    @OnFocusChange(R.id.password)
    public void onPswdFocusChange(View view, boolean b) {
        pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), b ? R.color.grey_dark : R.color.hint_color));
    }

    /**
     * True means the next tap unmasks the password; each tap flips it.
     */
    boolean isPswd=true;

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        if (isPswd) {
            // Shows the password as plain text and swaps the icon.
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
        } else {
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
        }
        isPswd = !isPswd;
        // Puts the caret back at the end after the display switch.
        passwordV.setSelection(passwordV.length());
    }

    @OnFocusChange(R.id.phone)
    public void onPhoneFocusChange(View view, boolean b) {
        // Same underline rule as the name field, applied to the phone line.
        phonelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), b ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.phone)
    public void onPhoneTextChanged() {
        // The phone clear button shows only while the phone field has text.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
    }
    @OnClick(R.id.phone_clear)
    public void onphoneClear(View view) {
        phoneV.setText("");
    }
}
