/*
 * Exercises the user centre end to end against the local server, from the centre's head through
 * profile, settings, accounts, security, privacy, notifications, black list, card wallet,
 * chat-sent cards, red packets, people search, member lists, own posts, a fan's home and picture
 * uploads. Each test sets server state first, then drives real activities by clicks, action-sheet
 * rows and dialog buttons, following each started screen and waiting for asynchronous replies. A
 * child screen's result reaches its caller only when a test hands it back with back. The static
 * helpers at the top are imported by UserCentreChecksTest as well.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;

import localserver.User;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.TextSizeShowActivity;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;
import net.duohuo.magappx.main.user.tool.SendTicketActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class UserCentreJobsTest extends UserCentreTestCase {
    /** Hands the result done finished with back to from, as the system does. */
    static void back(Activity from, Activity done) {
        // Robolectric matches the request intent against what from started for a result, so from
        // must have started done's class that way, and done must already have set its result,
        // usually by finishing.
        shadowOf(from).receiveResult(new Intent(from, done.getClass()), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Picks the row of the action sheet showing now. */
    static void sheet(int row) {
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Rows are counted from 0 among the children of the sheet's items container, so sheet(1)
        // picks the second row.
        tap(((ViewGroup) sheet.findViewById(R.id.items)).getChildAt(row));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, checking a view
     * before its children and children in order; it returns null when nothing matches, which
     * callers wait on as not drawn yet.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row i (headers not counted) as the list shows it, once laid out. */
    static View row(ListView list, int i) {
        // A list in a test has not been laid out and so has no row views; a fixed 1080 by 3000
        // measure and layout makes it create the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // Children are only the visible views, headers included, so the index adds the header
        // count and subtracts the first visible position: with one header and nothing scrolled,
        // row 0 is child 1. A row outside the laid-out height gives null.
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }

    /**
     * Unwraps the header wrapper so getCount counts data rows only; a list without headers or
     * footers returns its adapter as it is.
     */
    static ListAdapter adapter(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /**
     * Confirms the latest alert dialog by its positive button, as the removal, cache and logout
     * prompts need.
     */
    static void ok() {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The class of the screen from started last, without creating it. */
    static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk the
        // started screens in the order they were started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static ListView list(Activity activity) {
        // The cast fails if the screen's listview id is not a ListView.
        return (ListView) activity.findViewById(R.id.listview);
    }

    /**
     * Sets the text directly, with no focus or key events; text watchers still see the change,
     * which the red packet total relies on.
     */
    static void edit(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A missing view or one that is not a TextView throws here instead of giving an empty string.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The data of the server's reply to a GET of url, as a screen would get it. */
    com.alibaba.fastjson.JSONObject get(String url) {
        // A one-element array lets the anonymous callback pass its reply out of this method.
        final com.alibaba.fastjson.JSONObject[] reply = {null};
        net.duohuo.core.net.Net.url(url).get(new net.duohuo.core.net.Task<net.duohuo.core.net.Result>() {
            @Override
            public void onResult(net.duohuo.core.net.Result result) {
                reply[0] = result.json();
            }
        });
        // Polls until the callback has run, so the reply is read on the test thread; callers pick
        // code or data from it.
        waitUntil(() -> reply[0] != null);
        return reply[0];
    }

    /** The one colour of a picked picture. */
    static final int PICTURE = 0xFF2E7D32;

    /**
     * Writes a 300 by 200 PNG filled with PICTURE to picked.png in the cache directory,
     * overwriting any earlier one; PNG is lossless, so the quality of 100 is ignored and every
     * pixel keeps the colour.
     */
    static File picture() throws Exception {
        File file = new File(FileUtil.getCacheDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Logged out, the head shows prompts and hides box1; the server user is then built and alice
     * logs in from the centre itself.
     */
    @Test
    public void theUserCentreShowsItsHeadLoggedOutThenLoggedInAndOpensItsScreens() {
        IndexTabActivity main = launch();
        tap(findText(main.getWindow().getDecorView(), "我的"));
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UserInfoActivity centre = screen.get();
        View top = centre.headView.getRootView();
        assertEquals("点击登录", text(top, R.id.name));
        assertEquals("登录后查看更多", text(top, R.id.signature));
        assertEquals(View.GONE, top.findViewById(R.id.box1).getVisibility());
        click(centre, R.id.card_package);
        me = server.addUser("alice", "pw");
        me.sign = "你好";
        me.score = 120;
        // follow(a, b) makes a follow b: bob and carol follow alice and she follows dave, which
        // the head shows as 2 fans and 1 followed.
        server.chat.follow(server.addUser("bob", "pw"), me);
        server.chat.follow(server.addUser("carol", "pw"), me);
        server.chat.follow(me, server.addUser("dave", "pw"));
        logIn(centre, "alice", "pw");
        // The pause and resume after logging in come before the wait for alice's name on the head.
        screen.pause().resume();
        waitUntil(() -> "alice".equals(text(top, R.id.name)));
        assertEquals("你好", text(top, R.id.signature));
        assertEquals(View.VISIBLE, top.findViewById(R.id.box1).getVisibility());
        assertEquals("2", text(top, R.id.fans_count));
        assertEquals("1", text(top, R.id.attention_count));
        assertEquals("新手上路", text(top, R.id.level_name));
        assertEquals("120", text(top, R.id.coin_number));
        tap(top.findViewById(R.id.coin_layout));
        // Coins open a web page whose URL ends with the score view for this user's id.
        assertTrue(follow(centre, BaseWebActivity.class).getIntent().getStringExtra("url").endsWith("scoreview?user_id=" + me.id));
        tap(top.findViewById(R.id.fans_layout));
        // Each check goes through started, which takes one intent off the queue, so every click
        // must be paired with its check in this order.
        assertEquals(net.duohuo.magappx.chat.activity.FansActivity.class.getName(), started(centre));
        click(centre, R.id.my_posts);
        assertEquals(UserReplyActivity.class.getName(), started(centre));
        click(centre, R.id.card_package);
        assertEquals(CardPackageActivity.class.getName(), started(centre));
        click(centre, R.id.card_record);
        assertEquals(CardRecordActivity.class.getName(), started(centre));
        click(centre, R.id.setting);
        assertEquals(SettingActivity.class.getName(), started(centre));
    }

    /**
     * Both server switches are set before the screens load, ahead of the label and certification
     * rows this test opens later.
     */
    @Test
    public void myProfileChangesSexBirthdaySignatureTagsAndAvatar() throws Exception {
        server.config("isOpenMyTag", true);
        server.config("isOpenCert", true);
        server.userCentre.tagGroup("运动", "跑步", "游泳");
        IndexTabActivity main = loggedIn("alice");
        UserInfoActivity centre = centre(main);
        waitUntil(() -> "alice".equals(text(centre.headView.getRootView(), R.id.name)));
        tap(centre.headView.getRootView().findViewById(R.id.userlayout));
        final UserDetailActivity detail = follow(centre, UserDetailActivity.class);
        waitUntil(() -> "alice".equals(text(detail, R.id.name)));
        assertEquals("暂无签名", text(detail, R.id.signature));
        assertEquals("保密", text(detail, R.id.sex));
        assertEquals("未设置", text(detail, R.id.label));

        click(detail, R.id.sex_line);
        // Row 1 of the sex sheet; the screen then shows the new sex and the server stores it as
        // "2".
        sheet(1);
        waitUntil(() -> "女".equals(text(detail, R.id.sex)));
        assertEquals("2", me.sex);

        click(detail, R.id.birth_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 4 is May, and the screen and server both give 1990-5-6, without
        // leading zeros.
        date.updateDate(1990, 4, 6);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "修改成功!".equals(toast()) && "1990-5-6".equals(text(detail, R.id.birth_date)));
        assertEquals("1990-5-6", me.birth);
        // a date after today is refused, and not shown after the next change
        click(detail, R.id.birth_layout);
        DatePickerDialog later = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // January 1st of next year is after today on any day the test runs.
        later.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);
        tap(later.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("选择时间不能大于当前时间", toast());
        // A later accepted change forces another round trip, after which the shown and stored
        // birthday still hold the accepted date.
        click(detail, R.id.sex_line);
        sheet(0);
        waitUntil(() -> "男".equals(text(detail, R.id.sex)));
        assertEquals("1990-5-6", text(detail, R.id.birth_date));
        assertEquals("1990-5-6", me.birth);

        click(detail, R.id.signature_layout);
        SimpleEditActivity edit = follow(detail, SimpleEditActivity.class);
        edit.contentV.setText("你好");
        click(edit, R.id.navi_action_text);
        waitUntil(edit::isFinishing);
        // The edit screen's result reaches the detail screen only through back, after which the
        // new signature shows.
        back(detail, edit);
        waitUntil(() -> "你好".equals(text(detail, R.id.signature)));

        click(detail, R.id.label_layout);
        UserLabelActivity label = follow(detail, UserLabelActivity.class);
        waitUntil(() -> findText(label.getWindow().getDecorView(), "游泳") != null);
        // Tags are picked by their text, so the test first waits until the server's tag group has
        // been drawn.
        tap(findText(label.getWindow().getDecorView(), "游泳"));
        click(label, R.id.navi_action_text);
        waitUntil(label::isFinishing);
        back(detail, label);
        // The label row reports how many tags are chosen, here one.
        waitUntil(() -> "已选1个".equals(text(detail, R.id.label)));

        click(detail, R.id.authentication_layout);
        follow(detail, UserAuthenticationActivity.class);

        click(detail, R.id.avatar_layout);
        sheet(1);
        follow(detail, PicPickAlbumActivity.class);
        // The album's result is a JSON array of paths as a string, here holding the one picture.
        Intent picked = new Intent().putExtra("result", "[\"" + picture().getAbsolutePath() + "\"]");
        shadowOf(detail).receiveResult(new Intent(detail, PicPickAlbumActivity.class), Activity.RESULT_OK, picked);
        ImageZoomActivity zoom = follow(detail, ImageZoomActivity.class);
        // Confirming the zoom sets its result; once back hands it to the detail screen, the server
        // user's head becomes an upload URL and the stored preference follows it.
        click(zoom, R.id.navi_action_text);
        back(detail, zoom);
        waitUntil(() -> me.head.startsWith("http://app.example/upload/"));
        waitUntil(() -> me.head.equals(Ioc.get(UserPreference.class).getHead()));
        assertEquals("图片上传成功!", toast());
    }

    @Test
    public void settingsProtectEyesSizeTextShowAndDeleteBrowseRecordsClearCacheAndLocationAndLogOut() {
        // Stored before launch, so the records screen has one row; the title's markup is expected
        // to be stripped in that row.
        BrowseRecords.browseRecords("<b>春游</b>", "http://site.example/post/1");
        IndexTabActivity main = loggedIn("alice");
        UserInfoActivity centre = centre(main);
        click(centre, R.id.setting);
        SettingActivity setting = follow(centre, SettingActivity.class);

        click(setting, R.id.protect_eye);
        assertTrue(Ioc.get(AppPreference.class).isProtectEye);
        click(setting, R.id.setting_font);
        // RadioGroup.check takes a view id, so check(3) selects the size button whose id is 3,
        // which the preference records as a text zoom of 115.
        TextSizeShowActivity font = follow(setting, TextSizeShowActivity.class);
        ((RadioGroup) font.findViewById(R.id.sizes)).check(3);
        assertEquals(115, Ioc.get(AppPreference.class).textZoom);

        click(setting, R.id.browse_records);
        BrowseRecordsActivity records = follow(setting, BrowseRecordsActivity.class);
        ListView list = (ListView) records.findViewById(R.id.listview);
        View record = row(list, 0);
        assertEquals("春游", ((TextView) record.findViewById(R.id.des)).getText().toString());
        tap(record.findViewById(R.id.des));
        assertEquals("http://site.example/post/1", follow(records, BaseWebActivity.class).getIntent().getStringExtra("url"));
        // Deleting the only record from its row empties the list.
        tap(record.findViewById(R.id.delete));
        assertEquals(0, adapter(list).getCount());

        // A red packet entry is planted so clearing the cache can be seen to empty that
        // preferences file as well.
        setting.getSharedPreferences("red_packet_ticket", 0).edit().putString("t1", "1").commit();
        click(setting, R.id.clear_cache);
        ok();
        waitUntil(() -> "清除成功!".equals(toast()));
        // After clearing, the size shown is 0.0M and the planted file is empty.
        assertEquals("0.0M", text(setting, R.id.cache_size));
        assertTrue(setting.getSharedPreferences("red_packet_ticket", 0).getAll().isEmpty());

        click(setting, R.id.clean_exit);
        waitUntil(() -> "位置信息已清除".equals(toast()));

        // Logging out is confirmed on a dialog; afterwards the login check, the stored name and
        // the server agree the session is gone, the server replying not_login to the detail
        // request.
        click(setting, R.id.logout);
        ok();
        assertTrue(setting.isFinishing());
        assertFalse(UserApi.checkLogin());
        assertNull(Ioc.get(UserPreference.class).getName());
        assertEquals("not_login", get(API.User.userDetailInfo).getString("code"));
    }

    @Test
    public void accountManageAddsAnAccountByNameAndPasswordAndSwitchesToIt() {
        // bob exists only on the server at first; his head URL is checked once the app switches to
        // him.
        User bob = server.addUser("bob", "pw2");
        bob.head = "http://pic.example/bob.jpg";
        IndexTabActivity main = loggedIn("alice");
        UserInfoActivity centre = centre(main);
        click(centre, R.id.setting);
        SettingActivity setting = follow(centre, SettingActivity.class);
        click(setting, R.id.avatar_layout);
        AccountManageActivity accounts = follow(setting, AccountManageActivity.class);
        ListView list = list(accounts);
        // Only the logged-in account is listed to begin with.
        waitUntil(() -> adapter(list).getCount() == 1);

        click(accounts, R.id.navi_action_text);
        AddAccountLoginActivity add = follow(accounts, AddAccountLoginActivity.class);
        click(add, R.id.login);
        assertEquals("请输入用户名", toast());
        edit(add, R.id.name, "bob");
        click(add, R.id.login);
        assertEquals("请输入密码", toast());
        edit(add, R.id.password, "wrong");
        click(add, R.id.login);
        // a refused password ends the loading, so the screen takes the next try
        waitUntil(() -> add.findViewById(R.id.login_icon).getVisibility() != View.VISIBLE);
        edit(add, R.id.password, "pw2");
        // The show toggle switches the password field to a visible transformation.
        click(add, R.id.password_show_or_hide);
        assertTrue(((TextView) add.findViewById(R.id.password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(add, R.id.login);
        waitUntil(add::isFinishing);
        back(accounts, add);
        waitUntil(() -> adapter(list).getCount() == 2);
        assertEquals("bob", text(row(list, 1), R.id.name));
        // Adding bob lists him without switching to him: the stored user is still alice.
        assertEquals(me.id, Ioc.get(UserPreference.class).getUserId());

        // performItemClick takes the position with headers counted, so row 1 is the header count
        // plus 1; switching changes the stored user, the stored head and the account the server
        // answers for.
        list.performItemClick(row(list, 1), list.getHeaderViewsCount() + 1, 0);
        waitUntil(() -> Ioc.get(UserPreference.class).getUserId() == bob.id);
        assertEquals(bob.head, Ioc.get(UserPreference.class).getHead());
        assertEquals(bob.id, get(API.User.userDetailInfo).getJSONObject("data").getIntValue("user_id"));
        // the accounts added together list each other, so alice is reached again
        waitUntil(() -> "alice".equals(text(row(list, 1), R.id.name)));
        assertEquals("bob", text(row(list, 0), R.id.name));
        list.performItemClick(row(list, 1), list.getHeaderViewsCount() + 1, 0);
        // After the switch, row 1 holds alice again, so the same click switches back.
        waitUntil(() -> Ioc.get(UserPreference.class).getUserId() == me.id);
    }

    @Test
    public void securityPrivacyAndNotificationScreensShowAndChangeTheirSettings() {
        // Role 3 is set on the server before the privacy screen loads, and that screen marks time
        // option index 3; choosing monthLayout later sets the role to 2.
        IndexTabActivity main = loggedIn("alice");
        me.activityRole = 3;
        UserInfoActivity centre = centre(main);
        click(centre, R.id.setting);
        SettingActivity setting = follow(centre, SettingActivity.class);

        click(setting, R.id.account_security_layout);
        AccountSecurityActivity security = follow(setting, AccountSecurityActivity.class);
        waitUntil(() -> "alice".equals(text(security, R.id.name)));
        assertEquals("未绑定", text(security, R.id.phone));
        assertEquals("未绑定", text(security, R.id.qqstatue));
        click(security, R.id.bindqqLayout);
        // Binding QQ through the row sets an openid on the server user.
        waitUntil(() -> "已绑定".equals(text(security, R.id.qqstatue)));
        assertTrue(me.qqOpenid != null);
        click(security, R.id.change_phone_layout);
        ChangePhoneActivity phone = follow(security, ChangePhoneActivity.class);
        edit(phone, R.id.phone, "13900000002");
        click(phone, R.id.code_get);
        // The code the server issued for that number is typed back in.
        waitUntil(() -> server.lastCode("13900000002") != null);
        edit(phone, R.id.code, server.lastCode("13900000002"));
        click(phone, R.id.login);
        waitUntil(phone::isFinishing);
        // The security screen is opened again so the new number is read from the server; the user
        // id stays the same, so changing the phone did not switch accounts.
        click(setting, R.id.account_security_layout);
        AccountSecurityActivity after = follow(setting, AccountSecurityActivity.class);
        waitUntil(() -> "13900000002".equals(text(after, R.id.phone)));
        assertEquals(me.id, Ioc.get(UserPreference.class).getUserId());

        click(setting, R.id.privacy_setting_layout);
        PrivacySettingActivity privacy = follow(setting, PrivacySettingActivity.class);
        // Waiting on the time icon makes sure the settings have loaded before the visibility icons
        // are read.
        waitUntil(() -> privacy.timeIconVs[3].getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, privacy.allSeeIcon.getVisibility());
        // Fans-only visibility stores homeVisible 2 and takes the mark off the all-see option.
        click(privacy, R.id.fans_see_layout);
        waitUntil(() -> privacy.fansSeeIcon.getVisibility() == View.VISIBLE);
        assertEquals(2, me.homeVisible);
        assertEquals(View.INVISIBLE, privacy.allSeeIcon.getVisibility());
        click(privacy, R.id.chat_apply);
        waitUntil(() -> me.privacyChat == 1);
        click(privacy, R.id.monthLayout);
        waitUntil(() -> me.activityRole == 2);
        click(privacy, R.id.blacklist_layout);
        follow(privacy, BlackListActivity.class);

        click(setting, R.id.info_alert_layout);
        InfoNotificationActivity notice = follow(setting, InfoNotificationActivity.class);
        // Comment notifications load as on; turning them off and turning push off disables the
        // money switch.
        waitUntil(() -> notice.commentNotify.isChecked());
        click(notice, R.id.comment_notify);
        click(notice, R.id.info_push);
        assertFalse(notice.moneyNotify.isEnabled());
        // A second notification screen loads again: comment and push stay off, the group switch is
        // disabled too, and chat privacy still reads on.
        click(setting, R.id.info_alert_layout);
        InfoNotificationActivity again = follow(setting, InfoNotificationActivity.class);
        waitUntil(() -> again.privacyChatV.isChecked());
        assertFalse(again.commentNotify.isChecked());
        assertFalse(again.infoPushV.isChecked());
        assertFalse(again.groupNotify.isEnabled());
    }

    @Test
    public void blackListShowsBlockedUsersOpensOneAndRemovesOneAfterConfirming() {
        IndexTabActivity main = loggedIn("alice");
        User bob = server.addUser("bob", "pw");
        server.userCentre.block(me, bob);
        server.userCentre.block(me, server.addUser("carol", "pw"));
        UrlScheme.toUrl(main, "community://privacySetting");
        PrivacySettingActivity privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.blacklist_layout);
        BlackListActivity black = follow(privacy, BlackListActivity.class);
        waitUntil(() -> adapter(black.listview).getCount() == 2);
        View row = row(black.listview, 0);
        assertEquals("bob", text(row, R.id.name));
        int at = black.listview.getHeaderViewsCount();
        // A position equal to the header count is the first data row, bob, whose home opens with
        // his id.
        black.listview.performItemClick(row, at, 0);
        assertEquals(String.valueOf(bob.id), follow(black, UserHomeActivity.class).getIntent().getStringExtra("userId"));
        // The long click asks for confirmation; after ok the server drops bob and carol is left
        // alone at row 0.
        black.listview.getOnItemLongClickListener().onItemLongClick(black.listview, row, at, 0);
        ok();
        waitUntil(() -> "移除成功".equals(toast()));
        assertEquals(1, adapter(black.listview).getCount());
        assertEquals("carol", text(row(black.listview, 0), R.id.name));
    }

    @Test
    public void cardWalletListsUsableAndUsedCardsCouponsAndCardRecords() {
        IndexTabActivity main = loggedIn("alice");
        // The last argument shows as the number, x2 for the gold card; the card with 0 appears
        // only after text_right switches the list, and the kind-1 entry lands in the coupon list.
        server.userCentre.hold(me, 2, "金卡", "咖啡店", 2);
        server.userCentre.hold(me, 2, "旧卡", "咖啡店", 0);
        server.userCentre.hold(me, 1, "满减券", "面包店", 3);
        UserInfoActivity centre = centre(main);
        click(centre, R.id.card_package);
        CardPackageActivity wallet = follow(centre, CardPackageActivity.class);
        click(wallet, R.id.card);
        CardlistActivity cards = follow(wallet, CardlistActivity.class);
        waitUntil(() -> adapter(cards.listV).getCount() == 1);
        View card = row(cards.listV, 0);
        assertEquals("金卡", text(card, R.id.name));
        assertEquals("x2", text(card, R.id.number));
        tap(card);
        assertTrue(follow(cards, BaseWebActivity.class).getIntent().getStringExtra("url").contains("cardView?id="));
        click(cards, R.id.text_right);
        waitUntil(() -> adapter(cards.listV).getCount() == 1);
        assertEquals("旧卡", text(row(cards.listV, 0), R.id.name));

        click(wallet, R.id.ticket);
        TicketlistAcitivity tickets = follow(wallet, TicketlistAcitivity.class);
        waitUntil(() -> adapter(tickets.listV).getCount() == 1);
        assertEquals("满减券", text(row(tickets.listV, 0), R.id.name));

        click(centre, R.id.card_record);
        CardRecordActivity record = follow(centre, CardRecordActivity.class);
        // The record lists all three held items; the gold card row has a card picture and the
        // third row has none.
        waitUntil(() -> adapter(record.listView).getCount() == 3);
        View gold = row(record.listView, 0);
        assertEquals("金卡", text(gold, R.id.shopname));
        assertEquals("咖啡店", text(gold, R.id.carddes));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.cardpic).getVisibility());
        assertEquals(View.GONE, row(record.listView, 2).findViewById(R.id.cardpic).getVisibility());
        tap(gold.findViewById(R.id.layout));
        assertTrue(follow(record, BaseWebActivity.class).getIntent().getStringExtra("url").contains("cardView?id="));
    }

    @Test
    public void aCardSentFromTheChatIsClaimedByTheOtherUserFromItsMessage() {
        IndexTabActivity main = loggedIn("alice");
        User bob = server.addUser("bob", "pw");
        server.userCentre.hold(me, 2, "金卡", "咖啡店", 2);
        server.userCentre.hold(me, 1, "满减券", "面包店", 3);
        // In a one-to-one chat the wallet hides the shopping mall ticket row.
        ChatView chat = chat(main, "id=" + bob.id);
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 2, 2);
        CardPackageActivity wallet = follow(chat, CardPackageActivity.class);
        assertEquals(View.GONE, wallet.shoppingMallTicketV.getVisibility());
        click(wallet, R.id.ticket);
        SelectTicketActivity selectTicket = follow(wallet, SelectTicketActivity.class);
        waitUntil(() -> adapter(list(selectTicket)).getCount() == 1);
        // The coupon list is only checked for its one entry and then closed, so the card path
        // starts from the wallet again.
        selectTicket.finish();
        click(wallet, R.id.card);
        SelectCardActivity select = follow(wallet, SelectCardActivity.class);
        waitUntil(() -> adapter(list(select)).getCount() == 1);
        tap(row(list(select), 0));
        SendTicketActivity send = follow(select, SendTicketActivity.class);
        assertEquals("发会员卡", text(send, R.id.navi_title));
        edit(send, R.id.num, "1");
        edit(send, R.id.des, "送你");
        click(send, R.id.send);
        // Sending finishes the select and send screens and the wallet, whose result carries the
        // card as JSON under cardinfor.
        waitUntil(wallet::isFinishing);
        assertTrue(select.isFinishing() && send.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
        com.alibaba.fastjson.JSONObject info = com.alibaba.fastjson.JSON.parseObject(shadowOf(wallet).getResultIntent().getStringExtra("cardinfor"));
        assertEquals("送你", info.getString("des"));
        assertEquals(me.id, info.getIntValue("user_id"));
        // The wallet's result handed to the chat posts one message of type card.
        back(chat, wallet);
        waitUntil(() -> server.chat.messages.size() == 1);
        assertEquals("card", server.chat.messages.get(0).getString("msg_type"));

        new UserApi(main).logout();
        logInAs(main, "bob", "pw");
        ChatView bobs = chat(main, "id=" + me.id);
        // The recycler may not exist yet, so the wait checks for it before counting messages.
        waitUntil(() -> bobs.findViewById(R.id.chat_main_recyclerView) != null
                && ((RecyclerView) bobs.findViewById(R.id.chat_main_recyclerView)).getAdapter().getItemCount() == 1);
        View card = message(bobs, 0).findViewById(R.id.chat_bubble_left);
        assertEquals("金卡", text(card, R.id.bubble_card_title));
        card.performClick();
        // The opened card shows the sender and the note; claiming ends with RESULT_OK and opens
        // the receive page for the sent card's id.
        TicketOpenActivity open = follow(bobs, TicketOpenActivity.class);
        assertEquals("alice", text(open, R.id.name));
        assertEquals("送你", text(open, R.id.des));
        click(open, R.id.getticket);
        waitUntil(open::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
        assertTrue(follow(open, BaseWebActivity.class).getIntent().getStringExtra("url").endsWith("receiveCardView?id=" + info.getString("id")));
    }

    @Test
    public void redPacketTakesAmountCountAndMessageOpensItsPaymentAndStaysUnpaid() {
        IndexTabActivity main = loggedIn("alice");
        ChatView chat = chat(main, "id=" + server.addUser("bob", "pw").id);
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 3, 3);
        // The red packet screen is built with a controller so the test can pause and resume it
        // later.
        ActivityController<RedPackSendActivity> screen = Robolectric.buildActivity(RedPackSendActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        RedPackSendActivity pack = screen.get();
        edit(pack, R.id.money, "8.8");
        edit(pack, R.id.num, "3");
        edit(pack, R.id.des, "新年快乐");
        // On tab 0 the total is the entered amount, ¥8.80; tab 1 multiplies it by the count, 8.8 ×
        // 3 = ¥26.40.
        assertEquals("¥8.80", text(pack, R.id.money_all));
        tap(((ViewGroup) pack.findViewById(R.id.tab)).getChildAt(1));
        assertEquals("¥26.40", text(pack, R.id.money_all));
        click(pack, R.id.to_pay);
        // The payment page starts after a server round trip, so the test peeks, without taking the
        // intent, until it is there.
        waitUntil(() -> shadowOf(pack).peekNextStartedActivity() != null);
        String payUrl = follow(pack, BaseWebActivity.class).getIntent().getStringExtra("url");
        // Coming back from the payment page without paying shows the unpaid toast and keeps the
        // form open.
        screen.pause().resume();
        waitUntil(() -> "红包未支付".equals(toast()));
        assertFalse(pack.isFinishing());
        // The pay URL's query string is passed unchanged to the pay check, whose data shows the
        // order as sent: the summed 26.40, count 3, message, type 2 and not paid.
        com.alibaba.fastjson.JSONObject order = get(API.Common.checkPaySuccess + "?" + payUrl.split("\\?")[1]).getJSONObject("data");
        assertEquals("26.40 3 新年快乐 2 false", order.getString("money") + " " + order.get("num") + " " + order.get("des")
                + " " + order.get("type") + " " + order.get("paid"));
    }

    @Test
    public void peopleByInterestTagOrCertificationClassFilteredBySex() {
        // bob and carol choose the same tag, but only carol is set to sex "2" and certified, so
        // she is the one left by each narrower list.
        server.userCentre.tagGroup("爱好", "篮球", "摄影", "旅行");
        server.userCentre.chooseTag(server.addUser("bob", "pw"), "篮球");
        User carol = server.addUser("carol", "pw");
        carol.sex = "2";
        server.userCentre.chooseTag(carol, "篮球");
        server.userCentre.certify("职业认证", "医生", carol);
        // The app starts logged out and logs in from the tag list screen itself, after which the
        // list loads.
        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://findtaglist?type=1");
        InterestSearchUserActivity tags = follow(main, InterestSearchUserActivity.class);
        me = server.addUser("alice", "pw");
        logIn(tags, "alice", "pw");
        waitUntil(() -> adapter(tags.listview).getCount() == 1);
        assertEquals("全部标签", text(tags, R.id.navi_title));
        View row = row(tags.listview, 0);
        assertEquals("爱好", text(row, R.id.text));
        // label_2 shows the group's second tag; label_1 shows its first, which opens the people
        // who chose it.
        assertEquals("摄影", text(row, R.id.label_2));
        tap(row.findViewById(R.id.label_1));
        LabelSearchUserActivity people = follow(tags, LabelSearchUserActivity.class);
        waitUntil(() -> adapter(people.listview).getCount() == 2);
        assertEquals(" “ 篮球 ” 标签", text(people, R.id.label));
        click(people, R.id.screen);
        // The filter dialog's woman option leaves only carol.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sex_woman));
        waitUntil(() -> adapter(people.listview).getCount() == 1);
        assertEquals("carol", text(row(people.listview, 0), R.id.name));

        // type=2 lists certification classes in place of tags, and the doctors class opens in the
        // same people screen.
        UrlScheme.toUrl(main, "community://findtaglist?type=2");
        InterestSearchUserActivity certs = follow(main, InterestSearchUserActivity.class);
        waitUntil(() -> adapter(certs.listview).getCount() == 1);
        assertEquals("全部认证分类", text(certs, R.id.navi_title));
        tap(row(certs.listview, 0).findViewById(R.id.label_1));
        LabelSearchUserActivity doctors = follow(certs, LabelSearchUserActivity.class);
        waitUntil(() -> adapter(doctors.listview).getCount() == 1);
        assertEquals(" “ 医生 ” 标签", text(doctors, R.id.label));
    }

    @Test
    public void memberListShowsOnlineThenNewestUsers() {
        IndexTabActivity main = loggedIn("alice");
        server.addUser("bob", "pw");
        UrlScheme.toUrl(main, "community://activeUserList");
        MemberListActivity members = follow(main, MemberListActivity.class);
        // The online list first holds only the logged-in alice; nearby_people switches to the
        // newest users, where bob, added after her, comes first with the new-registration label.
        waitUntil(() -> adapter(members.listView).getCount() == 1);
        assertEquals("alice", text(row(members.listView, 0), R.id.name));
        click(members, R.id.nearby_people);
        waitUntil(() -> adapter(members.listView).getCount() == 2);
        assertEquals("bob", text(row(members.listView, 0), R.id.name));
        assertEquals("新注册", text(row(members.listView, 0), R.id.time));
    }

    @Test
    public void myPostsAndRepliesOpenTheirContent() {
        IndexTabActivity main = loggedIn("alice");
        // One post with one reply, so the post row counts one comment and shows the applaud label
        // in place of a count.
        int post = server.userCentre.post(me, "第一帖", "摄影圈");
        server.userCentre.reply(me, post, "顶");
        UserInfoActivity centre = centre(main);
        click(centre, R.id.my_posts);
        UserReplyActivity mine = follow(centre, UserReplyActivity.class);
        waitUntil(() -> adapter(mine.listview).getCount() == 1);
        View row = row(mine.listview, 0);
        assertEquals("第一帖", text(row, R.id.title));
        assertEquals("摄影圈", text(row, R.id.theme));
        assertEquals("1", text(row, R.id.comment_count));
        assertEquals("赞", text(row, R.id.applauds_count));
        // The post body opens the post page by its id, and the head opens the author's home.
        tap(row.findViewById(R.id.friend_dynamic_box));
        assertTrue(follow(mine, BaseWebActivity.class).getIntent().getStringExtra("url").endsWith("id=" + post));
        tap(row.findViewById(R.id.head_box));
        assertEquals(String.valueOf(me.id), follow(mine, UserHomeActivity.class).getIntent().getStringExtra("userId"));
        // The replies tab shows the reply under the quoted post title.
        click(mine, R.id.show_layout);
        waitUntil(() -> adapter(mine.listview).getCount() == 1 && adapter(mine.listview) != null
                && row(mine.listview, 0).findViewById(R.id.content) != null);
        assertEquals("原文：第一帖", text(row(mine.listview, 0), R.id.title));
        assertEquals("顶", text(row(mine.listview, 0), R.id.content));
    }

    @Test
    public void aFansHomeShowsHisMerchantCardAndGiftBoxWhichOpenTheirPages() {
        IndexTabActivity main = loggedIn("alice");
        User bob = server.addUser("bob", "pw");
        // bob follows alice, so he is her one fan; his circle, merchant and a post carrying one
        // gift from alice fill his home's merchant card and gift box.
        server.chat.follow(bob, me);
        localserver.ForumShowRoutes.Circle circle = server.forumShow.circle("咖啡圈", bob);
        server.circle.addMerchant(bob, circle, "咖啡店").put("shop_address", "一路1号");
        server.forumShow.post(circle, bob, "新品").gifts.add(new Object[]{me, new Object[]{1, "鲜花", 1}});
        UserInfoActivity centre = centre(main);
        waitUntil(() -> "alice".equals(text(centre.headView.getRootView(), R.id.name)));
        tap(centre.headView.getRootView().findViewById(R.id.fans_layout));
        net.duohuo.magappx.chat.activity.FansActivity fans = follow(centre, net.duohuo.magappx.chat.activity.FansActivity.class);
        ListView fanList = (ListView) fans.findViewById(R.id.fans_listView);
        waitUntil(() -> adapter(fanList).getCount() == 1);
        tap(row(fanList, 0).findViewById(R.id.fans_item));
        UserHomeActivity home = follow(fans, UserHomeActivity.class);
        View business = home.cardView.getRootView();
        waitUntil(() -> "咖啡店".equals(text(business, R.id.merchant_name)));
        assertEquals("bob", text(home, R.id.name));
        assertEquals("一路1号", text(business, R.id.merchant_address));
        View gifts = home.giftView.getRootView();
        assertEquals("TA的真爱粉", text(gifts, R.id.fans));
        // With a gift present the gift box's empty view is hidden.
        assertEquals(View.GONE, gifts.findViewById(R.id.empty_view).getVisibility());
        // The top and more links open bob's ranking and gift pages, and the merchant card opens
        // his home again.
        tap(gifts.findViewById(R.id.top));
        assertTrue(follow(home, BaseWebActivity.class).getIntent().getStringExtra("url").endsWith("rank?user_id=" + bob.id));
        tap(gifts.findViewById(R.id.more));
        assertTrue(follow(home, BaseWebActivity.class).getIntent().getStringExtra("url").endsWith("userGift?user_id=" + bob.id));
        tap(business.findViewById(R.id.bussiness_layout));
        assertEquals(String.valueOf(bob.id), follow(home, UserHomeActivity.class).getIntent().getStringExtra("userId"));
    }

    /**
     * Native graphics mode makes Robolectric decode and draw real pixels, which the final colour
     * check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onMyHomeTheHeadAndBackgroundArePickedZoomedOrCompressedAndUploadedAndTheHeadShowsInTheUserCentre() throws Exception {
        IndexTabActivity main = loggedIn("alice");
        UserHomeActivity home = myHome(main);
        waitUntil(() -> "alice".equals(text(home, R.id.name)));
        Intent picked = new Intent().putExtra("result", "[\"" + picture().getAbsolutePath() + "\"]");
        click(home, R.id.head);
        sheet(1);
        // The album is asked for a single picture.
        assertTrue(follow(home, PicPickAlbumActivity.class).getIntent().getBooleanExtra("single", false));
        shadowOf(home).receiveResult(new Intent(home, PicPickAlbumActivity.class), Activity.RESULT_OK, picked);
        ImageZoomActivity zoom = follow(home, ImageZoomActivity.class);
        click(zoom, R.id.navi_action_text);
        back(home, zoom);
        waitUntil(() -> me.head.startsWith("http://app.example/upload/"));
        // The background is uploaded straight after picking, with no zoom step, and the server
        // records it for alice.
        click(home, R.id.background);
        sheet(1);
        follow(home, PicPickAlbumActivity.class);
        shadowOf(home).receiveResult(new Intent(home, PicPickAlbumActivity.class), Activity.RESULT_OK, picked);
        waitUntil(() -> server.userCentre.backgrounds.containsKey(me));
        assertTrue(server.userCentre.backgrounds.get(me).startsWith("http://app.example/upload/"));

        // A new centre screen shows the uploaded head; once its image is set, pixels must report
        // more than 100 in PICTURE's colour, so the picked picture is what was drawn.
        SimpleDraweeView head = (SimpleDraweeView) centre(main).headView.getRootView().findViewById(R.id.head);
        waitUntil(() -> head.getHierarchy().hasImage());
        assertTrue(pixels(head, PICTURE) > 100);
    }
}
