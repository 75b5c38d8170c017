/*
 * Runs the common components' working flows end to end: downloads and their cache, attachment
 * cleanup, share code words through the clipboard, red packets, the SMS captcha, the notification
 * prompt, share platforms, group chat cards, picture picking and upload, page blocks, comment rows
 * and the comment bar, reply writing, and the login video copy. Each test first sets up server
 * data, then launches the app and drives it with taps and with activity results delivered through
 * Robolectric shadows. It then asserts on both the screen and what the server recorded. The
 * helpers at the end chain these steps: download waits on linkFile's open button, while post and
 * groupList open a page through a link and wait for its list to fill.
 */
package net.duohuo.magappx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import localserver.ChatRoutes;
import localserver.ForumShowRoutes;
import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.ShowJobsTest;
import net.duohuo.magappx.common.activity.AtFansActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.activity.FileDownLoadActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.LoginVideoHelper;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PicCaptchaWindow;
import net.duohuo.magappx.common.view.PushPopupWindow;
import net.duohuo.magappx.common.view.ShareWordOfCommandPopwindow;
import net.duohuo.magappx.common.view.WordOfCommandPopwindow;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.openimui.group.GroupListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the common parts, each run from the app's start against the stand-in server. */
public class CommonJobsTest extends CommonTestCase {

    @Test
    public void aFileAPageLinksDownloadsWithProgressKeepsItsCopyWhileTheLengthMatchesAndOpens() throws Exception {
        // The server returns the URL it serves the file at, which is also the key of the local
        // copy.
        String url = server.common.file("report.pdf", "version one");
        IndexTabActivity main = launch();
        FileDownLoadActivity down = download(main, url);
        assertEquals("report.pdf", text(down, R.id.file_name));
        assertEquals(100, ((ProgressBar) down.findViewById(R.id.down_progress)).getProgress());
        // The cached copy is named by the MD5 of the URL followed by the file name, so downloading
        // the same URL again writes to this same file.
        File copy = new File(FileUtil.getCacheDir(), MD5Encoder.encode(url) + "report.pdf");
        assertEquals("version one", read(copy));

        click(down, R.id.open);
        // Open fires a VIEW intent on the cached copy, so its data ends with the file name.
        Intent open = shadowOf(down).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString(), open.getData().toString().endsWith("report.pdf"));

