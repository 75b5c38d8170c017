package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.CookieJar;

/**
 * The account calls: log in (by phone code, or as a registration), bind, log out, and the
 * logged-in state. A login reply carries the user in "data" (user_id, name, head, token), which
 * is kept in {@link UserPreference}.
 */
public class UserApi {
    private final Activity activity;

    public UserApi(Activity activity) {
        this.activity = activity;
    }

    public static boolean checkLogin() {
        return Ioc.get(UserPreference.class).getUserId() > 0;
    }

    /**
     * Runs callBack at once for a logged-in user. Otherwise opens the login screen and runs it
     * after the next "loginSuccess" event.
     */
    public static void afterLogin(Activity activity, final LoginCallBack callBack) {
        if (checkLogin()) {
            callBack.onLogin();
            return;
        }
        final EventBus bus = Ioc.get(EventBus.class);
        bus.clearEvents(API.Event.loginSuccess);
        bus.registerListener(API.Event.loginSuccess, UserApi.class.getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                bus.unregisterListener(API.Event.loginSuccess, UserApi.class.getName());
                if (checkLogin()) {
                    callBack.onLogin();
                }
                return super.doInUI(event);
            }
        });
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void loginByPhone(String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.phone_login);
        net.param("phone", phone);
        net.param("code", code);
        net.post(loginTask(callBack));
    }

    /** Registers with the given fields; the new account is then logged in. */
    public void register(Map<String, Object> param, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.register);
        for (Map.Entry<String, Object> e : param.entrySet()) {
            net.param(e.getKey(), e.getValue());
        }
        net.post(loginTask(callBack));
    }

    /** Binds the phone to the account of that name and password, which is then logged in. */
    public void loginAndBindPhone(String name, String password, String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.bindPhone);
        net.param("account", name);
        net.param("password", password);
        net.param("phone", phone);
        net.param("code", code);
        net.post(loginTask(callBack));
    }

    /** Binds a QQ sign-in to the logged-in user; task gets the server's reply. */
    public void bindQQ(String openid, String accessToken, Task task) {
        bind(API.basePre + "mag/user/v1/user/bindQQ", openid, accessToken, task);
    }

    /** Binds a WeChat sign-in to the logged-in user; task gets the server's reply. */
    public void bindWx(String openid, String accessToken, Task task) {
        bind(API.basePre + "mag/user/v1/user/bindWx", openid, accessToken, task);
    }

    private void bind(String url, String openid, String accessToken, Task task) {
        Net net = Net.url(url);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.post(task);
    }

    /** Keeps the user of a login reply as the logged-in user. */
    public void loginSuccess(Result result) {
        JSONObject data = result.getData();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = SafeJsonUtil.getInteger(data, "user_id");
        preference.name = SafeJsonUtil.getString(data, "name");
        preference.head = SafeJsonUtil.getString(data, "head");
        preference.token = SafeJsonUtil.getString(data, "token");
        preference.isManage = SafeJsonUtil.getBoolean(data, "is_manage");
        preference.commit();
    }

    /** Tells the server, forgets the user and the session, and fires "sign_out". */
    public void logout() {
        Net.url(API.User.loginOut).showProgress(false).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 0;
        preference.name = null;
        preference.head = null;
        preference.token = null;
        preference.pswd = null;
        preference.isManage = false;
        preference.commit();
        CookieJar jar = Ioc.get(CookieJar.class);
        if (jar instanceof SimpleCookieJar) {
            ((SimpleCookieJar) jar).clearCookie();
        }
        Ioc.get(EventBus.class).fireEvent(API.Event.signOut);
    }

    private Task<Result> loginTask(final LoginCallBack callBack) {
        return new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    loginSuccess(result);
                    callBack.onLogin();
                } else {
                    toast(result.msg());
                    callBack.onLoginFail();
                }
            }

            @Override
            public void onError() {
                callBack.onLoginFail();
            }
        };
    }

    private void toast(String msg) {
        Ioc.get(IDialog.class).showToastShort(activity, msg);
    }

    public static abstract class LoginCallBack {
        public abstract void onLogin();

        public void onLoginFail() {
        }
    }
}
