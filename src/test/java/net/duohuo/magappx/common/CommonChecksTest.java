/*
 * Drives the shared app components through failure and refusal paths, starting each test from a
 * launched main activity. The cases are a missing download, a share with no link, the picture
 * captcha's input checks, an upload refused for a logged-out page, a red packet opened twice and a
 * like on a deleted comment. Popups are read as the application's latest popup window, so each
 * lookup has to come after the action that opens it. The assertions check toasts, view visibility
 * and the last script sent to a web page, rather than inner state.
 */
package net.duohuo.magappx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import localserver.User;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.FileDownLoadActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PicCaptchaWindow;
import net.duohuo.magappx.common.view.ShareWordOfCommandPopwindow;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The refusals and messages of the common parts. */
public class CommonChecksTest extends CommonTestCase {

    @Test
    public void failuresAreToldAndWrongInputRefused() {
        IndexTabActivity main = launch();
        // a file that isn't there
        FileDownLoadActivity down = linkFile(main, server.url() + "/files/none.pdf");
        // The failed fetch shows up only as the retry-later toast, and the open button staying
        // GONE shows that nothing counts as downloaded.
        waitUntil(() -> "稍后请重试！".equals(toast()));
        assertEquals(View.GONE, down.findViewById(R.id.open).getVisibility());

        // a share without a link gets no code word
        ShareWordOfCommandPopwindow word = new ShareWordOfCommandPopwindow(main, new Share());
        word.show(main);
        waitUntil(() -> "口令复制失败！".equals(text(word.getContentView(), net.duohuo.core.R.id.title)));
        assertEquals("", text(word.getContentView(), net.duohuo.core.R.id.content));

        // the captcha: empty refused, a wrong code marked and kept for another try
        askCodeNeedingPicture(main, "13800000001");
        // The cast relies on askCodeNeedingPicture having opened the captcha as the most recent
        // popup.
        PicCaptchaWindow captcha = (PicCaptchaWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = captcha.getContentView();
        // With the field empty the button reports itself not clickable, and a tap only answers
        // with the fill-in toast instead of sending anything.
        assertFalse(root.findViewById(R.id.next).isClickable());
        tap(root.findViewById(R.id.next));
        assertEquals("请填写验证码", toast());
        ((TextView) root.findViewById(R.id.edit)).setText("nope");
        // Any typed text, even a wrong code, makes the button clickable.
        assertTrue(root.findViewById(R.id.next).isClickable());
        tap(root.findViewById(R.id.next));
        waitUntil(() -> root.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        // A wrong code shows the error view but keeps the window open and the typed text in place,
        // so the user can try again.
        assertTrue(captcha.isShowing());
        assertEquals("nope", text(root, R.id.edit));
    }

    @Test
    public void aLoggedOutPageHearsItsUploadFailedWithTheServersReason() throws Exception {
        IndexTabActivity main = launch();
        BaseWebActivity web = page(main);
        web.webobj.pickPic();
        ActionSheet sheet = (ActionSheet) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Child 1 of the sheet's items is the album entry, the same index the jobs test follows to
        // PicPickAlbumActivity.
        tap(((android.view.ViewGroup) sheet.getContentView().findViewById(R.id.items)).getChildAt(1));
        java.io.File pic = new java.io.File(web.getCacheDir(), "a.jpg");
        java.nio.file.Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // The album answers with a JSON array of file paths under "result". It is delivered as the
        // result of the activity the sheet started, and no user is logged in.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("result", "[\"" + pic + "\"]"));
        waitUntil(() -> lastScript(web).startsWith("javascript:picPickFail("));
        // The failure callback carries the server's JSON reply, so its msg field reaches the page
        // unchanged.
        assertTrue(lastScript(web), lastScript(web).contains("\"msg\":\"请先登录\""));
    }

    @Test
    public void aRedPacketTakenBeforeJustOpensItsLinkAndALikeOfAGoneCommentIsRefused() {
        // The packet has 5 shares, so the second round is not refused for emptiness and only
        // differs because alice has already taken one.
        server.common.redPacket("show", "12", 5);
        User bob = server.addUser("bob", "secret");
        server.addUser("alice", "secret");
        JSONObject comment = server.common.comment(bob, "soon gone");
        IndexTabActivity main = launch();
        logInAs(main, "alice", "secret");
        // Each round opens a fresh page. Both rounds must open the packet's link, whether or not a
        // share is granted.
        for (int i = 0; i < 2; i++) {
            BaseWebActivity web = page(main);
            web.webobj.redPacket(PACKET);
            tap(redPacket().getContentView().findViewById(R.id.open));
            waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
            assertEquals("http://app.example/redpacket/12", shadowOf(web).getNextStartedActivity().getStringExtra("url"));
            // the page hears of a share received the first time only
            assertEquals(i == 0, "javascript:redPacket({})".equals(lastScript(web)));
        }

        View row = row(main, comment).getRootView();
        // The row is built before the server drops the comment, so the tap goes out for an id the
        // server no longer has.
        server.common.deleteComment(comment.getString("id"));
        tap(row.findViewById(R.id.applauds_icon));
        waitUntil(() -> "评论不存在".equals(toast()));
        // A refused like leaves the count blank, which is how zero likes are shown.
        assertEquals("", text(row, R.id.applauds_count));
    }
}
