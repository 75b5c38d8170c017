package net.duohuo.magappx.circle.show;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.*;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import localserver.ForumShowRoutes;
import localserver.User;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.*;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.*;
import net.duohuo.magappx.circle.show.model.*;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShowJobsTest extends AppTestCase {
    /**
     * Id from the core library's R, not the app's; the tests read both post text and comment text
     * through it.
     */
    static final int CONTENT = net.duohuo.core.R.id.content;
    User alice;
    User bob;
    ForumShowRoutes.Circle circle;
    /**
     * Set by tab() or by a test's own launch(), and used as the starting screen for follow, logIn
     * and links.
     */
    IndexTabActivity main;

    @Before
    public void seed() throws Exception {
        // Fresh users for each test; the tests log in with these names and passwords when a tap
        // needs a signed-in user.
        alice = server.addUser("alice", "pw1");
        bob = server.addUser("bob", "pw2");
        // The one circle every test works in; its id goes into the tab configuration and into the
        // links the tests open.
        circle = server.forumShow.circle("摄影", alice);
    }

    /** Starts the app with the circle's content as its tab, the link carrying these parameters. */
    ShowMultipleFragment tab(String params) {
        // Points the tab at the circle, then gives the app one tab whose link carries params; with
        // params empty the link ends in a bare '?'. The circle id is pasted straight into the JSON
        // text.
        server.config("tabcontent", JSON.parseObject("{'circle_id': '" + circle.id + "'}"));
        server.config("tabs", JSON.parseArray("[{'title': '广场', 'link': 'community://showMultiplelist?" + params + "'}]"));
        main = launch();
        // The cast assumes the tab's link yields this fragment class, otherwise it throws
        // ClassCastException.
        final ShowMultipleFragment f = (ShowMultipleFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        // Returns only once the first page holds a post, so each caller seeds at least one post
        // before calling tab.
        waitUntil(() -> f.adapter.getCount() > 0);
        return f;
    }

    /** The extra key of the intent of the screen from opened, which must be of class c. */
    String opened(Activity from, Class<? extends Activity> c, String key) {
        // getStringExtra gives null when the intent lacks the key or holds a non-string value
        // under it.
        return follow(from, c).getIntent().getStringExtra(key);
    }

    static String enc(String json) throws Exception {
        // Lets JSON be written with single quotes inside Java strings: {'a': '1'} becomes {"a":
        // "1"}, then %7B%22a%22%3A+%221%22%7D, with the space as '+' and Chinese text
        // percent-encoded as UTF-8 bytes. A literal apostrophe in a value would be turned into a
        // quote as well.
        return URLEncoder.encode(json.replace('\'', '"'), "UTF-8");
    }

    /** The view at position of the list (headers not counted), scrolled into view and laid out. */
    public static View at(ListView list, int position) {
        // Shifts past headers, so position 0 is the first data row and -1 is the last header.
        int p = position + list.getHeaderViewsCount();
        list.setSelection(p);
        // Robolectric does not lay out a list on its own; a fixed 480 by 4000 pixel pass attaches
        // child views, and the tall height keeps several rows attached at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Runs the main looper's pending work so selection and layout have taken effect before the
        // child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Children are indexed from the first visible position, so p minus that offset picks the
        // child; a row not attached gives null.
        return list.getChildAt(p - list.getFirstVisiblePosition());
    }

    /** The number of rows of the list, headers and footers not counted. */
    public static int rows(ListView list) {
        // For example, 5 headers, 3 posts and 1 footer give getCount 9 and 9 - 5 - 1 = 3 rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row at position of the list, as {@link #at}. */
    public static DataView row(ListView list, int position) {
        // Relies on the adapter keeping each row's DataView as the tag of its view; any other tag
        // fails the cast.
        return (DataView) at(list, position).getTag();
    }

    /** Shows the row in the activity's window, as its screen would. */
    public static <T extends DataView> T attach(Activity activity, T row) {
        // Width -1 is match_parent and height -2 is wrap_content, so the row takes its natural
        // height.
        activity.addContentView(row.getRootView(), new ViewGroup.LayoutParams(-1, -2));
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** A list of the adapter's rows in the activity's window, its first page loading. */
    public static ListView list(Activity activity, DataPageAdapter adapter) {
        // The list fills the window (-1, -1).
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.addContentView(list, new ViewGroup.LayoutParams(-1, -1));
        // Only asks for the first page; it returns before the reply, so callers wait for the rows.
        adapter.next();
        return list;
    }

    /** The data of the server's reply to a GET of url with the key and value, once it came. */
    public static JSONObject data(String url, String key, Object value) throws Exception {
        // A one-element array, because the anonymous Task may only capture effectively final
        // locals but can write into the array.
        final Result[] reply = {null};
        Net.url(url).param(key, value).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                reply[0] = result;
            }
        });
        // Polls at most 1000 times with 10 ms sleeps, about ten seconds, idling the main looper
        // each round so a callback posted there can run.
        for (int i = 0; i < 1000 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // With no reply in that time reply[0] is still null and this throws NullPointerException.
        return reply[0].getData();
    }

    static DataView row(ShowMultipleFragment f, int position) {
        return row(f.listview, position);
    }

    public static String label(DataView row, int id) {
        // Throws ClassCastException when the view under id is not a TextView.
        return ((TextView) row.getRootView().findViewById(id)).getText().toString();
    }

    /** Taps the entry that reads label in the pop-up window last shown (share panel, action sheet). */
    public static void choose(String label) {
        // The application shadow gives the most recent pop-up. The assertion stops a tap landing
        // on an earlier, dismissed one. The click then goes to the parent of the matching label,
        // the entry's container.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((View) find(popup.getContentView(), label).getParent()).performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals label,
     * or null; choose would then throw on getParent.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition makes a plain view skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCircleTabShowsEachPostInItsStyleWithTheConfiguredHeadersAndReloadsOnANewPost() throws Exception {
        // Three posts in three styles: plain, friends and pintu (jigsaw), posted in that order.
        server.forumShow.post(circle, alice, "第一条", "http://pic.example/1.jpg", "http://pic.example/2.jpg");
        server.forumShow.post(circle, bob, "朋友圈的一条").style = "friends";
        server.forumShow.post(circle, alice, "拼图", "http://pic.example/3.jpg").style = "pintu";
        // Turns on the basic-information and active-list headers; with the list's own and two
        // blank ones they make the five headers counted below.
        ShowMultipleFragment f = tab("circle_index_config=" + enc("{'basic_information': '1', 'active_list': '1'}")
                + "&circle_basic_information=" + enc("{'name': '摄影'}") + "&circle_active_list=" + enc("{'list': [{'head': 'h.jpg'}]}"));

        assertEquals(3, f.adapter.getCount());
        // the list's own, blank, the circle's information, its active users, blank
        assertEquals(5, f.listview.getHeaderViewsCount());
        // The last post is at position 0, so the rows run newest first: jigsaw, friends, then the
        // plain post.
        assertSame(ShowJigsawViewHolder.class, row(f, 0).getClass());
        assertSame(ShowFriendsViewHolder.class, row(f, 1).getClass());
        assertSame(ShowItemDataView.class, row(f, 2).getClass());
        // a jigsaw first: rows come in the wrap layout
        assertNotSame(row(f, 0).getRootView(), f.listview.getChildAt(f.listview.getHeaderViewsCount() - f.listview.getFirstVisiblePosition()));
        // The plain post at position 2 shows its text under CONTENT.
        assertEquals("第一条", label(row(f, 2), CONTENT));

        server.forumShow.post(circle, bob, "新的一条");
        // A "show_post" event on the bus makes the fragment load again, so the count goes from 3
        // to 4 without a pull.
        Ioc.get(EventBus.class).fireEvent("show_post");
        waitUntil(() -> f.adapter.getCount() == 4);
        assertEquals("新的一条", label(row(f, 0), CONTENT));
        // With a plain post now first, its root is the list child itself, unlike the wrapped
        // jigsaw row checked earlier.
        assertSame(row(f, 0).getRootView(), f.listview.getChildAt(f.listview.getHeaderViewsCount() - f.listview.getFirstVisiblePosition()));
    }

    @Test
    public void inTheGridTwoPostsShareARowAndACellAppliesAndOpens() throws Exception {
        // Three posts, the first with a video; the grid puts two to a row, so three posts give two
        // rows.
        ForumShowRoutes.Post video = server.forumShow.post(circle, alice, "视频", "http://pic.example/v.jpg");
        video.video = "http://video.example/v.mp4";
        server.forumShow.post(circle, alice, "一", "http://pic.example/1.jpg");
        ForumShowRoutes.Post last = server.forumShow.post(circle, alice, "二", "http://pic.example/2.jpg", "http://pic.example/3.jpg");
        ShowMultipleFragment f = tab("style_type=grid");

        assertEquals(2, f.adapter.getCount());
        ShowWaterfallDataView row = (ShowWaterfallDataView) row(f, 0);
        // Row 0 holds the newest post "二" in its left cell, with "2图" for its two pictures.
        assertEquals("二", label(row, R.id.des));
        assertEquals("2图", label(row, R.id.pic_number));
        // Row 1 has only one post left, so its right cell stays invisible rather than gone.
        assertEquals(View.INVISIBLE, row(f, 1).getRootView().findViewById(R.id.big_pic_list_two).getVisibility());

        // The tap comes while logged out; after logging in as bob the applause reaches the server
        // and the count reads 1.
        tap(row, R.id.applaudbox);
        logIn(main, "bob", "pw2");
        waitUntil(() -> last.applauds.contains(bob));
        waitUntil(() -> "1".equals(label(row, R.id.applauds_count)));
        // A second tap withdraws it, and at zero the count label falls back to the word "赞".
        tap(row, R.id.applaudbox);
        waitUntil(() -> "赞".equals(label(row, R.id.applauds_count)));
        assertFalse(last.applauds.contains(bob));

        tap(row, R.id.big_pic_list);
        assertEquals("" + last.id, opened(main, ShowDetailActivity.class, "id"));
        // The right cell of row 0 is alice's post "一", so its head opens alice's home.
        tap(row, R.id.headView_two);
        assertEquals("" + alice.id, opened(main, UserHomeActivity.class, "userId"));
    }

    @Test
    public void aCirclesVideoTabShowsItsVideosTwoToARowAndACoverPlaysItsVideo() throws Exception {
        // Of three posts only two carry a video, and the video tab puts two to a row, so it shows
        // one row.
        ForumShowRoutes.Post first = server.forumShow.post(circle, alice, "视频", "http://pic.example/v.jpg");
        first.video = "http://video.example/v.mp4";
        server.forumShow.post(circle, alice, "没有视频", "http://pic.example/1.jpg");
        server.forumShow.post(circle, bob, "新视频", "http://pic.example/w.jpg").video = "http://video.example/w.mp4";
        server.config("tabs", JSON.parseArray("[{'title': '视频', 'link': 'community://showStaggeredVideoListFragment?circle_id=" + circle.id + "'}]"));
        main = launch();
        ListView list = (ListView) main.findViewById(R.id.listview);
        waitUntil(() -> rows(list) == 1);
        DataView videoRow = row(list, 0);
        // The left cell is bob's newer video; covermap_two is the right cell, alice's older one,
        // whose video and cover go to the player.
        assertEquals("新视频", label(videoRow, R.id.des));
        tap(videoRow, R.id.covermap_two);
        Activity player = follow(main, VideoPicActivity.class);
        assertEquals("http://video.example/v.mp4", player.getIntent().getStringExtra("url"));
        assertEquals("http://pic.example/v.jpg", player.getIntent().getStringExtra("urlPic"));
    }

    @Test
    public void aPostRowAppliesOpensItsCommentsAndSharesAndItsAuthorDeletesIt() throws Exception {
        // Posted in order plain, friends, jigsaw, so the rows are jigsaw at 0, friends at 1 and
        // the plain post at 2.
        ForumShowRoutes.Post first = server.forumShow.post(circle, alice, "第一条", "http://pic.example/1.jpg");
        server.forumShow.comment(first, bob, "好看");
        ForumShowRoutes.Post friends = server.forumShow.post(circle, bob, "朋友圈");
        friends.style = "friends";
        ForumShowRoutes.Post jigsaw = server.forumShow.post(circle, alice, "拼图", "http://pic.example/2.jpg", "http://pic.example/3.jpg");
        jigsaw.style = "pintu";
        ShowMultipleFragment f = tab("");

        DataView item = row(f, 2);
        // The first comment reads author, a full-width colon, then its text; the comment button
        // shows the count of 1.
        assertEquals("bob：好看", label(item, R.id.first_comment));
        assertEquals("1", label(item, R.id.comment));
        // Tapped logged out; logging in as alice lets the applause through, and the row then reads
        // "1人赞过".
        tap(item, R.id.zan);
        logIn(main, "alice", "pw1");
        waitUntil(() -> first.applauds.contains(alice));
        waitUntil(() -> "1人赞过".equals(label(row(f, 2), R.id.applauds_count)));
        tap(row(f, 2), R.id.comment);
        Activity detail = follow(main, ShowDetailActivity.class);
        assertEquals("" + first.id, detail.getIntent().getStringExtra("id"));
        // The comment button opens the detail with jumpToComment "1", unlike the plain open of the
        // jigsaw row below.
        assertEquals("1", detail.getIntent().getStringExtra("jumpToComment"));

        // the friend-style row offers applause, comment and share under "more"
        tap(row(f, 1), R.id.more);
        choose("赞");
        // the row knows of it once the reply came
        waitUntil(() -> friends.applauds.contains(alice) && ((ShowItem) row(f, 1).getData()).isIsApplaud());
        tap(row(f, 1), R.id.more);
        // Once applauded, the "more" sheet offers withdrawal under "取消赞" in place of "赞".
        choose("取消赞");
        waitUntil(() -> !friends.applauds.contains(alice));
        // the jigsaw row opens its post
        tap(row(f, 0), CONTENT);
        assertEquals("" + jigsaw.id, opened(main, ShowDetailActivity.class, "id"));

        // the author deletes her post from the share panel, after a confirm
        tap(row(f, 2), R.id.share);
        choose("删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> f.adapter.getCount() == 2);
        assertEquals("删除成功", toast());
        assertFalse(server.forumShow.posts.contains(first));
    }

    @Test
    public void aPostsCircleOpensTheCirclesListWithLatestAndHotTabsAndItsActions() throws Exception {
        // One post gets bob's applause ahead of time, so the hot tab can rank it above the newer
        // friends-style post.
        ForumShowRoutes.Post liked = server.forumShow.post(circle, alice, "一");
        server.forumShow.applaud(liked, bob);
        server.forumShow.post(circle, bob, "二").style = "friends";
        ShowMultipleFragment f = tab("");
        // Row 0 is the friends post "二"; its circle name opens the circle's list, whose first tab
        // has it first too.
        tap(row(f, 0), R.id.circle_name);
        ShowListActivity list = follow(main, ShowListActivity.class);
        final ShowListFragment shows = (ShowListFragment) list.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        waitUntil(() -> shows.adapter.getCount() == 2);
        assertSame(ShowFriendsViewHolder.class, row(shows.listview, 0).getClass());
        // The second tab orders by heat, putting the applauded post "一" first.
        shows.tabsLayout.getChildAt(1).performClick();
        waitUntil(() -> "一".equals(label(row(shows.listview, 0), CONTENT)));

        // The two navigation actions open the member and information screens, each with the circle
        // id.
        click(list, R.id.navi_action);
        assertEquals("" + circle.id, opened(list, ShowMemberActivity.class, "circle_id"));
        click(list, R.id.navi_action_third);
        assertEquals("" + circle.id, opened(list, ShowInfoActivity.class, "circle_id"));
    }

    @Test
    public void theRankingListsPostersByApplauseAndAVisitorFollowsThemAndTheInitiator() throws Exception {
        // Bob's topic post gets one applause and one comment from alice, carol has one topic post
        // and one outside it, so the ranking holds two posters.
        User carol = server.addUser("carol", "pw3");
        ForumShowRoutes.Topic topic = server.forumShow.topic(circle, "晨跑");
        ForumShowRoutes.Post post = server.forumShow.post(circle, bob, "b");
        post.topic = "晨跑";
        server.forumShow.applaud(post, alice);
        server.forumShow.comment(post, alice, "赞");
        server.forumShow.post(circle, carol, "c").topic = "晨跑";
        server.forumShow.post(circle, carol, "别的话题");
        main = launch();
        UrlScheme.toUrl(main, "community://animateList?topicId=" + topic.id);
        AnimateListActivity page = follow(main, AnimateListActivity.class);
        AnimateHeadDataView head = page.headV;
        ListView list = page.listView;
        waitUntil(() -> page.adapter.getCount() == 2);
        // The head names alice.
        assertEquals("alice", label(head, R.id.name));

        DataView first = row(list, 0);
        assertEquals("1", label(first, R.id.ranking));
        // One applause and one comment from alice give "收到1个赞 · 1条回复" for bob in first place.
        assertEquals("收到1个赞 · 1条回复", label(first, R.id.des));
        assertEquals("2", label(row(list, 1), R.id.ranking));
        // Tapped logged out; after carol logs in, the server records her following alice and the
        // button reads "已关注".
        tap(head, R.id.attention);
        logIn(page, "carol", "pw3");
        waitUntil(() -> server.forumShow.follows.get(carol.id).contains(alice.id));
        waitUntil(() -> "已关注".equals(label(head, R.id.attention)));
        // Row 0 is bob; following him changes his button the same way.
        tap(row(list, 0), R.id.attention);
        waitUntil(() -> server.forumShow.follows.get(carol.id).contains(bob.id));
        waitUntil(() -> "已关注".equals(label(row(list, 0), R.id.attention)));
        // a followed user's button opens their home
        tap(row(list, 0), R.id.attention);
        assertEquals("" + bob.id, opened(page, UserHomeActivity.class, "userId"));
        // her own row has no button
        assertEquals(View.GONE, row(list, 1).getRootView().findViewById(R.id.attention).getVisibility());
    }

    @Test
    public void aPostsPageShowsItsCircleAndGiftsTakesAGiftPaidInGoldAndFiltersComments() throws Exception {
        // Three comments, bob, alice, bob, in that order, so the default order shows "先到" first.
        ForumShowRoutes.Post post = server.forumShow.post(circle, alice, "有礼物的一条");
        server.forumShow.comment(post, bob, "先到");
        server.forumShow.comment(post, alice, "楼主说");
        server.forumShow.comment(post, bob, "最后");
        ShowMultipleFragment f = tab("");
        tap(row(f, 0), CONTENT);
        final ShowDetailActivity page = follow(main, ShowDetailActivity.class);
        waitUntil(() -> page.detail != null && page.adapter.getCount() == 3);
        assertEquals("有礼物的一条", page.contentV.getText().toString());
        assertEquals("先到", label(row(page.listView, 0), CONTENT));

        // The circle header shows the circle's name and opens its list with circleId.
        ShowDetailHeadCircleDataView circleV = page.circleV;
        assertEquals("摄影", label(circleV, net.duohuo.core.R.id.title));
        tap(circleV, R.id.item);
        assertEquals("" + circle.id, opened(page, ShowListActivity.class, "circleId"));

        final ShowGiveGiftDataView gifts = page.giftV;
        // With no gifts yet the empty view and the give icon both show.
        assertEquals(View.VISIBLE, gifts.getRootView().findViewById(R.id.gift_empty).getVisibility());
        assertEquals(View.VISIBLE, gifts.getRootView().findViewById(net.duohuo.core.R.id.icon).getVisibility());
        // Tapped logged out; after bob logs in a pop-up with a grid of two gifts appears.
        tap(gifts, net.duohuo.core.R.id.icon);
        logIn(page, "bob", "pw2");
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) window.getContentView().findViewById(R.id.grid);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        // Picks the first gift and gives it with no gold, which brings the "余额不足" toast.
        grid.performItemClick(null, 0, 0);
        window.getContentView().findViewById(R.id.give).performClick();
        waitUntil(() -> "余额不足".equals(toast()));
        // After a top-up of 5 the gift goes through, and gold falls to 4, so the chosen gift costs
        // 1.
        server.forumShow.topUp(bob, 5);
        window.getContentView().findViewById(R.id.give).performClick();
        // the page loads its gifts again
        waitUntil(() -> "1人送礼物".equals(label(gifts, net.duohuo.core.R.id.text)));
        assertEquals("赠送成功", toast());
        assertEquals(4, (int) server.forumShow.gold.get(bob.id));
        assertEquals(View.VISIBLE, gifts.getRootView().findViewById(R.id.item).getVisibility());
        assertEquals("bob送出 鲜花 x1", ((TextView) ((ViewGroup) gifts.getRootView().findViewById(R.id.flipper)).getChildAt(0)).getText().toString());

        // the comment filters: poster only, hot, then the order back and forth
        tap(row(page.listView, 1), R.id.applauds_icon);
        waitUntil(() -> "1".equals(label(row(page.listView, 1), R.id.applauds_count)));
        ShowCommentChoiceDataView choice = page.choiceV;
        // The poster filter keeps only alice's own comment, and a second tap brings all three
        // back.
        tap(choice, R.id.poster);
        waitUntil(() -> page.adapter.getCount() == 1);
        assertEquals("楼主说", label(row(page.listView, 0), CONTENT));
        tap(choice, R.id.poster);
        waitUntil(() -> page.adapter.getCount() == 3);
        tap(choice, R.id.hotlayout);
        waitUntil(() -> "楼主说".equals(label(row(page.listView, 0), CONTENT)));
        // The order button toggles between "最早", earliest first with "先到", and "最新", latest first
        // with "最后".
        tap(choice, R.id.orderlayout);
        assertEquals("最早", label(choice, R.id.order));
        waitUntil(() -> "先到".equals(label(row(page.listView, 0), CONTENT)));
        tap(choice, R.id.orderlayout);
        assertEquals("最新", label(choice, R.id.order));
        waitUntil(() -> "最后".equals(label(row(page.listView, 0), CONTENT)));
    }

    @Test
    public void aCirclesTopicsOpenTheirContentWhoseMostApplaudedPostsPairUpAndTakeApplause() throws Exception {
        // Two posts in the topic and one outside it; the top post carries a picture and alice's
        // applause.
        server.forumShow.topic(circle, "晨跑").des = "每天跑步";
        ForumShowRoutes.Post top = server.forumShow.post(circle, alice, "最多赞", "http://pic.example/1.jpg");
        top.topic = "晨跑";
        server.forumShow.applaud(top, alice);
        ForumShowRoutes.Post other = server.forumShow.post(circle, bob, "其次");
        other.topic = "晨跑";
        server.forumShow.post(circle, bob, "别的话题");
        main = launch();
        UrlScheme.toUrl(main, "community://topiclist?circleId=" + circle.id);
        ShowAllTopicActivity topics = follow(main, ShowAllTopicActivity.class);
        ListView list = topics.listView;
        waitUntil(() -> topics.adapter.getCount() == 1);
        assertEquals("晨跑", label(row(list, 0), R.id.name));
        assertEquals("每天跑步", label(row(list, 0), net.duohuo.core.R.id.info));
        // The topic's info text opens its content list, titled with the topic's name.
        tap(row(list, 0), net.duohuo.core.R.id.info);
        ShowTopicContentListActivity content = follow(topics, ShowTopicContentListActivity.class);
        waitUntil(() -> "晨跑".equals(text(content, R.id.navi_title)));
        ShowTopicContentFragment fragment = (ShowTopicContentFragment) content.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        ListView pairs = fragment.listView;
        // The two topic posts make one pair row, the most applauded one left and the other right.
        waitUntil(() -> fragment.adapter.getCount() == 1);
        DataView pair = row(pairs, 0);
        assertEquals("最多赞", label(pair, R.id.des));
        assertEquals("其次", label(pair, R.id.des2));
        // Applauding the right cell needs a login; as alice it reaches bob's post and its count
        // reads 1.
        tap(pair, R.id.applaudbox_two);
        logIn(content, "alice", "pw1");
        waitUntil(() -> other.applauds.contains(alice));
        waitUntil(() -> "1".equals(label(pair, R.id.applauds_count_two)));
        // the row still shows the top post unapplauded, which alice applauded before: the server
        // refuses a second applause, and the row keeps its count
        tap(pair, R.id.applaudbox);
        // Waits until all replies have come, then idles so their callbacks have run before the
        // count is checked.
        waitUntil(AppTestCase::repliesDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", label(pair, R.id.applauds_count));
        tap(pair, R.id.big_pic_list);
        assertEquals("" + top.id, opened(content, ShowDetailActivity.class, "id"));
        // the topic's ranking: bob's post got alice's applause
        click(content, R.id.navi_action_text);
        AnimateListActivity ranking = follow(content, AnimateListActivity.class);
        waitUntil(() -> ranking.adapter.getCount() == 2);
        assertEquals("bob", label(row(ranking.listView, 0), R.id.name));
    }

    @Test
    public void searchTopicHandsBackAChosenTopicOrOffersToCreateAMissingOne() {
        server.forumShow.topic(circle, "晨跑");
        server.forumShow.topic(circle, "夜跑");
        main = launch();
        // Opened for a result with request code 1, so the screen's result code and intent can be
        // read from its shadow.
        UrlSchemeProxy.search_topic(main).circle_id(circle.id).goForResult(1);
        SearchTopicActivity search = follow(main, SearchTopicActivity.class);
        waitUntil(() -> rows(search.listView) == 2);
        // Typing "晨" narrows the two topics to one, and choosing it returns RESULT_OK with its
        // name.
        search.contentV.setText("晨");
        waitUntil(() -> rows(search.listView) == 1);
        tap(row(search.listView, 0), R.id.item_view);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("晨跑", shadowOf(search).getResultIntent().getStringExtra("name"));

        // With isInput "yes" the screen also offers to create a topic missing from the list.
        UrlSchemeProxy.search_topic(main).circle_id(circle.id).isInput("yes").goForResult(1);
        SearchTopicActivity create = follow(main, SearchTopicActivity.class);
        create.contentV.setText("游泳");
        // Position -1 is the last header, which holds the create entry; it shows once the typed
        // name matches no topic.
        waitUntil(() -> at(create.listView, -1).findViewById(R.id.item_view).getVisibility() == View.VISIBLE);
        assertEquals("创建话题 #游泳#", ((TextView) at(create.listView, -1).findViewById(R.id.name)).getText().toString());
        at(create.listView, -1).findViewById(R.id.item_view).performClick();
        // The created name comes back wrapped in '#', with doDeal set.
        assertEquals("#游泳#", shadowOf(create).getResultIntent().getStringExtra("name"));
        assertTrue(shadowOf(create).getResultIntent().getBooleanExtra("doDeal", false));
    }

    @Test
    public void aShowPostIsWrittenWithAPlaceATopicAndAVideoFromTheCirclesListAndShowsThere() throws Exception {
        server.forumShow.topic(circle, "晨跑");
        server.forumShow.post(circle, alice, "一");
        ShowMultipleFragment f = tab("");
        tap(row(f, 0), R.id.circle_name);
        ShowListActivity list = follow(main, ShowListActivity.class);
        final ShowListFragment shows = (ShowListFragment) list.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        waitUntil(() -> shows.adapter.getCount() == 1);
        // The float button needs a login; as bob it opens the post editor.
        click(list, R.id.floatButton);
        logIn(list, "bob", "pw2");
        ShowPostActivity post = follow(list, ShowPostActivity.class);
        ((TextView) post.findViewById(CONTENT)).setText("今天的晨跑");

        // a place: the places found by keyword
        click(post, R.id.position);
        // The editor's request intent is kept, so receiveResult can hand the search's result back
        // as the reply to that request.
        android.content.Intent pick = shadowOf(post).peekNextStartedActivity();
        SearchPositionActivity search = follow(post, SearchPositionActivity.class);
        search.contentV.setText("北京");
        click(search, R.id.search);
        // The keyword "北京" yields three places; row 1 is picked, its click position moved past the
        // headers.
        waitUntil(() -> rows(search.listV) == 3);
        assertEquals("天安门广场", label(row(search.listV, 1), R.id.name));
        search.listV.performItemClick(null, search.listV.getHeaderViewsCount() + 1, 0);
        // A chosen place comes back with type 1.
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("type", 0));
        shadowOf(post).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("天安门广场", text(post, R.id.position));

        click(post, R.id.topic);
        pick = shadowOf(post).peekNextStartedActivity();
        SearchTopicActivity topics = follow(post, SearchTopicActivity.class);
        waitUntil(() -> rows(topics.listView) == 1);
        tap(row(topics.listView, 0), R.id.item_view);
        shadowOf(post).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // The chosen topic shows wrapped in '#', while the server later stores it bare.
        assertEquals("#晨跑#", text(post, R.id.topic));

        // a video the camera hands back
        click(post, R.id.media);
        pick = shadowOf(post).peekNextStartedActivity();
        // The media button asks the camera screen for a video; its reply is built here from a
        // three-byte file.
        assertEquals(ShotVideoActivity.class.getName(), pick.getComponent().getClassName());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("result", video.getPath()).putExtra("mediatype", 2).putExtra("duration", "5000"));
        assertEquals("视频 5.0秒", text(post, R.id.media));

        // Sending closes the editor and shows "发布成功".
        click(post, R.id.navi_action_text);
        waitUntil(post::isFinishing);
        assertEquals("发布成功", toast());
        // The newest post is last in the server's list, written by bob with text, place and bare
        // topic.
        ForumShowRoutes.Post sent = server.forumShow.posts.get(server.forumShow.posts.size() - 1);
        assertEquals("今天的晨跑", sent.text);
        assertEquals("天安门广场", sent.place);
        assertEquals("晨跑", sent.topic);
        assertSame(bob, sent.author);
        // the circle's lists show it
        waitUntil(() -> shows.adapter.getCount() == 2);
        waitUntil(() -> "今天的晨跑".equals(label(row(f, 0), CONTENT)));
        assertEquals(View.VISIBLE, row(f, 0).getRootView().findViewById(R.id.video_play).getVisibility());
    }
}
