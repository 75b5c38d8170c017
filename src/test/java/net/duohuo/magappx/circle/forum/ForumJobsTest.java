package net.duohuo.magappx.circle.forum;

import static net.duohuo.magappx.circle.show.ShowJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import localserver.ForumShowRoutes;
import localserver.User;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.*;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.dataview.*;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ForumJobsTest extends AppTestCase {
    User alice;
    User bob;
    ForumShowRoutes.Circle circle;
    IndexTabActivity main;
    /**
     * Replaced on each openForum call. Intents started from a row are read from this page, so rows
     * must come from the latest openForum.
     */
    ForumStyleListActivity page;

    @Before
    public void seed() throws Exception {
        alice = server.addUser("alice", "pw1");
        bob = server.addUser("bob", "pw2");
        circle = server.forumShow.circle("摄影", alice);
    }

    /** Opens the circle's forum page, its threads in the rows of style, as a forum link does. */
    ListView openForum(String style, int rows) {
        circle.forumStyle = style;
        // main is launched once per test, so later openForum calls for another style start from
        // the same activity.
        if (main == null) {
            main = launch();
        }
        UrlScheme.toUrl(main, "community://forumThreadList?fid=" + circle.id);
        page = follow(main, ForumStyleListActivity.class);
        ListView list = (ListView) page.findViewById(R.id.listview);
        // Waiting on both the title and the exact row count means the circle and its threads have
        // loaded. An empty forum is opened with rows 0.
        waitUntil(() -> "摄影".equals(page.getTitle().toString()) && rows(list) == rows);
        return list;
    }

    /** The forum's head, above its threads. */
    static View head(ListView list) {
        // The head sits one before thread row 0, hence -1.
        return at(list, -1);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void press(View view) {
        // performClick runs the listener at once, and idling the main looper then runs the work it
        // posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next tap on a like is not a double tap. */
    static void later() throws Exception {
        // Moves the looper clock 600 ms on, then sets OnClickUtil's private static lastClick to
        // -1000 through reflection, with a null target since the field is static. The guard that
        // drops a second tap within half a second then sees a long gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        java.lang.reflect.Field last = OnClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    String opened(Activity from, Class<? extends Activity> c, String key) {
        // follow yields the activity the tap started, and the string extra under key is returned.
        return follow(from, c).getIntent().getStringExtra(key);
    }

    static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue without creating the activity, so
        // successive calls check the starts one by one in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theForumHeaderShowsModeratorsAndFansJoinsAndLeavesAndOpensTheMembers() throws Exception {
        // carol exists but is not a member. With bob added the circle has two members, so her join
        // makes 3.
        server.addUser("carol", "pw3");
        circle.members.add(bob);
        View head = head(openForum("", 0));
        assertEquals("摄影", text(head, R.id.store_name));
        // The moderators field shows alice's name, not a count.
        assertEquals("alice", text(head, R.id.moderators_count));
        // With the default style the head shows head2 and hides head3.
        assertEquals(View.VISIBLE, head.findViewById(R.id.head2).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.head3).getVisibility());
        assertEquals("加入", text(head, R.id.is_add));
        // A one-slot array lets the anonymous listener count. The join and the leave each raise
        // one circle_join_change event, so the count reaches 2.
        final int[] changes = {0};
        Ioc.get(EventBus.class).registerListener("circle_join_change", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                changes[0]++;
                return super.doInUI(event);
            }
        });

        // Logged out, the join tap leads to a login. After carol logs in the join goes through and
        // the circle has 3 members.
        press(head.findViewById(R.id.is_add));
        logIn(page, "carol", "pw3");
        waitUntil(() -> "已加入".equals(text(head, R.id.is_add)));
        assertEquals(3, circle.members.size());
        press(head.findViewById(R.id.is_add));
        waitUntil(() -> "加入".equals(text(head, R.id.is_add)));
        assertEquals(2, circle.members.size());
        waitUntil(() -> changes[0] == 2);

        press(head.findViewById(R.id.active_user));
        ThreadMemberActivity members = follow(page, ThreadMemberActivity.class);
        ListView list = members.listView;
        waitUntil(() -> rows(list) == 2);
        // Row 1 of the member list is bob, and tapping it opens his home page.
        assertEquals("bob", label(row(list, 1), R.id.name));
        tap(row(list, 1), R.id.item_member);
        assertEquals("" + bob.id, opened(members, UserHomeActivity.class, "userId"));
    }

    @Test
    public void aThreadRowInWeiboOrFriendStyleMarksItReadRecordsTheBrowseLikesAndOpensPicturesAndVideos() throws Exception {
        ForumShowRoutes.Post thread = server.forumShow.thread(circle, alice, "标题一",
                "http://pic.example/a.jpg", "http://pic.example/b.jpg", "http://pic.example/c.jpg");
        // The video points at the second picture, so the weibo row shows that tile as the video
        // and the pager gets only a.jpg and c.jpg.
        thread.video = "http://pic.example/b.jpg";
        thread.views = 7;
        server.forumShow.comment(thread, bob, "回复");
        final DataView weibo = row(openForum("weibo", 1), 0);
        assertTrue(weibo instanceof FroumDataViewStyleWeiBo);
        assertEquals("1", label(weibo, R.id.click_number));

        tap(weibo, R.id.pic3);
        Intent pager = started(page, PhotoPagerActivity.class);
        // With b.jpg left out, c.jpg moves from index 2 to index 1, and index 1 is what the pager
        // receives.
        assertArrayEquals(new String[]{"http://pic.example/a.jpg", "http://pic.example/c.jpg"}, pager.getStringArrayExtra("pics"));
        assertEquals(1, pager.getIntExtra("index", -1));
        // a picture before the video keeps its place
        tap(weibo, R.id.pic1);
        assertEquals(0, started(page, PhotoPagerActivity.class).getIntExtra("index", -1));
        tap(weibo, R.id.pic2);
        assertEquals("http://video.example/" + thread.id + ".mp4", started(page, VideoPicActivity.class).getStringExtra("url"));

        tap(weibo, net.duohuo.core.R.id.top);
        assertEquals("" + thread.id, started(page, ThreadInfoActivity.class).getStringExtra("tid"));
        // Opening the thread marks it read under forum_item and writes one browse record keyed by
        // its threadInfo link.
        assertTrue(ReadRecordUtil.isRead("" + thread.id, "forum_item"));
        assertEquals(1, Ioc.get(DhDB.class).queryList(BrowseRecordsDbBean.class, "url = ?", "community://threadInfo?tid=" + thread.id).size());
        // After 600 ms the row's title has turned grey_light.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ContextCompat.getColor(page, R.color.grey_light),
                ((TextView) weibo.getRootView().findViewById(net.duohuo.core.R.id.title)).getCurrentTextColor());
        tap(weibo, R.id.comment);
        // The comment button opens the thread with go_reply set to 1.
        assertEquals("1", started(page, ThreadInfoActivity.class).getStringExtra("go_reply"));

        later();
        tap(weibo, R.id.thumbs_up);
        logIn(page, "bob", "pw2");
        // Logged out, the like leads to a login. After bob logs in the like is applied and the
        // count shows 1.
        waitUntil(() -> "1".equals(label(weibo, R.id.pic_zan)));
        assertTrue(thread.applauds.contains(bob));
        later();
        tap(weibo, R.id.thumbs_up);
        // With no likes left, the label reads 赞 instead of a count.
        waitUntil(() -> "赞".equals(label(weibo, R.id.pic_zan)));
        assertFalse(thread.applauds.contains(bob));
        tap(weibo, R.id.share);
        // bob neither wrote this thread nor manages here, so the share popup hides its
        // function_box.
        assertEquals(View.GONE, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.function_box).getVisibility());

        // the same thread in a forum of friend style
        final DataView friend = row(openForum("friend", 1), 0);
        assertTrue(friend instanceof FroumDataViewStyleFriend);
        // Friend style shows views and comments together: 7 views and 1 comment give 7·1评论.
        assertEquals("7·1评论", label(friend, R.id.click_number));
        tap(friend, R.id.pic1);
        assertEquals(0, started(page, PhotoPagerActivity.class).getIntExtra("index", -1));
        tap(friend, R.id.pic2);
        started(page, VideoPicActivity.class);
        later();
        // bob is still logged in, so this like needs no login.
        tap(friend, R.id.thumbs_up);
        waitUntil(() -> "1".equals(label(friend, R.id.pic_zan)));
        assertTrue(thread.applauds.contains(bob));
        tap(friend, R.id.head);
        assertEquals("" + alice.id, started(page, UserHomeActivity.class).getStringExtra("userId"));
    }

    @Test
    public void aThreadRowSharesDeletesYourOwnAndManagesAndTheGridAndFriendRowsOpenAndLike() throws Exception {
        // bob manages, which adds 管理 to his share menu.
        bob.manage = true;
        ForumShowRoutes.Post first = server.forumShow.thread(circle, alice, "第一帖", "http://pic.example/a.jpg");
        ForumShowRoutes.Post mine = server.forumShow.thread(circle, bob, "我的帖子", "http://pic.example/b.jpg");
        // bob's newer thread is row 0.
        DataView own = row(openForum("", 2), 0);
        assertTrue(own instanceof ForumItemDataView);
        tap(own, R.id.pic_layout_single_pic);
        Intent pager = started(page, PhotoPagerActivity.class);
        assertEquals(Arrays.asList("http://pic.example/b.jpg"), Arrays.asList(pager.getStringArrayExtra("pics")));
        tap(own, R.id.head);
        logIn(page, "bob", "pw2");
        assertEquals("" + bob.id, opened(page, UserHomeActivity.class, "userId"));
        tap(own, R.id.share);
        choose("删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "删除成功".equals(toast()));
        tap(own, R.id.share);
        choose("管理");
        // The manage page's URL ends with bob's user_id.
        assertTrue(opened(page, BaseWebActivity.class, "url").endsWith("?user_id=" + bob.id));
        tap(own, R.id.layout);
        assertEquals("" + mine.id, opened(page, ThreadInfoActivity.class, "tid"));

        // in a forum of grid style, two threads side by side
        final DataView grid = row(openForum("grid", 1), 0);
        // The grid row holds both threads. Its second slot is alice's older thread, so the _two
        // views act on first.
        assertEquals("第一帖", label(grid, R.id.des2));
        tap(grid, R.id.applaudbox_two);
        waitUntil(() -> "1".equals(label(grid, R.id.applauds_count_two)));
        assertTrue(first.applauds.contains(bob));
        // big_pic_list belongs to the first slot and opens bob's thread.
        tap(grid, R.id.big_pic_list);
        assertEquals("" + mine.id, opened(page, ThreadInfoActivity.class, "tid"));
        tap(grid, R.id.headView_two);
        assertEquals("" + alice.id, opened(page, UserHomeActivity.class, "userId"));

        // a thread in a forum of friend-circle style: more offers like, reply and share
        final DataView friends = row(openForum("friends", 2), 1);
        assertTrue(friends instanceof FroumFriendsDataView);
        tap(friends, R.id.more);
        choose("取消赞");
        waitUntil(() -> !first.applauds.contains(bob));
        tap(friends, R.id.more);
        choose("回复");
        assertEquals("1", opened(page, ThreadInfoActivity.class, "go_reply"));
        tap(friends, R.id.item_view);
        assertTrue(ReadRecordUtil.isRead("" + first.id, "forum_item"));
        tap(friends, R.id.pic_layout_single_pic);
        assertEquals("http://pic.example/a.jpg", follow(page, PhotoPagerActivity.class).getIntent().getStringArrayExtra("pics")[0]);
    }
}