        // same length on the server: the copy is kept; another length: fetched again
        server.common.file("report.pdf", "version two");
        download(main, url);
        assertEquals("version one", read(copy));
        server.common.file("report.pdf", "the third version");
        download(main, url);
        assertEquals("the third version", read(copy));
    }

    @Test
    public void anOaAttachmentIsDeletedOnTheServerOnceDownloaded() {
        String aid = server.common.attachment("notice.doc", "meeting at nine");
        // The attachments map goes from attachment id to URL, and the server removes the entry
        // when it deletes the attachment.
        String url = server.common.attachments.get(aid);
        IndexTabActivity main = launch();
        FileDownLoadActivity down = linkFile(main, url);
        waitUntil(() -> down.findViewById(R.id.open).getVisibility() == View.VISIBLE);
        // This waits for the download to finish first, so the deletion is seen to follow the
        // download rather than race it.
        waitUntil(() -> !server.common.attachments.containsKey(aid));
    }

    @Test
    public void theShareCodeWordIsFetchedCopiedAndOpensTheChosenAppThenReadsBackAsItsCard() {
        User bob = server.addUser("bob", "pw");
        server.meet.profile(bob, "nickname", "Bob", "birthday", "1995-05-01");
        server.config("ksw_app_key", "1");
        // The controller is kept so the main activity can be paused and stopped once the friend
        // page is up, which leaves that page as the one in the foreground.
        ActivityController<IndexTabActivity> app = Robolectric.buildActivity(IndexTabActivity.class).setup();
        IndexTabActivity main = app.get();
        // bob's making-friends page offers his code word in its menu
        UrlScheme.toUrl(main, "community://meetHome?userId=" + bob.id);
        // Robolectric does not launch started activities by itself, so the page is built from the
        // intent the link started.
        ActivityController<FriendIndexActivity> home = Robolectric.buildActivity(FriendIndexActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        FriendIndexActivity page = home.get();
        app.pause().stop();
        // The menu is only used after the profile has loaded and filled the name and age line.
        waitUntil(() -> !text(page, R.id.name_age).isEmpty());
        click(page, R.id.navi_action_icon);
        // The tap opens a second popup, so the latest popup is read again afterwards instead of
        // reusing the menu.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.word_of_command));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ShareWordOfCommandPopwindow);
        View content = pop.getContentView();
        waitUntil(() -> "口令复制成功！".equals(text(content, net.duohuo.core.R.id.title)));
        String word = text(content, net.duohuo.core.R.id.content);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The word shown and the clipboard's first item must match, which proves the copy.
        assertEquals(word, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(content.findViewById(R.id.wx_friend));
        // The friend button starts the chat app's package instead of sharing in-app.
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());

        // back from WeChat, the app reads the copied word (discernCodeWord) and shows its card, which opens the link
        home.pause().stop();
        home.restart().resume();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof WordOfCommandPopwindow);
        PopupWindow cardPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(cardPop.isShowing());
        assertEquals("Bob的交友主页", text(cardPop.getContentView(), net.duohuo.core.R.id.content));
        // The clipboard is emptied after it is read, so the same word does not raise its card
        // again on the next resume.
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(cardPop.getContentView().findViewById(R.id.look));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The card's link carries bob's id as user_id and opens in BaseWebActivity.
        assertEquals("http://app.example/meet/home?user_id=" + bob.id, web.getStringExtra("url"));
    }

    @Test
    public void aRedPacketAPageOffersGivesOneShareAUserAndSaysWhenNoneAreLeft() {
        // The packet holds a single share, so the first user to open it empties it.
        server.common.redPacket("show", "12", 1);
        server.addUser("alice", "secret");
        server.addUser("bob", "secret");
        IndexTabActivity main = launch();
        logInAs(main, "alice", "secret");
        BaseWebActivity web = page(main);
        web.webobj.redPacket(PACKET);
        PopupWindow pop = redPacket();
        assertEquals("carol", text(pop.getContentView(), R.id.name));
        assertEquals("恭喜发财", text(pop.getContentView(), R.id.des));
        tap(pop.getContentView().findViewById(R.id.open));
        // Granting a share tells the page through redPacket with an empty object, and then opens
        // the packet's link.
        waitUntil(() -> "javascript:redPacket({})".equals(lastScript(web)));
        assertEquals("http://app.example/redpacket/12", shadowOf(web).getNextStartedActivity().getStringExtra("url"));

        // alice logs out first, so the second grab is made as bob.
        new UserApi(main).logout();
        logInAs(main, "bob", "secret");
        BaseWebActivity late = page(main);
        late.webobj.redPacket(PACKET);
        View content = redPacket().getContentView();
        tap(content.findViewById(R.id.open));
        View detail = content.findViewById(R.id.detail);
        // With no share left, the open tap shows the detail view and the none-left text instead of
        // starting the link. The link is then opened only from detail.
        waitUntil(() -> detail.getVisibility() == View.VISIBLE);
        assertEquals("手慢了，红包派完了", text(content, R.id.des));
        tap(detail);
        assertEquals("http://app.example/redpacket/12", shadowOf(late).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anSmsCodeTheServerHoldsBackForAPictureCodeShowsTheCaptchaWhoseSuccessSendsIt() {
        IndexTabActivity main = launch();
        askCodeNeedingPicture(main, "13800000001");
        // The SMS code is held back until the picture code passes.
        assertNull(server.lastCode("13800000001"));
        PicCaptchaWindow captcha = (PicCaptchaWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = captcha.getContentView();
        // the picture comes from the server, drawn with a new code each time it is loaded
        waitUntil(() -> server.common.captcha() != null);
        String first = server.common.captcha();
        SimpleDraweeView picture = (SimpleDraweeView) root.findViewById(R.id.piccode);
        // its characters show, in the dark colour the server draws them in
        waitUntil(() -> picture.getHierarchy().hasImage());
        // More than 100 pixels must have exactly the colour 0xFF333366, so a blank or failed image
        // cannot pass.
        assertTrue(pixels(picture, 0xFF333366) > 100);
        String shown = picture.getController().toString();
        // A tap reloads the picture: the controller changes and the server draws a new code. That
        // is why the first code is saved before the tap.
        tap(picture);
        assertNotEquals(shown, picture.getController().toString());
        waitUntil(() -> !first.equals(server.common.captcha()));
        ((TextView) root.findViewById(R.id.edit)).setText(server.common.captcha());
        tap(root.findViewById(R.id.next));
        waitUntil(() -> server.lastCode("13800000001") != null);
        assertEquals("验证成功", toast());
        assertFalse(captcha.isShowing());
    }

    @Test
    public void withNotificationsOffTheStartAsksToOpenTheAppsNotificationSettingsOrJustCloses() {
        IndexTabActivity main = launch();
        // Notifications are on by default, so the first start shows no prompt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        main = launch();
        PushPopupWindow push = (PushPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Open starts the app-details settings screen for this package and dismisses the prompt.
        tap(push.getContentView().findViewById(R.id.open));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        assertFalse(push.isShowing());
        main = launch();
        PushPopupWindow again = (PushPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each start with notifications off raises a new prompt instead of reusing the old one.
        assertTrue(again != push && again.isShowing());
        // Tapping the outer layout only closes the prompt and starts nothing.
        tap(again.getContentView().findViewById(R.id.layout));
        assertFalse(again.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPostIsSharedToEachPlatformTheShareConfigOffers() {
        User alice = server.addUser("alice", "secret");
        ForumShowRoutes.Post post = server.forumShow.post(server.forumShow.circle("摄影", alice), alice, "A walk");
        IndexTabActivity main = launch();
        ShowDetailActivity page = post(main, post);
        click(page, R.id.navi_action_icon);
        SharePostPopWindow pop = (SharePostPopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The size is taken first so that only entries added by these taps are compared, whatever
        // earlier tests left in the list.
        int before = ShareAction.SHARED.size();
        for (int id : new int[]{R.id.wx_friend, R.id.circle_friend, R.id.qq, R.id.qq_qzone, R.id.sina}) {
            View button = pop.getContentView().findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            tap(button);
        }
        String url = "http://app.example/show/" + post.id;
        // Entries follow the order of the taps, each pairing a platform name with the post's link.
        assertEquals(Arrays.asList("WEIXIN " + url, "WEIXIN_CIRCLE " + url, "QQ " + url,
                "QZONE " + url, "SINA " + url), ShareAction.SHARED.subList(before, ShareAction.SHARED.size()));
        tap(pop.getContentView().findViewById(R.id.iv_close));
        assertFalse(pop.isShowing());
    }

    /** The post's page, opened as its link opens it, once the post has come. */
    ShowDetailActivity post(Activity from, ForumShowRoutes.Post post) {
        // The page is returned only once its content and as many comment rows as the server holds
        // have loaded, so callers can use it at once.
        UrlSchemeProxy.showView(from).id(post.id).go();
        ShowDetailActivity page = follow(from, ShowDetailActivity.class);
        ListView list = (ListView) page.findViewById(R.id.listview);
        waitUntil(() -> !text(page, net.duohuo.core.R.id.content).isEmpty() && ShowJobsTest.rows(list) == post.comments.size());
        return page;
    }

    @Test
    public void aCardWithANoteIsSentIntoAGroupChatAndAMutedMemberIsTold() throws Exception {
        User alice = server.addUser("alice", "secret");
        User bob = server.addUser("bob", "secret");
        ChatRoutes.Group hikers = server.chat.addGroup(bob, "Hikers", alice);
        IndexTabActivity main = launch();
        logInAs(main, "alice", "secret");
        JSONObject share = new JSONObject().fluentPut("title", "A walk").fluentPut("description", "by the lake")
                .fluentPut("url", "http://app.example/post/3").fluentPut("shareType", 1).fluentPut("toChatUrl", "http://app.example/post/3");
        GroupListActivity list = groupList(main, share);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = pop.getContentView();
        assertEquals(View.VISIBLE, card.findViewById(R.id.view2).getVisibility());
        assertEquals("A walk", text(card, R.id.title1));
        tap(card.findViewById(R.id.des));
        ((TextView) card.findViewById(R.id.des)).setText("look at this");
        // The toast count is saved so the wait is for exactly two new toasts, the last being the
        // share-success one.
        int toasts = ShadowToast.shownToastCount();
        tap(card.findViewById(R.id.confirm));
        // Confirming closes the group list right away, before the send finishes.
        assertTrue(list.isFinishing());
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("分享成功", toast());
        List<ChatMessage> sent = MagappChatCore.getInstance().getConversationService()
                .createConversatinIfNotExist(hikers.chatId, 2).getMessages(0, 10);
        // The card and the typed note arrive as two messages, and the second one ends up SENT.
        assertEquals(2, sent.size());
        assertEquals(ChatMessage.SENT, sent.get(1).status);

        // Muting alice after the first share makes the second attempt fail with one more toast,
        // the share-failed one.
        hikers.muted.add(alice);
        groupList(main, share);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm));
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 3);
        assertEquals("分享失败", toast());
    }

    @Test
    public void aPagePicksAPictureByCameraOrAlbumAndHearsOfItsCompressionAndUpload() throws Exception {
        server.addUser("alice", "secret");
        IndexTabActivity main = launch();
        logInAs(main, "alice", "secret");
        BaseWebActivity web = page(main);
        web.webobj.pickPic();
        ActionSheet sheet = (ActionSheet) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Child 0 of the sheet is the camera entry.
        tap(((ViewGroup) sheet.getContentView().findViewById(R.id.items)).getChildAt(0));
        Intent camera = shadowOf(web).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the fixed path the app reads, and the camera result then comes
        // back with no data.
        File photo = new File(web.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo/default_image.jpg");
        // The photo's length is kept to prove later that the upload was smaller.
        long taken = photograph(photo);
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        // A preview script with inline image data goes out at once, before the upload finishes.
        assertTrue(lastScript(web).startsWith("javascript:cameraPreview({"));
        assertTrue(lastScript(web).contains(";base64,iVBOR"));
        waitUntil(() -> lastScript(web).startsWith("javascript:cameraSuccess("));
        // The regex strips the javascript call around the JSON argument so its aid and url can be
        // read.
        JSONObject uploaded = JSON.parseObject(lastScript(web).replaceAll("^javascript:cameraSuccess\\((.*)\\)$", "$1"));
        byte[] sent = server.common.uploads.get(uploaded.getString("aid"));
        // Fewer bytes reached the server than the photo holds, so the picture was compressed
        // before upload.
        assertTrue(sent.length > 0 && sent.length < taken);
        assertEquals("http://app.example/pic/" + uploaded.getString("aid") + ".jpg", uploaded.getString("url"));

        web.webobj.pickPic();
        sheet = (ActionSheet) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(((ViewGroup) sheet.getContentView().findViewById(R.id.items)).getChildAt(1));
        Intent album = shadowOf(web).getNextStartedActivity();
        assertEquals(PicPickAlbumActivity.class.getName(), album.getComponent().getClassName());
        File small = new File(web.getCacheDir(), "small.jpg");
        Files.write(small.toPath(), new byte[]{1, 2, 3});
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + small + "\"]"));
        waitUntil(() -> lastScript(web).startsWith("javascript:picPickSuccess("));
        String aid = JSON.parseObject(lastScript(web).replaceAll("^javascript:picPickSuccess\\((.*)\\)$", "$1")).getString("aid");
        // All 3 bytes of the tiny album file arrive, so this picture is uploaded without
        // shrinking.
        assertEquals(3, server.common.uploads.get(aid).length);
    }

    @Test
    public void theBlocksOfAPageShowTheirItemsAndOpenTheirLinks() throws Exception {
        // The blocks use fastjson's lenient syntax: keys without quotes and strings in single
        // quotes.
        JSONArray blocks = JSON.parseArray("["
                + "{_type:'banner',style:'3',items:[{pic:'http://app.example/b.jpg',link:'http://app.example/banner'}]},"
                + "{_type:'comb_pic',style:2,items:[{pic:'1.jpg',link:'http://app.example/c1'},{pic:'2.jpg',link:'http://app.example/c2'},"
                + "{pic:'3.jpg',link:'http://app.example/c3'}]},"
                + "{_type:'four_palaces',title:'Picks',title_show:true,more_show:true,more_link:'http://app.example/more',"
                + "items:[{title:'Lake',link:'http://app.example/lake',pics_arr:[{url:'a.jpg'},{url:'b.jpg'}]}]},"
                + "{_type:'icon_name_line',iconPath:'i.png',name:'Tools',des:'all the tools',link:'http://app.example/tools'}]");
        JSONArray tabs = new JSONArray();
        // The blocks are URL-encoded into the link the first tab opens, so the home tab renders
        // them.
        tabs.add(new JSONObject().fluentPut("title", "首页").fluentPut("link", "community://showMultiplelist?circle_index_assembly="
                + URLEncoder.encode(blocks.toJSONString(), "UTF-8")).fluentPut("style", 0));
        server.config("tabs", tabs);
        IndexTabActivity main = launch();
        assertEquals("Picks", text(main, net.duohuo.core.R.id.title));
        // The four_palaces item shows its picture count, 2 here from the two entries in pics_arr.
        assertEquals("2图", ((TextView) ((ViewGroup) main.findViewById(R.id.item1)).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.item1).getVisibility());
        // Only one item is given, so the second slot is kept INVISIBLE rather than GONE, which
        // still holds its space.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.item2).getVisibility());
        assertEquals("all the tools", text(main, net.duohuo.core.R.id.info));
        // Each pair is a view id name and the link suffix its tap must open. The ids are looked up
        // by name through getIdentifier.
        String[][] links = {{"pic", "banner"}, {"secondPic", "c2"}, {"rl_second_pic", "c3"}, {"item1", "lake"}, {"more", "more"},
                {"item_view", "tools"}};
        for (String[] link : links) {
            tap(main.findViewById(main.getResources().getIdentifier(link[0], "id", main.getPackageName())));
            assertEquals("http://app.example/" + link[1], shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        }
        // Opening the lake item also stores a browse record keyed by its link and titled by the
        // item.
        BrowseRecordsDbBean record = Ioc.get(DhDB.class).queryFrist(BrowseRecordsDbBean.class, "url = ?", "http://app.example/lake");
        assertEquals("Lake", record.title);
    }

    @Test
    public void aCommentRowIsLikedAfterLoggingInUnlikedRepliedToAndItsAuthorsOwnIsDeleted() {
        User bob = server.addUser("bob", "secret");
        User alice = server.addUser("alice", "secret");
        JSONObject comment = server.common.comment(bob, "Nice lake");
        IndexTabActivity main = launch();
        CommentDataView row = row(main, comment);
        View view = row.getRootView();
        // A one-element array lets the lambda store the clicked item.
        Object[] replied = {null};
        row.setOnItemClickListener((item, position) -> replied[0] = item);
        assertEquals("bob", text(view, R.id.name));
        assertEquals("Nice lake", text(view, net.duohuo.core.R.id.content));
        // The delete control is hidden because nobody is logged in and the comment is not the
        // viewer's.
        assertEquals(View.GONE, view.findViewById(R.id.more).getVisibility());
        // Liking while logged out goes through login first, and the like lands once alice is in.
        tap(view.findViewById(R.id.applauds_icon));
        logIn(main, "alice", "secret");
        waitUntil(() -> "1".equals(text(view, R.id.applauds_count)));
        assertEquals(1, server.common.comment(comment.getString("id")).getIntValue("applaud_count"));
        tap(view.findViewById(R.id.applauds_count));
        // A second tap takes the like back, and a zero count shows as blank.
        waitUntil(() -> "".equals(text(view, R.id.applauds_count)));
        assertEquals(0, server.common.comment(comment.getString("id")).getIntValue("applaud_count"));
        tap(view.findViewById(R.id.reply_icon));
        assertEquals(comment, replied[0]);
        tap(view.findViewById(R.id.head));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // Both sides are compared as strings, so the test does not depend on the extra's type.
        assertEquals(String.valueOf(bob.id), String.valueOf(home.getExtras().get("userId")));

        JSONObject mine = server.common.comment(alice, "Mine");
        View own = row(main, mine).getRootView();
        // On alice's own comment the more control shows, and confirming its dialog deletes the
        // comment on the server.
        tap(own.findViewById(R.id.more));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "删除成功".equals(toast()));
        assertNull(server.common.comment(mine.getString("id")));
    }

    @Test
    public void theCommentBarShowsThePagesCountsAndTellsThePageOfEachTap() {
        IndexTabActivity main = launch();
        BaseWebActivity web = page(main);
        // The bar's JSON uses lenient syntax, and page with page_count is shown as "2/4".
        web.webobj.setCommentBar("{comment_count:3,applaud_count:5,is_applaud:true,page:2,page_count:4,"
                + "share:{title:'A walk',url:'http://app.example/post/3'}}");
        assertEquals(View.VISIBLE, web.findViewById(R.id.comment_bar).getVisibility());
        assertEquals("3", text(web, R.id.comment_number));
        assertEquals("5", text(web, R.id.zan_number));
        assertEquals("2/4", text(web, R.id.page));
        int[] ids = {R.id.comment, R.id.comment_view, R.id.applauds_icon, R.id.page};
        String[] calls = {"commentBarComment", "commentBarCommentList", "commentBarApplaud", "commentBarPage"};
        for (int i = 0; i < ids.length; i++) {
            click(web, ids[i]);
            // Each tap sends its own callback with an empty object.
            assertEquals("javascript:" + calls[i] + "({})", lastScript(web));
        }
        click(web, R.id.share_icon);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopWindow);

        // A bar given only reply_name switches to the reply layout and hides the normal one.
        web.webobj.setCommentBar("{reply_name:'bob'}");
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_bottom_reply).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.ll_bottom_normal).getVisibility());
        assertEquals("回复 bob", text(web, R.id.reply_name));
    }

    @Test
    public void aReplyIsWrittenWithAFaceAPictureAndAMentionedFanWhoIsKeptAmongTheRecentAndListedUnderItsComment() throws Exception {
        User alice = server.addUser("alice", "secret");
        // This makes bob appear in alice's mention list.
        server.chat.follow(server.addUser("bob", "secret"), alice);
        ForumShowRoutes.Post post = server.forumShow.post(server.forumShow.circle("摄影", alice), alice, "A walk");
        String carols = server.forumShow.comment(post, server.addUser("carol", "secret"), "lovely");
        IndexTabActivity main = launch();
        logInAs(main, "alice", "secret");
        ShowDetailActivity page = post(main, post);
        tap(ShowJobsTest.row((ListView) page.findViewById(R.id.listview), 0).getRootView().findViewById(net.duohuo.core.R.id.content));
        // The intent is only peeked, so follow can still take it while the reference is kept to
        // deliver the composer's result to the page.
        Intent box = shadowOf(page).peekNextStartedActivity();
        CommonCommentActivity write = follow(page, CommonCommentActivity.class);
        assertEquals("回复 carol", text(write, R.id.reply_name));
        // Send stays disabled until there is content.
        assertFalse(write.findViewById(R.id.send).isEnabled());
        EditText content = (EditText) write.findViewById(R.id.contentV);
        content.setText("nice ");
        // The cursor is moved to the end so the face is inserted after "nice ".
        content.setSelection(content.length());
        click(write, R.id.faceV);
        assertEquals(View.VISIBLE, write.findViewById(R.id.faceLayout).getVisibility());
        ((GridView) ((ViewGroup) write.findViewById(R.id.faceLayout)).getChildAt(0)).performItemClick(null, 0, 0);
        click(write, R.id.img);
        Intent album = shadowOf(write).getNextStartedActivity();
        String picked = JSON.toJSONString(Arrays.asList(new File(write.getCacheDir(), "a.jpg").getPath()));
        // The file must exist before the composer counts it, so pic_count reads 1.
        Files.write(new File(write.getCacheDir(), "a.jpg").toPath(), new byte[]{1, 2, 3});
        shadowOf(write).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", picked));
        assertEquals("1", text(write, R.id.pic_count));

        click(write, R.id.at);
        Intent pick = shadowOf(write).peekNextStartedActivity();
        // The same peek-then-follow order keeps the mention request intent for returning the fan
        // list's result.
        AtFansActivity at = follow(write, AtFansActivity.class);
        ListView fans = (ListView) at.findViewById(R.id.listview);
        waitUntil(() -> fans.getChildCount() > 0);
        tap(fans.getChildAt(0).findViewById(R.id.fans_item));
        assertTrue(at.isFinishing());
        shadowOf(write).receiveResult(pick, shadowOf(at).getResultCode(), shadowOf(at).getResultIntent());
        // The mention is added as "@bob " with a trailing space, and the sent content has that
        // space trimmed.
        assertEquals("nice 😀@bob ", content.getText().toString());
        click(write, R.id.send);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertEquals("nice 😀@bob", shadowOf(write).getResultIntent().getStringExtra("content"));
        assertEquals(picked, shadowOf(write).getResultIntent().getStringExtra("pics"));
        // the page uploads the picture and sends it as a reply to carol's comment, which shows it; its replies open below the reply bar
        shadowOf(page).receiveResult(box, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        waitUntil(() -> "评论成功".equals(toast()));
        assertEquals(1, post.replies.get(carols).size());
        // The reply preview under the comment reads "author:content".
        waitUntil(() -> "alice:nice 😀@bob".equals(text(ShowJobsTest.at((ListView) page.findViewById(R.id.listview), 0), R.id.reply_lzl_first)));
        tap(ShowJobsTest.at((ListView) page.findViewById(R.id.listview), 0).findViewById(R.id.reply_lzl_box));
        ShowDetailActivity replies = follow(page, ShowDetailActivity.class);
        assertEquals(carols, replies.getIntent().getStringExtra("comment_id"));
        ListView replyList = (ListView) replies.findViewById(R.id.listview);
        waitUntil(() -> ShowJobsTest.rows(replyList) == 1);
        assertEquals("nice 😀@bob", text(ShowJobsTest.at(replyList, 0), net.duohuo.core.R.id.content));
        // This test makes only one upload, so the first key is the reply's picture.
        String aid = server.common.uploads.keySet().iterator().next();
        assertEquals(3, server.common.uploads.get(aid).length);
        ViewGroup pics = (ViewGroup) ((ViewGroup) ShowJobsTest.at(replyList, 0).findViewById(R.id.pic_box)).getChildAt(0);
        assertEquals(1, pics.getChildCount());
        pics.getChildAt(0).performClick();
        // The thumbnail opens the photo pager on the uploaded picture's server URL, not the local
        // path.
        assertEquals("http://app.example/pic/" + aid + ".jpg", follow(replies, PhotoPagerActivity.class).getIntent().getStringArrayExtra("pics")[0]);
        assertEquals("I 全部回复", text(replies, R.id.comment_hint));

        // bob heads the list next time
        main.startActivity(new Intent(main, AtFansActivity.class));
        AtFansActivity again = follow(main, AtFansActivity.class);
        ListView list = (ListView) again.findViewById(R.id.listview);
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("bob", text(list.getAdapter().getView(0, null, list), R.id.name));
    }

    @Test
    public void theLoginBackgroundVideoIsCopiedOutOncePerVersion() throws Exception {
        IndexTabActivity main = launch();
        File video = new File(LoginVideoHelper.loginbgVideoPath);
        // Nobody is logged in, so afterLogin opens the login page, and the empty callback never
        // matters here.
        UserApi.afterLogin(main, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }
        });
        follow(main, LoginActivity.class);
        // Opening the login page copies the video out of the assets and records version 14.
        waitUntil(() -> Ioc.get(AppPreference.class).loginBgVideoVersion == 14);
        byte[] asset = readAll(main.getAssets().open("bg_style_video.mp4"));
        assertTrue(Arrays.equals(asset, Files.readAllBytes(video.toPath())));
        assertTrue(LoginVideoHelper.isVideoRight());
        // An older recorded version makes isVideoRight fail and removes the stale copy.
        Ioc.get(AppPreference.class).loginBgVideoVersion = 13;
        assertFalse(LoginVideoHelper.isVideoRight());
        assertFalse(video.exists());
    }

    // ---- helpers ----

    private FileDownLoadActivity download(Activity from, String url) {
        FileDownLoadActivity down = linkFile(from, url);
        waitUntil(() -> down.findViewById(R.id.open).getVisibility() == View.VISIBLE);
        return down;
    }

    private GroupListActivity groupList(Activity from, JSONObject share) throws Exception {
        UrlScheme.toUrl(from, "community://grouplistActivity?shareInfo=" + URLEncoder.encode(share.toJSONString(), "UTF-8"));
        GroupListActivity list = follow(from, GroupListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // This waits until the list has at least one row beyond headers and footers, then clicks
        // the first real row.
        waitUntil(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.group_list_layout).performClick();
        return list;
    }

    /** Writes a photo as a camera would (a JPEG of noise, larger than Luban keeps); its length. */
    private static long photograph(File file) throws Exception {
        file.getParentFile().mkdirs();
        // Random colours with a fixed seed give the same noise each run, and noise compresses
        // poorly, so the JPEG comes out large.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "jpg", file);
        return file.length();
    }

    private static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // This reads until read returns -1, the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String read(File file) throws Exception {
        // The copy is read as UTF-8, matching how the file's text is compared.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
