/*
 * Resets a password by phone in two requests: the code button asks the server to text a code, then
 * submit posts phone, code and new password. isCodeGetting blocks the code button from when a
 * request goes out until it fails or a sixty-second countdown, run on a ThreadWorker task and
 * shown on the button, ends. Each step stops with a toast at the first empty field.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Sets a new password for the account of a phone, proved by an SMS code. Opened with fromWhere
 * "forget" from the login screens (title "找回密码"), else from the settings ("修改密码"). Success
 * fires "change_pwd" and closes.
 */
public class ChangePasswordActivity extends MagBaseActivity {
    EditText phoneV;
    EditText codeV;
    TextView codeGetV;
    EditText passwordV;

    /** Set from a code request until its countdown ends. */
    boolean isCodeGetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_activity);
        setTitle("forget".equals(getIntent().getStringExtra("fromWhere")) ? "找回密码" : "修改密码");
        phoneV = (EditText) findViewById(R.id.phone);
        codeV = (EditText) findViewById(R.id.code);
        codeGetV = (TextView) findViewById(R.id.code_get);
        passwordV = (EditText) findViewById(R.id.password);
        codeGetV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeGet();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    /** Asks for the SMS code, sent with the first configured country code (empty without one). */
    void codeGet() {
        // While a request or countdown is running, a tap does nothing, so no second code request
        // goes out until the flag clears.
        if (isCodeGetting) {
            return;
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Only the first entry's "code" is sent, e.g. [{"code":"A"},{"code":"B"}] sends A; a null
        // or empty array sends an empty string.
        JSONArray country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // The flag is raised before posting, not on success, so taps during the network round trip
        // are ignored too.
        isCodeGetting = true;
        Net net = Net.url(API.User.changePasswordPhoneCode);
        net.param("country_code", country == null || country.isEmpty() ? "" : country.getJSONObject(0).getString("code"));
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    codeTime();
                } else {
                    // A rejected request clears the flag at once so the user can retry; the button
                    // label was never changed.
                    isCodeGetting = false;
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                // A network failure also clears the flag, after the base Task's own error
                // handling.
                super.onError();
                isCodeGetting = false;
            }
        });
    }

    void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                // Transfers the seconds left with action 1 once a second: i = 0 shows 60, i = 59
                // shows 1, so the label counts down over about a minute.
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object obj, Integer action) {
                // Only the loop's ticks use action 1; any other action restores the label and
                // clears isCodeGetting.
                if (action == 1) {
                    codeGetV.setText(obj + "s后重新获取");
                } else {
                    codeGetV.setText("获取验证码");
                    isCodeGetting = false;
                }
            }
        });
    }

    /**
     * Fields are checked in the order phone, code, password; the typed code gets no local check
     * beyond being non-empty.
     */
    void onSubmit() {
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        Net net = Net.url(API.User.changePassword);
        net.param("phone", phone);
        net.param("code", code);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("密码修改成功");
                    // On success the event goes out on the Ioc-supplied EventBus before the screen
                    // closes; a failure keeps it open with the server's message.
                    Ioc.get(EventBus.class).fireEvent(API.Event.change_pwd);
                    finish();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }
}
