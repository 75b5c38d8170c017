package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.circle.show.ShowJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import localserver.ForumShowRoutes;
import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.ForumStyleListActivity;
import net.duohuo.magappx.circle.forum.dataview.*;
import net.duohuo.magappx.circle.show.dataview.*;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The refusals and messages of the forum and show screens and rows. */
public class ForumShowChecksTest extends AppTestCase {
    User alice;
    User bob;
    ForumShowRoutes.Circle circle;

    @Before
    public void seed() throws Exception {
        alice = server.addUser("alice", "pw1");
        bob = server.addUser("bob", "pw2");
        circle = server.forumShow.circle("摄影", alice);
    }

    /** The circle's forum page, its threads listed in the rows of style. */
    ListView forum(IndexTabActivity main, String style) {
        // The page reads the style from the server circle when it loads, so the style is set
        // before the link is opened.
        circle.forumStyle = style;
        UrlScheme.toUrl(main, "community://forumThreadList?fid=" + circle.id);
        Activity page = follow(main, ForumStyleListActivity.class);
        ListView list = (ListView) page.findViewById(R.id.listview);
        // Each test seeds at least one thread, so a nonzero row count means the list has loaded.
        waitUntil(() -> rows(list) > 0);
        return list;
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRowAndOnlyOwnersAndManagersMayDeleteOrManageAThread() {
        // alice's show post is the only row of the show list, and bob's thread the only row of the
        // forum list.
        ForumShowRoutes.Post post = server.forumShow.post(circle, alice, "将被删掉");
        server.forumShow.thread(circle, bob, "bob的帖子");
        IndexTabActivity main = launch();
        UserApi.afterLogin(main, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }
        });
        logIn(main, "alice", "pw1");
        // Logged in as alice, she is offered 删除 on her own show post.
        UrlSchemeProxy.showList(main).circleId(circle.id).go();
        ShowListActivity shows = follow(main, ShowListActivity.class);
        ShowListFragment f = (ShowListFragment) shows.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        waitUntil(() -> f.adapter.getCount() == 1);
        // the post is gone meanwhile: the server's message, and the row stays
        tap(row(f.listview, 0), R.id.share);
        choose("删除");
        // The post is removed after the menu choice and before the confirm, so the server refuses
        // the delete with 内容不存在 and the adapter keeps its one row.
        server.forumShow.posts.remove(post);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "内容不存在".equals(toast()));
        assertEquals(1, f.adapter.getCount());

        // someone else's thread, for a user who manages nothing: collect only
        ListView threads = forum(main, "");
        tap(row(threads, 0), R.id.share);
        ViewGroup functions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.functions);
        // For alice on bob's thread, the functions group has a single child.
        assertEquals(1, functions.getChildCount());
    }

    @Test
    public void aSecondTapOnALikeWithinHalfASecondIsDroppedAndTheOwnerCannotLeaveTheCircle() throws Exception {
        ForumShowRoutes.Post thread = server.forumShow.thread(circle, bob, "t");
        IndexTabActivity main = launch();
        ListView threads = forum(main, "weibo");
        // The list's context is the forum page, which the login is run from.
        Activity page = (Activity) threads.getContext();
        DataView row = row(threads, 0);
        // lastClick is reset as in ForumJobsTest.later, so the first like tap is not taken as a
        // second tap.
        Field last = OnClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -1000);
        tap(row, R.id.thumbs_up);
        logIn(page, "alice", "pw1");
        waitUntil(() -> "1".equals(label(row, R.id.pic_zan)));
        // No reset and no time passes, so this tap falls within the half-second guard and is
        // dropped. After 100 ms the count is still 1 and alice still likes the thread.
        tap(row, R.id.thumbs_up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1", label(row, R.id.pic_zan));
        assertTrue(thread.applauds.contains(alice));

        // alice is a member of the circle created with her, so the head shows 已加入.
        View head = at(forum(main, "weibo"), -1);
        assertEquals("已加入", ((TextView) head.findViewById(R.id.is_add)).getText().toString());
        head.findViewById(R.id.is_add).performClick();
        // Even after 500 ms the label and the membership are unchanged: the leave tap has no
        // effect for her.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("已加入", ((TextView) head.findViewById(R.id.is_add)).getText().toString());
        assertTrue(circle.members.contains(alice));
    }

    @Test
    public void giftsNeedAChoiceAVideoPostHasNoPosterFilterAndAMissingPostsBlocksHide() {
        ForumShowRoutes.Post video = server.forumShow.post(circle, alice, "p");
        video.video = "http://video.example/v.mp4";
        IndexTabActivity main = launch();
        UrlSchemeProxy.showView(main).id(video.id).go();
        ShowDetailActivity page = follow(main, ShowDetailActivity.class);
        // Waits for the loaded detail before reading its views.
        waitUntil(() -> page.detail != null);
        // A post with a video hides the poster filter entry, as INVISIBLE, so the entry keeps its
        // space.
        assertEquals(View.INVISIBLE, page.choiceV.getRootView().findViewById(R.id.poster).getVisibility());
        assertEquals(View.VISIBLE, page.giftV.getRootView().findViewById(net.duohuo.core.R.id.icon).getVisibility());
        tap(page.giftV, net.duohuo.core.R.id.icon);
        // The gift tap asks a logged-out reader to log in. After bob logs in, the gift popup is
        // open.
        logIn(page, "bob", "pw2");
        // Pressing give without choosing a gift shows 请选择礼物.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.give).performClick();
        assertEquals("请选择礼物", toast());

        // No show post with id 99 exists. After the 内容不存在 toast, the gift, circle and choice
        // blocks are hidden.
        UrlSchemeProxy.showView(main).id(99).go();
        ShowDetailActivity missing = follow(main, ShowDetailActivity.class);
        waitUntil(() -> "内容不存在".equals(toast()));
        assertEquals(View.GONE, missing.giftV.getRootView().findViewById(net.duohuo.core.R.id.icon).getVisibility());
        assertEquals(View.GONE, missing.circleV.getRootView().findViewById(R.id.circle_box).getVisibility());
        assertEquals(View.GONE, missing.choiceV.getRootView().findViewById(R.id.choicelayout).getVisibility());
    }

    @Test
    public void searchesShowNoResultsSendNothingEmptyAndOfferNoTopicThatExists() {
        // An existing topic 晨跑 in the circle, for the topic search below.
        server.forumShow.topic(circle, "晨跑");
        IndexTabActivity main = launch();
        UrlSchemeProxy.showPost(main).circle_id(circle.id).go();
        ShowPostActivity post = follow(main, ShowPostActivity.class);
        click(post, R.id.position);
        SearchPositionActivity places = follow(post, SearchPositionActivity.class);
        View empty = places.findViewById(R.id.list_empty_text);
        // Before any search the empty text is hidden.
        assertEquals(View.GONE, empty.getVisibility());
        // Searching with an empty box shows the empty text straight away.
        click(places, R.id.search);
        assertEquals(View.VISIBLE, empty.getVisibility());
        places.contentV.setText("北京");
        // Typing shows the clear button.
        assertEquals(View.VISIBLE, places.searchClearV.getVisibility());
        click(places, R.id.search);
        // 北京 yields three places. 月球 below yields none and shows the empty text again.
        waitUntil(() -> rows(places.listV) == 3);
        places.contentV.setText("月球");
        click(places, R.id.search);
        waitUntil(() -> rows(places.listV) == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Clearing the box hides the empty text.
        click(places, R.id.search_clear);
        assertEquals(View.GONE, empty.getVisibility());

        UrlSchemeProxy.search_topic(main).circle_id(circle.id).goForResult(1);
        SearchTopicActivity topics = follow(main, SearchTopicActivity.class);
        // Typing alone runs the topic search, with no button pressed.
        topics.contentV.setText("晨跑");
        waitUntil(() -> rows(topics.listView) == 1);
        // When the typed topic 晨跑 is among the results, the item_view of the head at -1 is hidden.
        assertEquals(View.GONE, at(topics.listView, -1).findViewById(R.id.item_view).getVisibility());
        // Cancel finishes the page and leaves no result intent for the goForResult(1) caller.
        click(topics, R.id.cancel);
        assertTrue(topics.isFinishing());
        assertNull(shadowOf(topics).getResultIntent());
    }
}
