package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.User;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magappx.AppTestCase;

import org.robolectric.RuntimeEnvironment;

/**
 * Making friends as a new user meets it: alice (no dating profile yet) among bob and carol, who
 * made theirs earlier; helpers to let the delayed steps run and to find what the screens opened.
 */
public abstract class MeetTestCase extends AppTestCase {
    protected User alice;
    protected User bob;
    protected User carol;

    protected void seed() {
        alice = server.addUser("alice", "pw");
        bob = server.addUser("bob", "pw");
        carol = server.addUser("carol", "pw");
        server.meet.profile(bob, "nickname", "Bob", "birthday", "1995-05-01", "height", "180", "weight", "70", "about_me", "Hiking");
        server.meet.profile(carol, "nickname", "Carol", "birthday", "1998-01-01", "height", "165", "weight", "50");
    }

    /** alice's profile as she had filled it in. */
    protected void aliceHasAProfile() {
        server.meet.profile(alice, "nickname", "Alice", "birthday", "1996-03-03", "height", "168", "weight", "52");
    }

    /** Lets the delayed steps (animations, a card's leaving) run. */
    protected static void passes(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the condition, letting the delayed steps run meanwhile. */
    protected void settle(BooleanSupplier condition) {
        waitUntil(() -> {
            passes(100);
            return condition.getAsBoolean();
        });
    }

    protected void waitShown(View view) {
        settle(() -> view.getVisibility() == View.VISIBLE);
    }

    /** The last view with the id under root (the buttons come after the cards, whose marks share ids). */
    protected static View last(View root, int id) {
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = last(((ViewGroup) root).getChildAt(i), id);
                found = v != null ? v : found;
            }
        }
        return found;
    }

    protected static void tap(View root, int id) {
        last(root, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen from started last, checked to be expected. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The last message alice's chat kept with the user. */
    protected static ChatMessage lastMessageTo(User user) {
        List<ChatMessage> list = MagappChatCore.getInstance().getConversationService()
                .createConversatinIfNotExist("user" + user.id, 1).getMessages(0, 1);
        return list.isEmpty() ? null : list.get(0);
    }
}
