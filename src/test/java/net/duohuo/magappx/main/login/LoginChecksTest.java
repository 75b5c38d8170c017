/*
 * Checks the refusals of the login, registration and binding screens, starting from the main tabs
 * and working against the local server. Each wrong or missing input must bring its expected toast,
 * and at the end no user may be logged in. The helpers type, back and askLogin come from
 * LoginJobsTest. Here enterCode first waits until the code screen has started and only then reads
 * the code. Users and config are set on server before launch(). freshSignIn runs after every test,
 * and the third test also calls it midway, so that the cleared share-library singleton is rebuilt
 * with empty ids.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.main.login.LoginJobsTest.back;
import static net.duohuo.magappx.main.login.LoginJobsTest.shown;
import static net.duohuo.magappx.main.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The refusals and messages of the login and account screens. */
public class LoginChecksTest extends AppTestCase {

    /** Taps the view and waits for the toast it brings. */
    void expect(Activity activity, int id, String toast) {
        // The toast is polled rather than read at once, because some refusals arrive only after a
        // server reply.
        click(activity, id);
        waitUntil(() -> toast.equals(toast()));
    }

    /**
     * askLogin asks UserApi for a user while none is logged in, so the main tabs start the login
     * screen that follow then picks up.
     */
    LoginActivity loginScreen(IndexTabActivity main) {
        LoginJobsTest.askLogin(main);
        return follow(main, LoginActivity.class);
    }

    /** Enters the code (read once the code screen is open) on the code screen from opened, and hands it back. */
    void enterCode(Activity from, java.util.function.Supplier<String> code) {
        // The code screen is started after an asynchronous step, so follow would fail if it ran
        // before from had started an activity.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        ValidatePhoneCodeActivity validate = follow(from, ValidatePhoneCodeActivity.class);
        // The supplier is evaluated only here, once the code has been sent, so a lambda can read
        // or avoid the code the server just issued.
        type(validate, R.id.codeview, code.get());
        // back asserts that validate has finished and delivers its result to from, which then
        // carries on with the entered code.
        back(validate, from);
    }

    /** The sign-in stand-in starts over with the current application's ids. */
    @After
    public void freshSignIn() throws Exception {
        // Sets UMShareAPI's private static instance to null; setAccessible is needed because the
        // field is not public.
        Field instance = UMShareAPI.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void loginScreensRefuseEmptyFieldsAndTellWhatTheServerRefused() {
        // With requirePhone on, an account without a phone is refused at login: alice has one, bob
        // has none.
        server.requirePhone(true);
        server.addUser("alice", "pw1").phone = "13800000001";
        server.addUser("bob", "pw2");
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        // otherlogin switches to the name and password form. The checks run in field order, so an
        // empty name is reported before an empty password.
        click(login, R.id.otherlogin);
        expect(login, R.id.login, "请输入用户名");
        type(login, R.id.name, "alice");
        expect(login, R.id.login, "请输入密码");
        // alice exists with pw1, so 'wrong' is a bad password. Renaming to nobody keeps that
        // password, yet the unknown user is what gets reported.
        type(login, R.id.password, "wrong");
        expect(login, R.id.login, "密码错误");
        type(login, R.id.name, "nobody");
        expect(login, R.id.login, "用户不存在");
        type(login, R.id.name, "bob");
        type(login, R.id.password, "pw2");
        // bob's password is right, but he has no phone, so login is refused and the phone-binding
        // screen opens instead.
        expect(login, R.id.login, "当前用户不存在手机号请先绑定手机号");
        RegisterPhoneActivity bindPhone = follow(login, RegisterPhoneActivity.class);
        assertEquals("绑定手机号", bindPhone.titleV.getText().toString());
        // In binding mode the register line is hidden.
        assertFalse(shown(bindPhone, R.id.register_text_line));
        assertFalse(UserApi.checkLogin());

        // login is still open beneath the bind screen, so its phone-login button can be tapped
        // directly.
        click(login, R.id.phone_login);
        PhoneLoginActivity phoneLogin = follow(login, PhoneLoginActivity.class);
        expect(phoneLogin, R.id.login, "请输入手机号");
    }

    @Test
    public void registeringRefusesAnUntickedAgreementATakenPhoneAWrongCodeAnEmptyNameAndAMissingInvite() {
        // Invite registration is on and the code is required; this makes the invite hint say it is
        // required and adds the invite-code check.
        server.config("open_invite_register", "1");
        server.config("register_invite_code_required", "1");
        server.addUser("alice", "pw1").phone = "13800000001";
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.navi_action_text);
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        // The agreement check comes before everything else: without the tick, even an empty phone
        // is not reported.
        expect(phone, R.id.login, "请先阅读并同意用户协议和隐私政策");
        click(phone, R.id.iv_check);
        expect(phone, R.id.login, "请输入手机号");
        type(phone, R.id.phone, "13800000001");
        click(phone, R.id.login);
        // alice already holds this phone, so even a correct code ends with the server refusing it
        // as bound to another account.
        enterCode(phone, () -> server.lastCode("13800000001"));
        waitUntil(() -> "手机号已绑定其他账号".equals(toast()));
        type(phone, R.id.phone, "13800000009");
        click(phone, R.id.login);
        // Always enters a wrong code: 111111 if the server sent 000000, and 000000 otherwise.
        enterCode(phone, () -> "000000".equals(server.lastCode("13800000009")) ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(toast()));
        click(phone, R.id.login);
        // The second tap sends a fresh code; entering it succeeds, and the phone screen starts the
        // register screen.
        enterCode(phone, () -> server.lastCode("13800000009"));
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);

