/*
 * Runs each login and account job end to end. Every test launches the main tabs and opens the
 * login, registration, binding or code screens the way the app does. It then fills in fields and
 * taps buttons, and checks the logged-in user in UserPreference against the records the local
 * server keeps. LoginChecksTest reuses the static helpers type, shown and back. back hands a
 * finished child's result to its parent, because Robolectric delivers activity results only when
 * asked. follow picks up the activity a screen has started, so that screen must already have
 * started it. The last test covers a staggered video-list tab, with paging and pull to refresh.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.InterestSearchUserActivity;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;

import org.junit.Test;

/** The jobs of login and account, each run from the app's start against the stand-in server. */
public class LoginJobsTest extends AppTestCase {
    /**
     * Uses the countryCode config format. Entry 0 is the default, and the tests pick entry 1
     * (中国香港, code 852).
     */
    static final String COUNTRIES = "[{\"country\":\"中国\",\"code\":\"86\"},{\"country\":\"中国香港\",\"code\":\"852\"}]";

    /**
     * After setText the main looper is idled, so work the screen posts in response has run before
     * the next check.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only VISIBLE counts: both INVISIBLE and GONE read as not shown.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Hands the finished child's result back to the screen that started it for one. */
    static void back(Activity child, Activity parent) {
        // The child must already have finished before its result code and intent are passed on.
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request, so the Robolectric shadow can match it
        // to the request code the parent used to start it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A check for a user on the main tabs: opens the login screen for a logged-out user. */
    static void askLogin(IndexTabActivity main) {
        // The callback does nothing; the tests only need the login screen this call starts when no
        // one is logged in.
        UserApi.afterLogin(main, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }
        });
    }

    LoginActivity loginScreen(IndexTabActivity main) {
        askLogin(main);
        return follow(main, LoginActivity.class);
    }

    /** Enters the SMS code last sent to phone on the code screen from opened, and hands it back. */
    void enterCode(Activity from, String phone) {
        // The caller must already have waited for the code screen to start, so that lastCode
        // returns the code sent for this request.
        ValidatePhoneCodeActivity validate = follow(from, ValidatePhoneCodeActivity.class);
        type(validate, R.id.codeview, server.lastCode(phone));
        back(validate, from);
    }

    static int userId() {
        // Reads the id that the app saved into UserPreference when the user logged in.
        return Ioc.get(UserPreference.class).getUserId();
    }

    @Test
    public void loginScreenFromAScreenNeedingAUserLogsInByNameAndThatScreenGoesOn() {
        User alice = server.addUser("alice", "pw1");
        IndexTabActivity main = launch();
        // findtaglist with type 1 opens a screen that needs a user, so with no one logged in it
        // starts the login screen itself.
        UrlSchemeProxy.findtaglist(main).type("1").go();
        InterestSearchUserActivity tags = follow(main, InterestSearchUserActivity.class);
        LoginActivity login = follow(tags, LoginActivity.class);
        // The login screen opens on the WeChat form, and otherlogin swaps it for the account form.
        assertTrue(shown(login, R.id.weixin_layout) && !shown(login, R.id.accout_layout));
        click(login, R.id.otherlogin);
        assertTrue(shown(login, R.id.accout_layout) && !shown(login, R.id.weixin_layout));

        type(login, R.id.name, "someone");
        // Typing shows the clear button; tapping it empties the name and hides the button again.
        assertTrue(shown(login, R.id.name_clear));
        click(login, R.id.name_clear);
        assertEquals("", text(login, R.id.name));
        assertFalse(shown(login, R.id.name_clear));
        type(login, R.id.password, "pw1");
        // Each tap toggles the password between shown (HideReturns) and masked (Password).
        click(login, R.id.password_show_or_hide);
        assertTrue(login.passwordV.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.password_show_or_hide);
        assertTrue(login.passwordV.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Each of these links opens its own screen on top of login, which stays open, so every
        // following tap still works on the same login instance.
        click(login, R.id.phone_login);
        follow(login, PhoneLoginActivity.class);
        click(login, R.id.forget);
        assertEquals("找回密码", follow(login, ChangePasswordActivity.class).getTitle().toString());
        click(login, R.id.to_apply);
        assertEquals(API.User.agreement, follow(login, BaseWebActivity.class).getIntent().getStringExtra("url"));
        click(login, R.id.to_privacy);
        assertEquals(LoginActivity.PRIVACY_URL, follow(login, BaseWebActivity.class).getIntent().getStringExtra("url"));

        // The password field still holds pw1, so only the name has to be set.
        type(login, R.id.name, "alice");
        click(login, R.id.login);
        waitUntil(UserApi::checkLogin);
        assertEquals(alice.id, userId());
        assertEquals("alice", Ioc.get(UserPreference.class).name);
        assertTrue(login.isFinishing());
        // Once logged in, the tag screen that asked for a user continues and fills its list.
        waitUntil(() -> ((ListView) tags.findViewById(R.id.listview)).getAdapter() != null);
    }

    @Test
    public void qqAndWeChatBoundOnTheirBindScreensThenLogInOnTheLoginScreen() {
        User alice = server.addUser("alice", "pw1");
        IndexTabActivity main = launch();
        askLogin(main);
        // Binding needs a logged-in user. Each bind screen finishes when its binding is done, and
        // the server then holds the openid.
        logIn(main, "alice", "pw1");
        UrlSchemeProxy.qqBind(main).go();
        QQBindActivity qqBind = follow(main, QQBindActivity.class);
        waitUntil(qqBind::isFinishing);
        UrlSchemeProxy.wxBind(main).go();
        WxBindActivity wxBind = follow(main, WxBindActivity.class);
        waitUntil(wxBind::isFinishing);
        assertNotNull(alice.qqOpenid);
        assertNotNull(alice.wxOpenid);

        // After logout, each sign-in button logs in as alice through her bound openid and finishes
        // the login screen. qq_login sits on the account form, so otherlogin is tapped first.
        new UserApi(main).logout();
        LoginActivity login = loginScreen(main);
        click(login, R.id.otherlogin);
        click(login, R.id.qq_login);
        waitUntil(UserApi::checkLogin);
        assertEquals(alice.id, userId());
        assertTrue(login.isFinishing());
        new UserApi(main).logout();
        login = loginScreen(main);
        click(login, R.id.weixin_login);
        waitUntil(UserApi::checkLogin);
        assertEquals(alice.id, userId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginWithoutAnAccountBindsAnExistingOneThroughLoginAndBind() {
        User alice = server.addUser("alice", "pw1");
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.weixin_login);
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        // A WeChat sign-in with no account behind it opens the phone screen in binding mode,
        // showing the bind line.
        assertEquals("绑定手机号", phone.titleV.getText().toString());
        assertTrue(shown(phone, R.id.bind_text_line));
        click(phone, R.id.phone_login);
        LoginAndBindActivity bind = follow(phone, LoginAndBindActivity.class);
        type(bind, R.id.name, "alice");
        type(bind, R.id.password, "pw1");
        click(bind, R.id.login);
        // login is at the bottom of the chain, so waiting for it to finish also covers the screens
        // above it, which are checked next.
        waitUntil(login::isFinishing);
        assertEquals(alice.id, userId());
        assertNotNull(alice.wxOpenid);
        assertTrue(bind.isFinishing() && phone.isFinishing());
    }

    @Test
    public void loginAndBindBindsAPhoneFirstForAnAccountWithoutOneThenQq() {
        // requirePhone makes the server refuse alice, who has no phone. The bind form then hides
        // the name, password and login rows and shows login_bind.
        server.requirePhone(true);
        User alice = server.addUser("alice", "pw1");
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.otherlogin);
        click(login, R.id.qq_login);
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        click(phone, R.id.phone_login);
        LoginAndBindActivity bind = follow(phone, LoginAndBindActivity.class);
        type(bind, R.id.name, "alice");
        type(bind, R.id.password, "pw1");
        click(bind, R.id.login);
        waitUntil(() -> shown(bind, R.id.phonelayout));
        assertEquals("当前用户不存在手机号请先绑定手机号", toast());
        assertTrue(!shown(bind, R.id.accout_pswd) && !shown(bind, R.id.login) && shown(bind, R.id.login_bind));
        type(bind, R.id.phone, "13800000001");
        click(bind, R.id.login_bind);
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        enterCode(bind, "13800000001");
        waitUntil(login::isFinishing);
        // After the code is entered, the server holds the new phone and the QQ openid, and alice
        // is logged in.
        assertEquals("13800000001", alice.phone);
        assertNotNull(alice.qqOpenid);
        assertEquals(alice.id, userId());
        assertEquals("alice", Ioc.get(UserPreference.class).name);
    }

    @Test
    public void registerByPhoneWithItsCountryAndCodeThenNameSexPasswordAndInviteCode() {
        server.config("countryCode", COUNTRIES);
        server.config("open_invite_register", "1");
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.navi_action_text);
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        assertEquals("手机号注册", phone.titleV.getText().toString());
        // Until a country is chosen, the first entry of the list is shown.
        assertEquals("中国", text(phone, R.id.country));
        click(phone, R.id.layout);
        CountryChoiceActivity countries = follow(phone, CountryChoiceActivity.class);
        ListView list = (ListView) countries.findViewById(R.id.list);
        // Clicks the second row (position and id 1), which is 中国香港.
        list.performItemClick(list.getChildAt(1), 1, 1);
        back(countries, phone);
        assertEquals("中国香港", text(phone, R.id.country));
        assertEquals("852", text(phone, R.id.region));
        type(phone, R.id.phone, "55500001");
        // The agreement must be ticked before a code can be sent.
        click(phone, R.id.iv_check);
        click(phone, R.id.login);
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        ValidatePhoneCodeActivity validate = follow(phone, ValidatePhoneCodeActivity.class);
        // The code screen shows the area code and the number together.
        assertEquals("+852 55500001", text(validate, R.id.phone));
        type(validate, R.id.codeview, server.lastCode("55500001"));
        back(validate, phone);
        // The returned code leads the phone screen to start the register screen after a server
        // step, hence the wait.
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);

        RegisterActivity register = follow(phone, RegisterActivity.class);
        // open_invite_register shows the invite box. With isOpenMoreData unset the button reads
        // 完成, whereas the next test sees 下一步.
        assertTrue(shown(register, R.id.invite_box));
        assertEquals("完成", text(register, R.id.register));
        type(register, R.id.name, "carol");
        // Choosing woman unchecks man, and the server stores sex as 2.
        click(register, R.id.sex_woman);
        assertFalse(register.sexMan.isChecked());
        type(register, R.id.password, "pw3");
        type(register, R.id.invite_code, "INV1");
        click(register, R.id.register);
        waitUntil(UserApi::checkLogin);
        assertEquals("carol", Ioc.get(UserPreference.class).name);
        waitUntil(login::isFinishing);
        assertTrue(register.isFinishing() && phone.isFinishing());
        User carol = server.user("carol");
        assertEquals("55500001", carol.phone);
        assertEquals("2", carol.sex);
        assertEquals("pw3", carol.password);
    }

    @Test
    public void registerAfterAFirstQqLoginGoesOnToMoreInfoAndKeepsTheQqSignIn() {
        // isOpenMoreData set to 1 adds a more-info step after registering, which renames the
        // button 下一步.
        server.config("isOpenMoreData", 1);
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.otherlogin);
        // A QQ sign-in with no account opens the phone screen, and the account registered from it
        // keeps the QQ openid.
        click(login, R.id.qq_login);
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        type(phone, R.id.phone, "13800000002");
        click(phone, R.id.iv_check);
        click(phone, R.id.login);
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        enterCode(phone, "13800000002");
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        RegisterActivity register = follow(phone, RegisterActivity.class);
        assertEquals("下一步", text(register, R.id.register));
        type(register, R.id.name, "dave");
        click(register, R.id.register);
        // register finishes and starts UserMoreInfoActivity showing the chosen name; by then the
        // user is already logged in.
        waitUntil(register::isFinishing);
        UserMoreInfoActivity more = follow(register, UserMoreInfoActivity.class);
        assertEquals("dave", text(more, R.id.name));
        assertTrue(UserApi.checkLogin());
        assertNotNull(server.user("dave").qqOpenid);
        assertEquals("13800000002", server.user("dave").phone);
    }

    @Test
    public void phoneLoginWithItsCountryAndTheSmsCodeLogsInAndReturnsToTheTabs() {
        server.config("countryCode", COUNTRIES);
        server.addUser("bob", "pw2").phone = "55500002";
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.otherlogin);
        click(login, R.id.phone_login);
        PhoneLoginActivity phoneLogin = follow(login, PhoneLoginActivity.class);
        // Before any choice, the area code is 86.
        assertEquals("86", text(phoneLogin, R.id.region));
        click(phoneLogin, R.id.layout);
        CountryChoiceActivity countries = follow(phoneLogin, CountryChoiceActivity.class);
        ListView list = (ListView) countries.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        back(countries, phoneLogin);
        assertEquals("中国香港", text(phoneLogin, R.id.country));
        type(phoneLogin, R.id.phone, "55500002");
        click(phoneLogin, R.id.login);
        waitUntil(() -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        // The chosen area code reaches the code screen as the string extra "code".
        assertEquals("852", shadowOf(phoneLogin).peekNextStartedActivity().getStringExtra("code"));
        enterCode(phoneLogin, "55500002");
        waitUntil(UserApi::checkLogin);
        assertEquals("bob", Ioc.get(UserPreference.class).name);
        waitUntil(login::isFinishing);
        assertTrue(phoneLogin.isFinishing());
        // The main tabs stay open beneath the login screens that have finished.
        assertFalse(main.isFinishing());
    }

    @Test
    public void withTheInternationalSwitchOnAndNoCountriesPhoneLoginOpensAndSendsNoAreaCode() {
        // With the international switch on, the area-code row shows even though no countries are
        // configured, and the code extra is empty.
        server.config("global_coding_open_status", 1);
        LoginActivity login = loginScreen(launch());
        click(login, R.id.otherlogin);
        click(login, R.id.phone_login);
        PhoneLoginActivity phoneLogin = follow(login, PhoneLoginActivity.class);
        assertTrue(shown(phoneLogin, R.id.layout));
        type(phoneLogin, R.id.phone, "55500002");
        click(phoneLogin, R.id.login);
        waitUntil(() -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        assertEquals("", shadowOf(phoneLogin).peekNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void codeScreenCountsDownThenResendsAndHandsTheNewCodeBack() {
        server.addUser("bob", "pw2").phone = "55500002";
        IndexTabActivity main = launch();
        LoginActivity login = loginScreen(main);
        click(login, R.id.phone_login);
        PhoneLoginActivity phoneLogin = follow(login, PhoneLoginActivity.class);
        type(phoneLogin, R.id.phone, "55500002");
        click(phoneLogin, R.id.login);
        waitUntil(() -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        ValidatePhoneCodeActivity validate = follow(phoneLogin, ValidatePhoneCodeActivity.class);
        // The countdown starts at 60s with the 后重发 tip, and reaching 59s proves that it ticks.
        waitUntil(() -> "60s".equals(text(validate, R.id.timer)));
        assertEquals("后重发", text(validate, R.id.tips));
        waitUntil(() -> "59s".equals(text(validate, R.id.timer)));
        String first = server.lastCode("55500002");
        // A tap during the countdown sends nothing: afterwards the last code is still the first
        // one.
        click(validate, R.id.tips);
        waitUntil(() -> true);
        assertEquals(first, server.lastCode("55500002"));
        // resetState puts the screen straight into its after-countdown state, so the test does not
        // wait out the full minute.
        validate.resetState();
        assertEquals("重新发送", text(validate, R.id.tips));
        assertFalse(shown(validate, R.id.timer));
        // This time the tap sends a new code and restarts the countdown.
        click(validate, R.id.tips);
        waitUntil(() -> !first.equals(server.lastCode("55500002")));
        waitUntil(() -> shown(validate, R.id.timer) && "后重发".equals(text(validate, R.id.tips)));
        // Handing back the newer code logs bob in.
        type(validate, R.id.codeview, server.lastCode("55500002"));
        back(validate, phoneLogin);
        waitUntil(UserApi::checkLogin);
        assertEquals("bob", Ioc.get(UserPreference.class).name);
    }

    @Test
    public void phoneBindTakesTheCountryFromTheChoiceAndThePhoneWithItsCodeAndBindsTheQqSignIn() {
        server.config("countryCode", COUNTRIES);
        User bob = server.addUser("bob", "pw2");
        bob.phone = "55500002";
        IndexTabActivity main = launch();
        // The bind intent carries the QQ type, openid and token. Binding the phone logs in the
        // account that owns it and stores that openid on it.
        UrlSchemeProxy.phoneBind(main).type("qq").key("qq-openid-b").value("qq-token-b").go();
        PhoneBindActivity bind = follow(main, PhoneBindActivity.class);
        assertTrue(shown(bind, R.id.layout));
        click(bind, R.id.choice_country);
        CountryChoiceActivity countries = follow(bind, CountryChoiceActivity.class);
        ListView list = (ListView) countries.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        back(countries, bind);
        assertEquals("中国香港", text(bind, R.id.country));
        assertEquals("852", text(bind, R.id.region));
        type(bind, R.id.phone, "55500002");
        click(bind, R.id.code_get);
        // Once a code is requested, the code button becomes a 60-second countdown label.
        waitUntil(() -> "60s后重新获取".equals(text(bind, R.id.code_get)));
        type(bind, R.id.code, server.lastCode("55500002"));
        click(bind, R.id.login);
        waitUntil(bind::isFinishing);
        assertEquals(bob.id, userId());
        assertEquals("qq-openid-b", bob.qqOpenid);
    }

    @Test
    public void videoListShowsTheCirclesVideosInTwoColumnsRefreshesAndLoadsMore() {
        User alice = server.addUser("alice", "pw1");
        localserver.ForumShowRoutes.Circle circle = server.forumShow.circle("videos", alice);
        // This first post has no video, and the list totals stop at 25 for the 25 video posts, so
        // it is never counted.
        server.forumShow.post(circle, alice, "no video", "http://pic.example/0.jpg");
        localserver.ForumShowRoutes.Post last = null;
        for (int i = 1; i <= 25; i++) {
            last = server.forumShow.post(circle, alice, "video " + i, "http://pic.example/" + i + ".jpg");
            last.video = "http://video.example/" + i + ".mp4";
        }
        // the site's first tab is the circle's video list
        com.alibaba.fastjson.JSONObject tab = new com.alibaba.fastjson.JSONObject();
        tab.put("title", "视频");
        tab.put("link", "community://showStaggeredVideolist?circle_id=" + circle.id);
        com.alibaba.fastjson.JSONArray tabs = new com.alibaba.fastjson.JSONArray();
        tabs.add(tab);
        // The tabs config is set before launch, so the fragment in tab_content is the circle's
        // video list.
        server.config("tabs", tabs);
        IndexTabActivity main = launch();
        MagTestFragment2 videos = (MagTestFragment2) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        // The first page holds 20 items, newest first, so video 25 leads.
        waitUntil(() -> videos.getRecycleAdapter().getItemCount() == 20);
        RecyclerView list = videos.mRecyclerView;
        // Two spans: the staggered grid lays the videos out in two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("video 25", ((com.alibaba.fastjson.JSONObject) videos.getRecycleAdapter().getValues().get(0)).getString("content"));
        // a tap on a video opens its post
        for (int i = 0; i < list.getChildCount(); i++) {
            // Searches the laid-out rows for the one whose content text is video 25 and clicks it.
            android.widget.TextView content = (android.widget.TextView) list.getChildAt(i).findViewById(net.duohuo.core.R.id.content);
            if (content != null && "video 25".contentEquals(content.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // The click starts ShowDetailActivity with the post id as a string extra.
        android.content.Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(net.duohuo.magappx.circle.show.ShowDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(String.valueOf(last.id), post.getStringExtra("id"));

        // Scrolling far past the end reaches the bottom. Reporting the idle scroll state then
        // loads the next page, bringing the count from 20 to 25.
        list.scrollBy(0, 100000);
        assertFalse(list.canScrollVertically(1));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> videos.getRecycleAdapter().getItemCount() == 25);

        // A newer video post appears only after a refresh.
        server.forumShow.post(circle, alice, "video 26", "http://pic.example/26.jpg").video = "http://video.example/26.mp4";
        list.scrollBy(0, -100000);
        assertFalse(list.canScrollVertically(-1));
        // The pull is 100 dp converted to pixels, for example 100 × 2.0 = 200 px; it runs from y =
        // 10 down to 10 + pull.
        float pull = 100 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 10 + pull, 0));
        // The refresh reloads the first page: 20 items again, with video 26 now on top.
        waitUntil(() -> videos.getRecycleAdapter().getItemCount() == 20
                && "video 26".equals(((com.alibaba.fastjson.JSONObject) videos.getRecycleAdapter().getValues().get(0)).getString("content")));
    }
}
