/*
 * Drives the dating-card deck, which the datingIndex link opens, as alice against the test
 * server's meet data. open() seeds the users, starts the app logged in as alice and follows the
 * link. Each test sets its own server state right after open() and only then waits for the deck to
 * show. One test likes Bob into a match and opens the chat with him. The other greets the top
 * card, dislikes the rest down to the empty page, and opens a greeter's chat from the list there.
 */
package net.duohuo.magappx.makefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.membermakefriends.MeetTestCase;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.Test;

/** The dating cards (scheme datingIndex) of a new user. */
public class MakeFriendsJobsTest extends MeetTestCase {

    MakeFriendsActivity open() {
        seed();
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://datingIndex");
        return follow(main, MakeFriendsActivity.class);
    }

    @Test
    public void theDeckLikesAMatchAndChats() {
        MakeFriendsActivity deck = open();
        // Bob already likes Alice, so her like on his card below becomes a mutual match and shows
        // the pair panel instead of just moving on.
        server.meet.opinion(bob, alice, 1);
        waitShown(deck.recyclerV);
        // Two cards, Bob's on top; Carol's is the one left once Bob's card is liked away.
        assertEquals(2, deck.cards.size());
        assertEquals(View.VISIBLE, deck.perfectInfo.getVisibility());
        View card = deck.recyclerV.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(card, R.id.name_age).startsWith("Bob，"));
        assertEquals("180cm，70kg， 刚刚活跃", text(card, R.id.other_info));

        tap(deck.bottom, R.id.like);
        waitShown(deck.pairSuccess);
        // The server keeps the like as opinion 1, the same value the test set for Bob's side.
        assertEquals(1, server.meet.opinionOf(alice, bob));
        assertEquals("你和Bob互相喜欢了", deck.pairSuccessText.getText().toString());
        click(deck, R.id.start_chat);
        assertEquals(View.GONE, deck.pairSuccess.getVisibility());
        Intent chat = started(deck, ChatView.class);
        assertEquals("" + bob.id, chat.getStringExtra("id"));
        assertEquals("Bob", chat.getStringExtra("name"));
        // The liked card leaves the deck only after the server answers, hence settle rather than a
        // direct check.
        settle(() -> deck.cards.size() == 1);
        assertEquals("Carol", deck.cards.get(0).getNickname());
    }

    @Test
    public void hiGreetsTheTopCardAndThoseWhoGreetedMeAreListed() {
        MakeFriendsActivity deck = open();
        server.meet.greet(carol, alice, "Hi alice");
        waitShown(deck.recyclerV);
        tap(deck.bottom, R.id.hi);
        SayHelloActivity hello = follow(deck, SayHelloActivity.class);
        ((EditText) hello.findViewById(net.duohuo.core.R.id.content)).setText("Hello Bob");
        click(hello, R.id.navi_action_text);
        waitUntil(hello::isFinishing);
        assertEquals("招呼已发送", toast());
        assertEquals("Hello Bob", server.meet.greetingsTo(bob).get(0).getString("content"));

        // nobody left after two dislikes: the empty page offers those who greeted me
        tap(deck.bottom, R.id.dislike);
        // The first dislike must land before the second, or both would act on the same card.
        settle(() -> deck.cards.size() == 1);
        tap(deck.bottom, R.id.dislike);
        waitShown(deck.defaultPage);
        // A dislike is stored as opinion -1.
        assertEquals(-1, server.meet.opinionOf(alice, carol));
        click(deck, R.id.look_beckoning);
        ListView list = (ListView) deck.hiPanel.findViewById(R.id.hi_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Carol", text(row, R.id.name));
        assertEquals("Hi alice", text(row, net.duohuo.core.R.id.content));
        // Clicking a greeter's row opens the chat with that greeter, Carol, not with the card that
        // was greeted.
        list.performItemClick(row, 0, 0);
        assertEquals("" + carol.id, started(deck, ChatView.class).getStringExtra("id"));
    }
}