        RegisterActivity register = follow(phone, RegisterActivity.class);
        assertEquals("请输入邀请码(必填)", register.inviteCodeV.getHint().toString());
        // The local checks (name, then invite code) run before the server's, so the taken name
        // alice is reported only once an invite code is filled in.
        expect(register, R.id.register, "请输入用户名");
        type(register, R.id.name, "alice");
        expect(register, R.id.register, "请输入邀请码");
        type(register, R.id.invite_code, "INV1");
        expect(register, R.id.register, "用户名已存在");
        assertFalse(UserApi.checkLogin());
    }

    @Test
    public void bindScreensRefuseEmptyFieldsUnknownAccountsTakenPhonesWrongCodesAndFailedSignIns() throws Exception {
        server.requirePhone(true);
        server.addUser("alice", "pw1");
        server.addUser("bob", "pw2").phone = "13800000002";
        IndexTabActivity main = launch();
        UrlSchemeProxy.phoneBind(main).go();
        PhoneBindActivity phoneBind = follow(main, PhoneBindActivity.class);
        expect(phoneBind, R.id.code_get, "请输入手机号");
        expect(phoneBind, R.id.login, "请输入手机号");
        type(phoneBind, R.id.phone, "13800000003");
        expect(phoneBind, R.id.login, "请输入验证码");
        click(phoneBind, R.id.code_get);
        // The code is sent asynchronously, so the test waits until the server has recorded it
        // before typing it.
        waitUntil(() -> server.lastCode("13800000003") != null);
        type(phoneBind, R.id.code, server.lastCode("13800000003"));
        // 13800000003 belongs to no user, so the server refuses this login.
        expect(phoneBind, R.id.login, "该手机号未注册");

        LoginActivity login = loginScreen(main);
        // No account is bound to this WeChat sign-in, so the phone screen opens, and its
        // phone_login link leads to the login-and-bind form.
        click(login, R.id.weixin_login);
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        click(phone, R.id.phone_login);
        LoginAndBindActivity bind = follow(phone, LoginAndBindActivity.class);
        expect(bind, R.id.login, "请输入用户名");
        type(bind, R.id.name, "nobody");
        expect(bind, R.id.login, "请输入密码");
        type(bind, R.id.password, "pw1");
        expect(bind, R.id.login, "用户不存在");
        type(bind, R.id.name, "alice");
        type(bind, R.id.password, "wrong");
        expect(bind, R.id.login, "密码错误");
        type(bind, R.id.password, "pw1");
        // alice has no phone, so the form moves on to binding one, and an empty phone is refused
        // there.
        expect(bind, R.id.login, "当前用户不存在手机号请先绑定手机号");
        expect(bind, R.id.login_bind, "请输入手机号");
        type(bind, R.id.phone, "13800000002");
        // 13800000002 belongs to bob, so the server refuses it after the code is entered.
        click(bind, R.id.login_bind);
        enterCode(bind, () -> server.lastCode("13800000002"));
        waitUntil(() -> "手机号已绑定其他账号".equals(toast()));
        type(bind, R.id.phone, "13800000004");
        click(bind, R.id.login_bind);
        // A wrong code on the bind path is reported as a failed login (登录失败) rather than as a bad
        // code.
        enterCode(bind, () -> "000000".equals(server.lastCode("13800000004")) ? "111111" : "000000");
        waitUntil(() -> "登录失败".equals(toast()));
        assertFalse(UserApi.checkLogin());

        // the sign-in gives no account: a fresh stand-in whose platform ids are empty
        freshSignIn();
        // commit writes the empty QQ and WEIXIN values synchronously, before the bind screens
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE)
                .edit().putString("QQ", "").putString("WEIXIN", "").commit();
        UrlSchemeProxy.qqBind(main).go();
        QQBindActivity qqBind = follow(main, QQBindActivity.class);
        // Both checks run straight after follow, with no waiting, so each bind screen shows its
        // failure toast and finishes while it starts.
        assertEquals("QQ授权失败,请重新授权", toast());
        assertTrue(qqBind.isFinishing());
        UrlSchemeProxy.wxBind(main).go();
        WxBindActivity wxBind = follow(main, WxBindActivity.class);
        assertEquals("微信授权失败,请重新授权", toast());
        assertTrue(wxBind.isFinishing());
    }
}
