/*
 * Checks the launcher's first screen against the local server. The tab configuration the server
 * returns decides the tabs in tab_bar and the fragment each tab shows, and each link's query
 * becomes that fragment's arguments. The default home tab lists the posts of one circle. launch
 * waits until the tab bar has children, so each test goes on only after the configuration reply.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import localserver.User;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.ShowMultipleFragment;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.membermakefriends.fragment.IndexMeetMemberFragment;

import org.junit.Test;

public class StartTest extends AppTestCase {

    /**
     * Builds one tab entry as the configuration carries it: a title, a link in the app's scheme,
     * and a title colour.
     */
    private static JSONObject tab(String title, String link) {
        JSONObject tab = new JSONObject();
        tab.put("title", title);
        tab.put("link", link);
        tab.put("navi_title_color", "#333333");
        return tab;
    }

    @Test
    public void theLauncherShowsTheConfiguredTabsAndATabSwitchShowsItsPage() {
        JSONArray tabs = new JSONArray();
        tabs.add(tab("广场", "community://showMultiplelist?circle_id=1"));
        tabs.add(tab("遇见", "community://meet"));
        // Set before launch, so the configuration request returns exactly these two tabs.
        server.config("tabs", tabs);

        IndexTabActivity main = launch();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab_bar);
        assertEquals(2, bar.getChildCount());
        assertEquals("广场", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("遇见", ((TextView) bar.getChildAt(1)).getText().toString());
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        assertTrue(first instanceof ShowMultipleFragment);
        // circle_id=1 from the tab's link arrives as a string argument of the first fragment.
        assertEquals("1", first.getArguments().getString("circle_id"));

        bar.getChildAt(1).performClick();
        // An always-true condition still idles the main looper once, letting the tab switch run.
        waitUntil(() -> true);
        Fragment shown = null;
        // Takes the last fragment in the manager's list that is not hidden as the one on screen.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof IndexMeetMemberFragment);
        // homePosition is the index of the tapped tab, here the second (1).
        assertEquals(1, shown.getArguments().getInt("homePosition"));
        // The first tab's fragment is hidden after the switch, not removed.
        assertTrue(first.isHidden());
    }

    @Test
    public void theDefaultHomeTabShowsThePostsOfTheCircleTheVideoTabNames() {
        User alice = server.addUser("alice", "pw");
        // One post in each of two circles; the home tab is expected to show only the post in the
        // circle created first.
        server.forumShow.post(server.forumShow.circle("摄影", alice), alice, "第一张照片");
        server.forumShow.post(server.forumShow.circle("别处", alice), alice, "不在这里");

        IndexTabActivity main = launch();
        ShowMultipleFragment home = (ShowMultipleFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        // The list has header views, so its adapter is a HeaderViewListAdapter, and the post rows
        // come from the wrapped adapter.
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) ((android.widget.ListView)
                home.getView().findViewById(R.id.listview)).getAdapter()).getWrappedAdapter();
        waitUntil(() -> rows.getCount() > 0);
        assertEquals(1, rows.getCount());
        // Each row is a TypeBean whose data is the ShowItem for one post.
        assertEquals("第一张照片", ((ShowItem) ((TypeBean) rows.getItem(0)).getData()).getContent());
    }
}
