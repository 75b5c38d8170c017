/*
 * Robolectric tests of the circle screens against the local test server: picking recommended
 * circles, searching, a user's joined circles, who liked a post, the circle tree tab, a circle
 * page's join bar, joining and leaving from list rows, and a category list used both to browse and
 * to choose a circle. seed makes the named circles, all owned by owner, plus an alice account with
 * no memberships, and each test adds its own joins, posts and extra data through server before it
 * opens a screen. Screens are reached through UrlSchemeProxy or UrlScheme links and taken with
 * follow. They are checked by polling with waitUntil until the server's data shows, and then by
 * reading membership on the server after each tap.
 */
package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import localserver.ForumShowRoutes.Circle;
import localserver.ForumShowRoutes.Post;
import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.BusinessInfoActivity;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CircleJobsTest extends AppTestCase {
    User owner, alice;
    Circle[] circles;

    /** owner made the circles with these names; alice has an account. */
    void seed(String... names) {
        owner = server.addUser("owner", "pw");
        alice = server.addUser("alice", "pw");
        circles = new Circle[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each description is the name plus a fixed suffix, and the array keeps the order of
            // the names, so circles[i] belongs to argument i.
            circles[i] = server.circle.addCircle(names[i], names[i] + "爱好者", owner);
        }
    }

    View row(ListView list, int i) {
        // Headers come before the data rows, so data row i sits at adapter position headers + i.
        int at = list.getHeaderViewsCount() + i;
        waitUntil(() -> !list.isLayoutRequested() && list.getCount() > at && list.getLastVisiblePosition() >= at);
        // Children are numbered from the first visible position, so the position is shifted back
        // by it.
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so membership can be checked
        // right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Lists with headers wrap their adapter, so the wrapped one is returned; a list without
        // headers returns its adapter as it is, and one with no adapter yet gives null.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void aNewUserPicksHotCirclesFollowsThemAndGoesOnToTheMainTabs() {
        seed("摄影", "读书", "跑步", "美食", "旅行");
        // alice already belongs to the first of five circles, which the screen reports as
        // joinedCount 1.
        server.circle.join(circles[0], alice);
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.recommend(main).go();
        RecommendActivity pick = follow(main, RecommendActivity.class);
        waitUntil(() -> pick.boxAdapter != null);
        assertEquals(1, pick.joinedCount);
        assertEquals("摄影", pick.boxAdapter.getItem(0).getName());
        // Unjoined circles start checked, as item 4 shows.
        assertTrue(pick.boxAdapter.getItem(4).isChecked);
        // Each click toggles its row, so items 3 and 4 end up unchecked and only 1 and 2 stay
        // chosen.
        pick.boxAdapter.getView(3, null, pick.listview).performClick();
        pick.boxAdapter.getView(4, null, pick.listview).performClick();
        assertFalse(pick.boxAdapter.getItem(4).isChecked);
        click(pick, R.id.choose);
        waitUntil(() -> "添加成功".equals(toast()));
        // After saving, the screen starts the main tabs and finishes itself.
        started(pick, IndexTabActivity.class);
        assertTrue(pick.isFinishing());
        // The joins reach the server asynchronously and are polled for, while the two unchecked
        // circles stay unjoined.
        waitUntil(() -> circles[1].members.contains(alice) && circles[2].members.contains(alice));
        assertFalse(circles[3].members.contains(alice) || circles[4].members.contains(alice));
    }

    @Test
    public void searchingCirclesByNameShowsTheResultsUnderAHeaderAndClearsTheField() {
        // 摄影 matches two of the names and 读书 matches one.
        seed("摄影", "摄影器材", "读书");
        IndexTabActivity main = launch();
        UrlSchemeProxy.circleSearch(main).go();
        SearchActivity search = follow(main, SearchActivity.class);
        // The clear button and the header box appear only while the field holds text.
        assertEquals(View.GONE, search.searchClearV.getVisibility());
        search.contentV.setText("摄影");
        assertEquals(View.VISIBLE, search.searchClearV.getVisibility());
        assertEquals(View.VISIBLE, search.headBoxV.getVisibility());
        // The keyboard's search action runs the query, and the cancel button used below runs one
        // too.
        search.contentV.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search.listView).getCount() == 2);
        assertEquals("与\"摄影\"相关的圈子", search.titleV.getText().toString());
        // Row 1 holds the second result, 摄影器材.
        assertEquals("摄影器材", ((TextView) row(search.listView, 1).findViewById(R.id.name)).getText().toString());

        click(search, R.id.search_clear);
        assertEquals("", search.contentV.getText().toString());
        assertEquals(View.GONE, search.searchClearV.getVisibility());
        assertEquals(View.GONE, search.headBoxV.getVisibility());
        search.contentV.setText("读书");
        // Cancel with text in the field runs the search again, here with one match.
        click(search, R.id.cancel);
        waitUntil(() -> rows(search.listView).getCount() == 1);
        click(search, R.id.icon_navi_back);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aUsersJoinedCirclesAreListedWithTheirCount() {
        seed("摄影", "读书", "跑步");
        server.circle.join(circles[0], alice);
        server.circle.join(circles[2], alice);
        IndexTabActivity main = launch();
        UrlSchemeProxy.showAllCircle(main).user_id(alice.id).go();
        ShowAllCircleActivity joined = follow(main, ShowAllCircleActivity.class);
        // Both the list and its header count show the two joined circles.
        waitUntil(() -> rows(joined.listView).getCount() == 2);
        assertEquals("共加入了2个圈子", ((TextView) joined.titleDataView.getRootView().findViewById(R.id.title)).getText().toString());
        View second = row(joined.listView, 1);
        assertEquals("跑步", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // Tapping a circle opens its post list, with its id passed as circleId.
        tap(second.findViewById(R.id.item_view));
        assertEquals(String.valueOf(circles[2].id), started(joined, ShowListActivity.class).getStringExtra("circleId"));
    }

    @Test
    public void whoLikedAPostIsListedWithTheCountAndOpensTheirHome() {
        seed("摄影");
        User carol = server.addUser("carol", "pw");
        Post post = server.forumShow.post(circles[0], owner, "日落");
        // Two applauds, first from alice and then from carol, give two rows with carol second.
        server.forumShow.applaud(post, alice);
        server.forumShow.applaud(post, carol);
        IndexTabActivity main = launch();
        // The post id travels in the circle_id parameter.
        UrlSchemeProxy.praiseMember(main).circle_id(post.id).go();
        PraiseMemberActivity praise = follow(main, PraiseMemberActivity.class);
        waitUntil(() -> rows(praise.listView).getCount() == 2);
        assertEquals("共2人点赞", ((TextView) praise.titleDataView.getRootView().findViewById(R.id.title)).getText().toString());
        View second = row(praise.listView, 1);
        assertEquals("carol", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // The row's time is carol's applaud time in milliseconds, formatted as yyyy-MM-dd HH:mm in
        // the default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(post.applaudTimes.get(carol.id))),
                ((TextView) second.findViewById(R.id.time)).getText().toString());
        tap(second);
        assertEquals(String.valueOf(carol.id), started(praise, UserHomeActivity.class).getStringExtra("userId"));
    }

    @Test
    public void theCircleTreeTabShowsTheCirclesByCategoryTwoToARowWithTodaysCountsAndOpensThem() {
        seed("摄影", "读书", "跑步");
        // Two circles share 热门圈子 and one is in 运动, so the tree lists two category rows.
        server.circle.more(circles[0]).put("cat_name", "热门圈子");
        server.circle.more(circles[1]).put("cat_name", "热门圈子");
        server.circle.more(circles[2]).put("cat_name", "运动");
        for (int i = 0; i < 3; i++) {
            // Three posts go to the first circle only, and its row counts them as 3.
            server.forumShow.post(circles[0], owner, "今天" + i);
        }
        // Making groupTree the only tab puts the tree fragment in tab_content at launch.
        server.config("tabs", JSON.parseArray("[{'title': '圈子', 'link': 'community://groupTree'}]"));
        IndexTabActivity main = launch();
        CircleFragmentTree tree = (CircleFragmentTree) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        waitUntil(() -> rows(tree.listView).getCount() == 2);
        View root = row(tree.listView, 0);
        assertEquals("热门圈子", ((TextView) root.findViewById(R.id.text)).getText().toString());
        // Each category row holds two circles, one on the left and one on the right; the right
        // slot shows 读书 and keeps its numbers view invisible.
        assertEquals("读书", ((TextView) root.findViewById(R.id.names)).getText().toString());
        assertEquals("3", ((TextView) root.findViewById(R.id.number)).getText().toString());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.numbers).getVisibility());
        // 运动 has a single circle, so its right slot is invisible.
        assertEquals(View.INVISIBLE, row(tree.listView, 1).findViewById(R.id.item_right).getVisibility());
        tap(root.findViewById(R.id.item_left));
        assertEquals(String.valueOf(circles[0].id), started(main, ShowListActivity.class).getStringExtra("circleId"));
        tap(root.findViewById(R.id.item_right));
        assertEquals(String.valueOf(circles[1].id), started(main, ShowListActivity.class).getStringExtra("circleId"));
    }

    @Test
    public void aCirclesJoinBarJoinsAfterLoginAndLeavesAfterAConfirm() {
        seed("摄影");
        IndexTabActivity main = launch();
        // The business info link with circle_id opens the circle's join bar directly, without
        // going through a list.
        UrlScheme.toUrl(main, "community://businessInfo?circle_id=" + circles[0].id);
        BusinessInfoActivity info = follow(main, BusinessInfoActivity.class);
        waitUntil(() -> "加入".equals(text(info, R.id.join)) && "摄影".equals(text(info, R.id.name)));
        // Joining while logged out asks for a login first, and the join goes through after it.
        click(info, R.id.join);
        logIn(info, "alice", "pw");
        waitUntil(() -> "已加入".equals(text(info, R.id.join)));
        assertTrue(circles[0].members.contains(alice));
        // A second tap on a joined circle asks for confirmation before leaving.
        click(info, R.id.join);
        assertEquals("确定退出圈子？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        waitUntil(() -> "加入".equals(text(info, R.id.join)));
        assertFalse(circles[0].members.contains(alice));
    }

    @Test
    public void aCircleRowJoinsAndLeavesAndOpensItsCircle() {
        seed("摄影", "摄影器材");
        // alice is only in the second circle, so that row hides add while the first row shows it.
        server.circle.join(circles[1], alice);
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.circleSearch(main).go();
        SearchActivity search = follow(main, SearchActivity.class);
        search.contentV.setText("摄影");
        click(search, R.id.cancel);
        waitUntil(() -> rows(search.listView).getCount() == 2);
        // The two row views are captured before the taps, and the later checks poll these same
        // views switching between add and exit.
        View first = row(search.listView, 0), second = row(search.listView, 1);
        assertEquals(View.GONE, second.findViewById(R.id.add).getVisibility());
        tap(first.findViewById(R.id.add));
        waitUntil(() -> first.findViewById(R.id.exit).getVisibility() == View.VISIBLE);
        assertTrue(circles[0].members.contains(alice));
        tap(second.findViewById(R.id.exit));
        confirm();
        waitUntil(() -> second.findViewById(R.id.add).getVisibility() == View.VISIBLE);
        assertFalse(circles[1].members.contains(alice));
        tap(first.findViewById(R.id.item_view));
        assertEquals(String.valueOf(circles[0].id), started(search, ShowListActivity.class).getStringExtra("circleId"));
    }

    /** The circles of category 2 (a title row, then a joined and a not joined circle), as a link opens them. */
    ListView category(IndexTabActivity main, String more) {
        // more is appended to the link's query; for example, &isChoose=true opens the same list as
        // a chooser.
        UrlScheme.toUrl(main, "community://grouplist?cateId=2&title=爱好" + more);
        CircleSortActivity page = follow(main, CircleSortActivity.class);
        // Three rows: the category title and the two circles.
        waitUntil(() -> rows(page.listView).getCount() == 3);
        return page.listView;
    }

    @Test
    public void aCircleListRowAddsAndExitsOrInChooseModeHandsTheCircleBack() {
        seed("摄影", "读书");
        for (Circle circle : circles) {
            // Both circles are placed in category 2, named 爱好, which becomes the title row's text.
            server.circle.more(circle).put("cat_id", "2");
            server.circle.more(circle).put("cat_name", "爱好");
        }
        // Only the first circle's link carries fid=7, which choose mode hands back.
        server.circle.more(circles[0]).put("link", "community://showList?circleId=" + circles[0].id + "&fid=7");
        server.circle.join(circles[0], alice);
        IndexTabActivity main = startAs("alice");
        ListView list = category(main, "");
        Activity page = (Activity) list.getContext();
        // Row 0 is the title row, and its item view is gone.
        assertEquals("爱好", ((TextView) row(list, 0).findViewById(net.duohuo.core.R.id.title)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_view).getVisibility());
        // Row 2 is the unjoined circle and row 1 the joined one.
        tap(row(list, 2).findViewById(R.id.add));
        waitUntil(() -> circles[1].members.contains(alice));
        tap(row(list, 1).findViewById(R.id.exit));
        // This list's leave dialog asks 确定要退出？, unlike the 确定退出圈子？ of the search rows.
        assertEquals("确定要退出？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        waitUntil(() -> !circles[0].members.contains(alice));
        tap(row(list, 2).findViewById(R.id.item_view));
        assertEquals(String.valueOf(circles[1].id), started(page, ShowListActivity.class).getStringExtra("circleId"));

        // A second list, in choose mode, is opened from main.
        list = category(main, "&isChoose=true");
        Activity chooser = (Activity) list.getContext();
        // In choose mode the rows have no add button.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.add).getVisibility());
        tap(row(list, 1).findViewById(R.id.item_view));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals(String.valueOf(circles[0].id), picked.getStringExtra("circleId"));
        // fid 7 comes from the first circle's link, and title is that circle's name.
        assertEquals("7", picked.getStringExtra("fid"));
        assertEquals("摄影", picked.getStringExtra("title"));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theRecommendChecks() {
        seed("摄影", "读书", "跑步");
        server.circle.join(circles[0], alice);
        IndexTabActivity main = startAs("alice");
        // three circles or fewer: nothing to pick
        UrlSchemeProxy.recommend(main).go();
        RecommendActivity few = follow(main, RecommendActivity.class);
        // With only three circles the screen finishes at once, having nothing to pick.
        waitUntil(few::isFinishing);
        // A fourth circle gives the screen enough to pick from.
        server.circle.addCircle("美食", "", owner);
        UrlSchemeProxy.recommend(main).go();
        RecommendActivity pick = follow(main, RecommendActivity.class);
        waitUntil(() -> pick.boxAdapter != null);
        // Clicking rows 1 to 3 toggles each of them, leaving fewer than two chosen, so saving is
        // refused with a toast.
        for (int i = 1; i < 4; i++) {
            pick.boxAdapter.getView(i, null, pick.listview).performClick();
        }
        click(pick, R.id.choose);
        assertEquals("请至少选择2个", toast());
        // Back is consumed and returns true, and the screen shows a hint and stays open.
        assertTrue(pick.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("请点击我选好了", toast());
        assertFalse(pick.isFinishing());
        // a user already in three of them: nothing to pick
        server.circle.join(circles[1], alice);
        // alice is now in three of the four circles, and the screen finishes again.
        server.circle.join(circles[2], alice);
        UrlSchemeProxy.recommend(main).go();
        RecommendActivity done = follow(main, RecommendActivity.class);
        waitUntil(done::isFinishing);
    }

    @Test
    public void theCircleSearchAndJoinChecks() {
        seed("摄影", "读书");
        server.circle.join(circles[1], alice);
        IndexTabActivity main = launch();
        UrlSchemeProxy.circleSearch(main).go();
        SearchActivity search = follow(main, SearchActivity.class);
        // an empty query is not sent, and leaves the results there
        click(search, R.id.cancel);
        assertEquals(null, search.listView.getAdapter());
        search.contentV.setText("游泳");
        click(search, R.id.cancel);
        waitUntil(() -> search.listView.getAdapter() != null);
        // No circle matches 游泳, so the empty text shows.
        assertEquals("暂无相关圈子", ((TextView) search.findViewById(R.id.list_empty_text)).getText().toString());
        search.contentV.setText("摄影");
        click(search, R.id.cancel);
        waitUntil(() -> rows(search.listView).getCount() == 1);
        // The adapter for the 摄影 result is kept, to check below that an empty query leaves it in
        // place.
        ListAdapter shown = rows(search.listView);
        click(search, R.id.search_clear);
        click(search, R.id.cancel);
        // After clearing the field, the empty query does not replace the adapter.
        assertSame(shown, rows(search.listView));
        // joining needs a login first
        tap(row(search.listView, 0).findViewById(R.id.add));
        logIn(search, "alice", "pw");
        waitUntil(() -> circles[0].members.contains(alice));
        // leaving asks first: cancel keeps the user in
        search.contentV.setText("读书");
        click(search, R.id.cancel);
        // Waits for a new adapter, so the tapped row belongs to the 读书 result.
        waitUntil(() -> rows(search.listView).getCount() == 1 && rows(search.listView) != shown);
        tap(row(search.listView, 0).findViewById(R.id.exit));
        assertEquals("确定退出圈子？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button closes the dialog without leaving the circle.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(circles[1].members.contains(alice));
        // a user in no circle
        UrlSchemeProxy.showAllCircle(main).user_id(owner.id + 100).go();
        ShowAllCircleActivity none = follow(main, ShowAllCircleActivity.class);
        waitUntil(() -> "共加入了0个圈子".equals(((TextView) none.titleDataView.getRootView().findViewById(R.id.title)).getText().toString()));
        assertEquals("暂无加入的圈子 ", text(none, R.id.list_empty_text));
    }
}
