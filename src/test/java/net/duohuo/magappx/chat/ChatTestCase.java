/*
 * Helpers for Robolectric chat tests that log accounts in, follow the activities the app starts,
 * and read what list and chat screens show as plain strings. The navigation steps chain together:
 * openGroupChat and details each tap a control, assert which activity came next, and wait until
 * its data has loaded, so callers get a screen ready for assertions. The reading helpers turn rows
 * into text, with bubble giving each message as an optional "me:" prefix, its content and a
 * bracketed status. State is shared through the main looper's virtual clock, which several helpers
 * advance by 100 ms, and through the queue of started intents, from which open, started and pick
 * each take the next entry.
 */
package net.duohuo.magappx.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.ChatRoutes;
import localserver.User;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.chat.activity.group.GroupListActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps shared by the chat tests: logging in, following screens, reading lists and chats. */
public abstract class ChatTestCase extends AppTestCase {
    /**
     * Ids the helpers take as listId: LIST for list screens and CHAT for the chat message list.
     */
    static final int LIST = R.id.listview, CHAT = R.id.chat_main_recyclerView;

    /** Logs the user out and name in. */
    void switchTo(Activity main, String name) {
        // The current session ends before the new login, and the password matches the one group()
        // gives every account it creates.
        new UserApi(main).logout();
        logInAs(main, name, "pw");
    }

    /** Like follow, keeping the controller to close the screen. */
    <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // getNextStartedActivity removes and returns the oldest intent the activity started, so
        // each call sees a different intent; if nothing was started it is null and the next line
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the app sent, so its extras reach the new
        // activity, and setup takes it through create, start and resume before it is returned.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Waits for the condition, letting the app's clock run (delayed reloads, polls). */
    void settle(BooleanSupplier condition) {
        // Each poll first advances the main looper by 100 ms of virtual time, so that delayed
        // messages and periodic reloads posted by the app get a chance to run before the check.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Unlike open, a missing intent gives null instead of an assertion failure, which lets a
        // test check that nothing was started; either way the intent is consumed.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static BeanAdapter rows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        // The casts need the list's adapter to be a HeaderViewListAdapter around a BeanAdapter;
        // any other adapter throws ClassCastException.
        return (BeanAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The row shown at position of the list, laid out as on the screen. */
    static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // Running 100 ms of queued main-thread work lets a pending layout pass place the children
        // before one is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Children exist only for rows on screen and include headers, so the index is shifted by
        // the header count and the first visible position: with one header, row 0 and no
        // scrolling, child 1 is returned, and a row off screen gives null.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found under view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // Searches the whole window, so views outside the activity's content layout are found too.
        return shown(activity.getWindow().getDecorView(), id);
    }

    static boolean shown(View view, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The messages of a chat screen's list as {@link #bubble} reads them. */
    static List<String> bubbles(Activity activity, int listId) {
        View list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        // A RecyclerView only creates views for what fits on screen, so each item is bound into a
        // fresh holder of its own, which reads every message whether or not it is on screen.
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // View type 0 is passed for every position, so every item is bound into the same
                // kind of holder.
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) list, 0);
                adapter.bindViewHolder(holder, i);
                out.add(bubble(holder.itemView));
            }
        } else {
            // For a ListView, the BeanAdapter is asked for a new view for each position without a
            // recycled view, which likewise covers rows off screen.
            for (int i = 0; i < rows(activity, listId).getCount(); i++) {
                out.add(bubble(rows(activity, listId).getView(i, null, (ViewGroup) list)));
            }
        }
        return out;
    }

    /** A message row's text; the user's own with "me:" and its status note in brackets. */
    static String bubble(View row) {
        // The visible side decides ownership: only a visible right-hand container marks the user's
        // own message, and only then are the right bubble and the status read.
        boolean mine = shown(row, R.id.chat_right);
        View b = row.findViewById(mine ? R.id.chat_bubble_right : R.id.chat_bubble_left);
        // Content is tried in order: a visible text view wins, then a visible picture gives [pic],
        // and otherwise the card's title is read with a [card] prefix.
        String s = shown(b, R.id.bubble_text) ? text(b, R.id.bubble_text) : shown(b, R.id.bubble_pic) ? "[pic]"
                : "[card]" + text(b, R.id.bubble_card_title);
        String note = mine ? text(row, R.id.chat_status_right) : "";
        // For example, the user's own text "hi" with status note "X" reads me:hi(X), the same
        // message without a note reads me:hi, and someone else's picture reads [pic].
        return (mine ? "me:" : "") + s + (note.isEmpty() ? "" : "(" + note + ")");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void confirm() {
        // Only the dialog shown last is clicked; work the click posts is left for the caller's
        // next wait to run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static PopupWindow popup() {
        // The popup window shown last anywhere in the app, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the item-th choice of the last action sheet shown. */
    static void choose(int item) {
        ((ViewGroup) popup().getContentView().findViewById(R.id.items)).getChildAt(item).performClick();
    }

    /** Answers the picture picker the screen opened with a picture file of size bytes. */
    static void pick(Activity screen, int size) throws IOException {
        // The picker intent is taken first, so the picture picker must be the next activity the
        // screen started.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PicPickAlbumActivity.class.getName(), picker.getComponent().getClassName());
        // The temporary file only has to exist with the given length, and its path is handed back
        // as the picker's result.
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // The result extra is a JSON array string holding the single path, delivered as RESULT_OK
        // against the picker intent so that the screen's result handling runs.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("result", new JSONArray().fluentAdd(file.getPath()).toJSONString()));
    }

    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found and ends in an AssertionError.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A group "周末爬山" of the first named (its owner) with the others; accounts with password "pw". */
    ChatRoutes.Group group(String... names) {
        User[] users = new User[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each name becomes a new server account with password pw, in the order given.
            users[i] = server.addUser(names[i], "pw");
        }
        // users[0] becomes the owner and the rest become members; with one name the member array
        // is empty, and with no names users[0] throws.
        ChatRoutes.Group group = server.chat.addGroup(users[0], "周末爬山", Arrays.copyOfRange(users, 1, users.length));
        group.des = "每周六出发";
        return group;
    }

    /** Logs name in and opens the chat of his first group from the group list. */
    ActivityController<ChatView> openGroupChat(String name) {
        IndexTabActivity main = startAs(name);
        // Opens the group list through the URL scheme; follow then checks that the group list is
        // the next activity started.
        UrlSchemeProxy.groupChatlist(main).go();
        GroupListActivity list = follow(main, GroupListActivity.class);
        // The list loads asynchronously, so the first row is tapped only once the adapter holds at
        // least one group.
        waitUntil(() -> rows(list, LIST).getCount() > 0);
        row(list, LIST, 0).findViewById(R.id.group_list_layout).performClick();
        return open(list, ChatView.class);
    }

    /** Opens the group's details from its chat. */
    GroupDetailActivity details(ChatView chat) {
        // The second navigation action of the chat opens the details, which follow checks were
        // started.
        chat.findViewById(R.id.navi_action_second).performClick();
        GroupDetailActivity detail = follow(chat, GroupDetailActivity.class);
        // The detail is returned only after the member text is no longer empty, since an empty
        // text means the details have not loaded yet.
        waitUntil(() -> !text(detail.getWindow().getDecorView(), R.id.group_members).isEmpty());
        return detail;
    }
}
