package net.duohuo.magappx.membermakefriends.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.MeetEditInfoActivity;
import net.duohuo.magappx.membermakefriends.MeetLikeActivity;
import net.duohuo.magappx.membermakefriends.MeetTestCase;
import net.duohuo.magappx.membermakefriends.popuview.MeetMatchingPopwindow;

import org.junit.Test;

/** The meet tab (a tab linked to community://meet): its meet page and its rank page. */
public class MeetTabJobsTest extends MeetTestCase {

    /** The site's only tab is the meet tab in the style given. */
    void meetTab(int style) {
        // The config replaces the site's whole tab list with this one entry, so the fragment in
        // R.id.tab_content is the meet tab.
        JSONArray tabs = new JSONArray();
        tabs.add(new JSONObject().fluentPut("title", "遇见").fluentPut("link", "community://meet")
                .fluentPut("navi_title_color", "#333333").fluentPut("style", style));
        server.config("tabs", tabs);
    }

    /**
     * The cast fails with ClassCastException if the configured tab did not become the meet tab.
     */
    static IndexMeetMemberFragment tab(IndexTabActivity main) {
        return (IndexMeetMemberFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
    }

    @Test
    public void theTabHoldsItsPagesByStyleAndSendsALoggedOutUserToLogIn() {
        // No login here: launch starts logged out, which is what the login box below relies on.
        seed();
        meetTab(3);
        IndexTabActivity main = launch();
        IndexMeetMemberFragment tab = tab(main);
        assertEquals(2, tab.pageView.getAdapter().getCount());
        assertTrue(tab.fragments.get(0) instanceof MeetRankFragment);
        IndexRunIntoSbFragment meet = (IndexRunIntoSbFragment) tab.fragments.get(1);
        // The pager creates the page's view later, so loginBoxV is read only once getView() is
        // non-null.
        waitUntil(() -> meet.getView() != null);
        assertEquals(View.VISIBLE, meet.loginBoxV.getVisibility());

        // While logged out, the pager refuses the meet page and stays on page 0.
        tab.pageView.setCurrentItem(1);
        assertEquals(0, tab.pageView.getCurrentItem());
        logIn(main, "alice", "pw");
        // the pages are made again for the user; alice has no dating profile yet
        settle(() -> tab.fragments.get(1) != meet && tab.fragments.get(1).getView() != null);
        IndexRunIntoSbFragment again = (IndexRunIntoSbFragment) tab.fragments.get(1);
        // alice has no profile, so the fill-in box shows; its link opens MeetEditInfoActivity.
        waitShown(again.perfectInfoBoxV);
        tap(again.getView(), R.id.perfect_info_textview);
        started(main, MeetEditInfoActivity.class);
    }

    @Test
    public void theMeetPageDealsCardsAndAMatchSendsTheFirstMessage() {
        seed();
        aliceHasAProfile();
        // bob likes alice with opinion 1; carol's opinion 3 is what later marks her card with the
        // super-like mark.
        server.meet.opinion(bob, alice, 1);
        server.meet.opinion(carol, alice, 3);
        meetTab(1);
        IndexTabActivity main = startAs("alice");
        IndexMeetMemberFragment tab = tab(main);
        // With style 1 there is one page, so the page indicator is hidden.
        assertEquals(View.GONE, tab.magicIndicator.getVisibility());
        settle(() -> tab.fragments.get(0).getView() != null
                && ((IndexRunIntoSbFragment) tab.fragments.get(0)).cardboxV.getVisibility() == View.VISIBLE);
        IndexRunIntoSbFragment meet = (IndexRunIntoSbFragment) tab.fragments.get(0);
        // Two cards: bob and carol, the users with profiles; alice does not see her own.
        assertEquals(2, meet.deck.cards.size());

        tap(meet.cardboxV, R.id.gift);
        assertTrue(popup() instanceof GiftPopWindow);
        // bob already liked alice, so liking his card makes a match, and the matching popup shows
        // after delayed steps.
        tap(meet.cardboxV, R.id.like);
        settle(() -> popup() instanceof MeetMatchingPopwindow);
        PopupWindow match = popup();
        assertEquals(1, server.meet.opinionOf(alice, bob));
        // An empty message is refused with a toast, and the popup stays open for a retry.
        tap(match.getContentView(), R.id.pair_send_msg);
        assertEquals("消息不可为空", toast());
        assertTrue(match.isShowing());
        ((EditText) match.getContentView().findViewById(R.id.pair_edit_text)).setText("Hello Bob");
        tap(match.getContentView(), R.id.pair_send_msg);
        settle(() -> !match.isShowing());
        // Reads alice's conversation with bob from the chat core; SENT shows the send finished.
        ChatMessage sent = lastMessageTo(bob);
        assertEquals(ChatMessage.SENT, sent.status);
        assertEquals("Hello Bob", sent.getBody().digest());

        // carol's card is next, marked as having super liked alice
        settle(() -> meet.deck.cards.size() == 1);
        // After bob's card leaves, carol's card is at adapter position 0.
        View card = meet.recyclerV.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, card.findViewById(R.id.ta_supper_like).getVisibility());
        // tap takes the last view with the id, the button after the cards, and it opens
        // MeetLikeActivity.
        tap(meet.getView(), R.id.visit);
        started(main, MeetLikeActivity.class);
    }

    @Test
    public void theRankPageShowsTheRankedAndTheRecentlyOnline() {
        seed();
        aliceHasAProfile();
        // alice and bob differ by 0.01 degrees of latitude, about 1.11 km, shown rounded as
        // "1.1km".
        server.meet.profile(alice, "lat", "30.01", "lng", "120");
        server.meet.profile(bob, "lat", "30", "lng", "120");
        // carol's like and bob's membership are what make bob's cell show R.id.view and the member
        // group.
        server.meet.opinion(carol, bob, 1);
        server.meet.makeMember(bob);
        meetTab(2);
        IndexTabActivity main = startAs("alice");
        IndexMeetMemberFragment tab = tab(main);
        // The adapter exists only after loading, so it is null-checked before its count; three
        // profiled users are ranked.
        settle(() -> ((MeetRankFragment) tab.fragments.get(0)).adapter != null
                && ((MeetRankFragment) tab.fragments.get(0)).adapter.getItemCount() == 3);
        MeetRankFragment rank = (MeetRankFragment) tab.fragments.get(0);
        RecyclerView.ViewHolder first = rank.recyclerV.findViewHolderForAdapterPosition(0);
        View cell = first.itemView;
        assertEquals("1.1km", text(cell, R.id.textview));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.view).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ll_member_group).getVisibility());
        tap(cell, R.id.itemm_box);
        // The cell opens FriendIndexActivity with bob's id as a String extra.
        assertEquals("" + bob.id, started(main, FriendIndexActivity.class).getStringExtra("userId"));

        // The recently online list is found from onlineView's root by R.id.recyclerview and fills
        // in on its own.
        RecyclerView online = (RecyclerView) rank.onlineView.getRootView().findViewById(R.id.recyclerview);
        settle(() -> online.getAdapter() != null && online.getAdapter().getItemCount() == 2);
        online.findViewHolderForAdapterPosition(0).itemView.performClick();
        started(main, FriendIndexActivity.class);
    }
}
