/*
 * Drives the clock-in list and clock-in post screens under Robolectric against the in-process
 * server, checking what their rows, head and buttons show and what they change on the server.
 * Nothing runs before a test, so each test calls seed first. It then opens a screen from an
 * IndexTabActivity through a UrlSchemeProxy link and follows the activity that link starts. row
 * maps a data position past the list's header views to a laid-out child, and openPost waits until
 * the post's head has its data. confirm presses an alert dialog button and drains the main looper,
 * so the result is there for the next assertion.
 */
package net.duohuo.magappx.circle.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import localserver.ForumShowRoutes.Circle;
import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ClockInJobsTest extends AppTestCase {
    /**
     * Set by seed. circle is early's id as a string, the form the list link uses and the circle_id
     * extra is compared against.
     */
    User alice, bob;
    Circle early;
    String circle;

    /** alice and bob, the circle "早起" and a clock-in of bob's there at the place 西湖. */
    JSONObject seed() {
        alice = server.addUser("alice", "pw");
        bob = server.addUser("bob", "pw");
        early = server.circle.addCircle("早起", "每天六点", bob);
        circle = String.valueOf(early.id);
        // bob's clock-in carries two pictures. The post test expects two children in pic_box, and
        // tapping the second opens the pager at index 1.
        JSONObject post = server.circle.addClockIn(bob, early, "坚持第30天", "http://img.example/a.jpg", "http://img.example/b.jpg");
        // The map assertions read these back: tapping the row's place starts ChatMapActivity with
        // latitude 30.25 and title 西湖.
        post.put("location", "西湖");
        post.put("lat", "30.25");
        post.put("lng", "120.15");
        return post;
    }

    /**
     * button is one of the DialogInterface.BUTTON_ constants. Idling the main looper lets the
     * click's handler and the work it posted finish before the caller asserts.
     */
    static void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position i, as laid out. */
    View row(ListView list, int i) {
        // i counts data rows only, so the header views are added first: with one header, i = 1
        // gives adapter position 2.
        int at = list.getHeaderViewsCount() + i;
        // Waiting for layout, for enough items and for the position to be on screen keeps
        // getChildAt from being asked for a row not yet laid out.
        waitUntil(() -> !list.isLayoutRequested() && list.getCount() > at && list.getLastVisiblePosition() >= at);
        // Children are indexed from the first visible position, so position 2 is child 2 when the
        // first visible is 0, and child 1 when it is 1.
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    ClockInContentDetailActivity openPost(IndexTabActivity main, String id) {
        UrlSchemeProxy.punchCardContentView(main).id(id).go();
        ClockInContentDetailActivity detail = follow(main, ClockInContentDetailActivity.class);
        // Callers read the head's name, circle and place at once, so this waits until the head has
        // its data.
        waitUntil(() -> detail.headView.getData() != null);
        return detail;
    }

    @Test
    public void aClockInRowOpensItsPostFoldsItsTextOpensItsPlaceAndItsAuthorDeletesIt() {
        JSONObject theirs = seed();
        // alice's own clock-in is listed first, so row 0 is hers and row 1 is bob's.
        JSONObject mine = server.circle.addClockIn(alice, early, "我也早起");
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.punchCardList(main).circleId(circle).go();
        ClockinActivity page = follow(main, ClockinActivity.class);
        waitUntil(() -> page.adapter.getCount() == 2);
        View own = row(page.listView, 0);
        View other = row(page.listView, 1);
        assertEquals("我也早起", ((TextView) own.findViewById(R.id.content)).getText().toString());
        // The delete button (more) shows only on the reader's own row.
        assertEquals(View.VISIBLE, own.findViewById(R.id.more).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.more).getVisibility());

        // Each tap toggles the fold link between 全文 and 收起.
        TextView fold = (TextView) other.findViewById(R.id.content_more);
        assertEquals("全文", fold.getText().toString());
        tap(fold);
        assertEquals("收起", fold.getText().toString());

        tap(other.findViewById(R.id.location_box));
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatMapActivity.class.getName(), map.getComponent().getClassName());
        // seed stores lat as the string 30.25, and the map receives it as a double extra, compared
        // within 1e-9.
        assertEquals(30.25, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals("西湖", map.getStringExtra("title"));

        tap(other.findViewById(R.id.item_view));
        assertEquals(theirs.getString("id"), follow(page, ClockInContentDetailActivity.class).getIntent().getStringExtra("id"));

        // Confirming the delete drops the row from the adapter and the clock-in from the server's
        // clockIns map.
        tap(own.findViewById(R.id.more));
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> page.adapter.getCount() == 1);
        assertFalse(server.circle.clockIns.containsKey(mine.getString("id")));
    }

    @Test
    public void aClockInPostsHeadShowsAuthorCirclePicturesAndPlaceCopiesItsTextAndFollowsItsAuthor() {
        JSONObject post = seed();
        IndexTabActivity main = startAs("alice");
        ClockInContentDetailActivity detail = openPost(main, post.getString("id"));
        assertEquals("bob", text(detail, R.id.name));
        assertEquals("早起", text(detail, R.id.circle_name));
        assertEquals("西湖", text(detail, R.id.location_name));
        ViewGroup pics = (ViewGroup) detail.findViewById(R.id.pic_box);
        assertEquals(2, pics.getChildCount());
        // Each picture sits in a wrapper group. Tapping the image inside the second wrapper opens
        // the pager at zero-based index 1.
        tap(((ViewGroup) pics.getChildAt(1)).getChildAt(0));
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("index", -1));

        // A long press on the text opens a popup whose copy entry puts the text on the clipboard
        // and shows a toast.
        detail.findViewById(R.id.content).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("坚持第30天", clip.getText().toString());
        assertEquals("复制成功", toast());

        assertEquals("关注TA", text(detail, R.id.attention));
        click(detail, R.id.attention);
        // The label switches at once, before the server is seen to hold the follow, hence the wait
        // after it.
        assertEquals("已关注", text(detail, R.id.attention));
        waitUntil(() -> server.circle.follows(alice, bob));
        // Unfollowing goes through a confirm dialog. Its positive button restores 关注TA and removes
        // the follow on the server.
        click(detail, R.id.attention);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("关注TA", text(detail, R.id.attention));
        waitUntil(() -> !server.circle.follows(alice, bob));

        click(detail, R.id.circle_line);
        assertEquals(circle, follow(detail, ClockinActivity.class).getIntent().getStringExtra("circle_id"));
    }

    @Test
    public void theClockInChecks() {
        JSONObject post = seed();
        JSONObject mine = server.circle.addClockIn(alice, early, "我也早起");
        // a logged-out reader who taps follow is sent to log in; the own post has no follow button
        IndexTabActivity main = launch();
        ClockInContentDetailActivity detail = openPost(main, post.getString("id"));
        click(detail, R.id.attention);
        // After the login the label is still 关注TA: the tap that led to the login does not itself
        // follow.
        logIn(detail, "alice", "pw");
        assertEquals("关注TA", text(detail, R.id.attention));
        // On alice's own post the follow button is hidden.
        assertEquals(View.GONE, openPost(main, mine.getString("id")).findViewById(R.id.attention).getVisibility());
        // unfollowing asks first: cancel keeps the follow
        detail = openPost(main, post.getString("id"));
        click(detail, R.id.attention);
        waitUntil(() -> server.circle.follows(alice, bob));
        click(detail, R.id.attention);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("已关注", text(detail, R.id.attention));
        assertTrue(server.circle.follows(alice, bob));
        // deleting asks first: cancel keeps the post
        UrlSchemeProxy.punchCardList(main).circleId(circle).go();
        ClockinActivity page = follow(main, ClockinActivity.class);
        waitUntil(() -> page.adapter.getCount() == 2);
        // Row 0 is alice's own clock-in, the row with a delete button.
        tap(row(page.listView, 0).findViewById(R.id.more));
        assertEquals("确定删除这条打卡？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, page.adapter.getCount());
        assertTrue(server.circle.clockIns.containsKey(mine.getString("id")));
        // a post that is gone says so
        openPostGone(main);
    }

    void openPostGone(IndexTabActivity main) {
        // No clock-in with id 999 is seeded, so the page opens but its load ends in the 打卡不存在
        // toast.
        UrlSchemeProxy.punchCardContentView(main).id("999").go();
        follow(main, ClockInContentDetailActivity.class);
        waitUntil(() -> "打卡不存在".equals(toast()));
    }
}
