/*
 * Runs chat features end to end from the app's start against a local server. Each test seeds
 * users, follows, letters, assistants or groups, starts the app as one user and drives screens
 * through taps, typing and URL schemes. Three helpers read the main screen's message tab:
 * messageTab opens it, contacts goes on to the contacts page, and conversations renders the tab's
 * rows as text. The conversation helper reads a group's conversation from the chat core.
 * Assertions check view text, the intents screens start, toasts, and the server's recorded groups,
 * members, managers, muted users, applies and messages after each action.
 */
package net.duohuo.magappx.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import localserver.ChatRoutes;
import localserver.User;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.*;
import net.duohuo.magappx.chat.activity.group.*;
import net.duohuo.magappx.chat.fragment.MessageFromIconFragment;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.SimpleEditActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;
import net.duohuo.magappx.openimui.group.GroupListInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The jobs of contacts, letters, service chat, assistants and group chat, run from the app's start. */
public class ChatJobsTest extends ChatTestCase {

    // ---- contacts ----

    @Test
    public void contactsShowServiceAccountsThenFollowsWithCountsAndOpenFansFollowsAndSearch() {
        // Alice follows bob and carol, and carol follows back, so alice has two follows and one
        // fan.
        User alice = server.addUser("alice", "pw"), bob = server.addUser("bob", "pw"), carol = server.addUser("carol", "pw");
        server.chat.follow(alice, bob);
        server.chat.follow(alice, carol);
        server.chat.follow(carol, alice);
        // One service account is seeded, so the contacts list gets a service section ahead of the
        // follows.
        server.chat.addService("客服小秘", "有问题找我");
        IndexTabActivity main = startAs("alice");
        SearchPeopleIndexActivity contacts = contacts(main);
        // Three rows: the service account plus the two people alice follows.
        waitUntil(() -> rows(contacts, R.id.friend_listView).getCount() == 3);
        // The header counts are 1 fan (carol), 2 follows and 0 groups.
        assertEquals("1", text(contacts, R.id.friend_fans_tv));
        assertEquals("2", text(contacts, R.id.friend_follow_tv));
        assertEquals("0", text(contacts, R.id.friend_group_tv));
        View service = row(contacts, R.id.friend_listView, 0);
        assertEquals("官方客服", text(service, R.id.section));
        assertEquals("客服小秘", text(service, R.id.name));
        View first = row(contacts, R.id.friend_listView, 1);
        // Row 1 opens the friends section, whose header carries the follow count of 2.
        assertEquals("好友(2)", text(first, R.id.section));
        assertEquals("bob", text(first, R.id.name));
        // Tapping the service row opens the service chat, named by the account's name extra.
        service.findViewById(R.id.item).performClick();
        assertEquals("客服小秘", follow(contacts, ServiceChatActivity.class).getIntent().getStringExtra("name"));

        // the header's counts open the lists; a row opens the user's home
        contacts.findViewById(R.id.friend_fans).performClick();
        FansActivity fans = follow(contacts, FansActivity.class);
        waitUntil(() -> rows(fans, R.id.fans_listView).getCount() == 1);
        assertEquals("粉丝(1)", text(fans, R.id.navi_title));
        View fan = row(fans, R.id.fans_listView, 0);
        assertEquals("carol", text(fan, R.id.name));
        fan.findViewById(R.id.fans_item).performClick();
        // The fan row starts the user's home screen, with carol's id passed as a string extra.
        Intent home = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(carol.id), home.getStringExtra("userId"));
        contacts.findViewById(R.id.friend_follow).performClick();
        FollowsActivity follows = follow(contacts, FollowsActivity.class);
        // Both people alice follows are listed, and the title carries the count.
        waitUntil(() -> rows(follows, R.id.fans_listView).getCount() == 2);
        assertEquals("关注(2)", text(follows, R.id.navi_title));

        // search: the button searches while there is text, cancels otherwise
        contacts.findViewById(R.id.friend_search).performClick();
        SearchPeopleActivity search = follow(contacts, SearchPeopleActivity.class);
        // With the field empty the button reads as cancel.
        assertEquals("取消", text(search, R.id.friend_search_cancel));
        type(search, R.id.friend_search_edit, "car");
        // Typing turns the button into a search button and shows the clear icon.
        assertEquals("搜索", text(search, R.id.friend_search_cancel));
        assertTrue(shown(search, R.id.search_clear));
        // Tapped while text is present, the same button runs the search, which finds only carol
        // for "car".
        click(search, R.id.friend_search_cancel);
        waitUntil(() -> rows(search, R.id.search_listView).getCount() == 1);
        assertEquals("carol", text(row(search, R.id.search_listView, 0), R.id.name));
        click(search, R.id.search_clear);
        // Clearing the field sets the button back to cancel.
        assertEquals("取消", text(search, R.id.friend_search_cancel));
        click(search, R.id.icon_navi_back);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aUsersFansComeTwentyAPageAndAnEmptyListSaysSo() {
        User bob = server.addUser("bob", "pw");
        // fan0 to fan20 each follow bob, 21 fans in all.
        for (int i = 0; i < 21; i++) {
            server.chat.follow(server.addUser("fan" + i, "pw"), bob);
        }
        // No one is logged in, since another user's public lists are viewed.
        IndexTabActivity main = launch();
        // The title count comes from the 21 passed in the scheme, while the rows load from the
        // server.
        UrlSchemeProxy.fanslist(main).fans_count(21).user_id(bob.id).action_name("fans").go();
        FansActivity fans = follow(main, FansActivity.class);
        DataPageAdapter page = (DataPageAdapter) rows(fans, R.id.fans_listView);
        // The first page holds 20 of the 21 fans.
        waitUntil(() -> page.getCount() == 20);
        assertEquals("粉丝(21)", text(fans, R.id.navi_title));
        page.next();
        // The next page adds the one remaining fan, making 21.
        waitUntil(() -> page.getCount() == 21);
        UrlSchemeProxy.followlist(main).user_id(bob.id).go();
        FollowsActivity follows = follow(main, FollowsActivity.class);
        // Bob follows no one, so the follows title shows 0 and the empty text is displayed.
        waitUntil(() -> "关注(0)".equals(text(follows, R.id.navi_title)));
        assertEquals("暂无关注", text(follows, R.id.list_empty_text));
        assertTrue(shown(follows, R.id.list_empty_text));
    }

    // ---- letters, service chat, assistants ----

    @Test
    public void aLetterThreadShowsBothSidesAndSendsAndReloads() {
        User alice = server.addUser("alice", "pw"), bob = server.addUser("bob", "pw");
        // Bob writes first, so alice's thread opens with his message.
        server.chat.letter(bob, alice, "在吗");
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.letterChat(main).uid(bob.id).name("bob").go();
        ActivityController<LetterChatActivity> screen = open(main, LetterChatActivity.class);
        LetterChatActivity letters = screen.get();
        waitUntil(() -> rows(letters, R.id.mail_chat_lv).getCount() == 1);
        assertEquals("[在吗]", bubbles(letters, R.id.mail_chat_lv).toString());
        // The send button stays hidden until text is typed.
        assertFalse(shown(letters, R.id.chat_bottom_send));
        type(letters, R.id.mail_chat_et, "在的");
        click(letters, R.id.chat_bottom_send);
        // The input is cleared as soon as the message is sent.
        assertEquals("", text(letters, R.id.mail_chat_et));
        settle(() -> rows(letters, R.id.mail_chat_lv).getCount() == 2);
        // Entries prefixed "me:" are alice's own; the reply follows bob's message.
        assertEquals("[在吗, me:在的]", bubbles(letters, R.id.mail_chat_lv).toString());
        // The thread's screen is closed through its full lifecycle, as the controller was opened
        // by the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void theServiceChatSortsByTimeSendsTextFacesAndAPicture() throws IOException {
        User alice = server.addUser("alice", "pw");
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.serviceChat(main).name("客服").go();
        ServiceChatActivity chat = follow(main, ServiceChatActivity.class);
        type(chat, R.id.mail_chat_et, "我要退款");
        // While text is typed, the more button is hidden.
        assertFalse(shown(chat, R.id.chat_more));
        click(chat, R.id.chat_bottom_send);
        settle(() -> rows(chat, R.id.mail_chat_lv).getCount() == 1);
        // a reply written before the question reached the server after it
        server.chat.serviceSays(alice, "您好，有什么可以帮您", 60);

        // The face button toggles the face panel, showing it on the first tap and hiding it on the
        // second.
        click(chat, R.id.chat_face);
        assertTrue(shown(chat, R.id.facelayout));
        click(chat, R.id.chat_face);
        assertFalse(shown(chat, R.id.facelayout));

        click(chat, R.id.chat_more);
        pick(chat, 100);
        // Three rows: the question, the reply and the picture.
        settle(() -> rows(chat, R.id.mail_chat_lv).getCount() == 3);
        // The reply is listed first though it reached the server after the question, so the list
        // follows the messages' times, not arrival order.
        assertEquals("[您好，有什么可以帮您, me:我要退款, me:[pic]]", bubbles(chat, R.id.mail_chat_lv).toString());
    }

    @Test
    public void anAssistantShowsItsDetailsHistoryAndChatsWithMenuFacesAndSending() {
        server.addUser("alice", "pw");
        // The menu has one entry, "活动", linking to the settings scheme.
        JSONArray menu = new JSONArray().fluentAdd(new JSONObject().fluentPut("name", "活动").fluentPut("link", "community://setting"));
        ChatRoutes.Assistant helper = server.chat.addAssistant("社区小助手", "为你推送社区新鲜事", menu);
        server.chat.assistantSays(helper, null, "欢迎来到社区", null);
        // One plain message, then one with a title and link that is shown as a card.
        server.chat.assistantSays(helper, "周末活动", "报名中", "community://setting");
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://communityInfo?assistantId=" + helper.id);
        CommunityInfoActivity info = follow(main, CommunityInfoActivity.class);
        // The info screen is ready once its go button carries the assistant's name.
        waitUntil(() -> text(info, R.id.go).equals("进入社区小助手"));
        assertEquals("为你推送社区新鲜事", text(info, R.id.des));
        click(info, R.id.history);
        CommunityHistoryActivity history = follow(info, CommunityHistoryActivity.class);
        waitUntil(() -> rows(history, LIST).getCount() == 2);
        // The first history row shows the titled message's title.
        assertEquals("周末活动", text(row(history, LIST, 0), R.id.title));
        click(info, R.id.go);
        // The go button closes the info screen.
        assertTrue(info.isFinishing());

        UrlScheme.toUrl(main, "community://assistant?id=" + helper.id + "&name=社区小助手");
        CommunityAssistantActivity chat = follow(main, CommunityAssistantActivity.class);
        // The chat is ready when both messages are shown and the bottom menu bar is visible.
        waitUntil(() -> bubbles(chat, CHAT).size() == 2 && shown(chat, R.id.bottom_menu_layout));
        assertEquals("[欢迎来到社区, [card]周末活动]", bubbles(chat, CHAT).toString());
        // While the menu bar shows, the text input bar is hidden.
        assertFalse(shown(chat, R.id.chat_ll_bottom));
        // The menu bar's first child is built from the seeded menu entry.
        assertEquals("活动", ((TextView) ((ViewGroup) chat.findViewById(R.id.customlayout)).getChildAt(0)).getText().toString());
        click(chat, R.id.bottom_menu_layout);
        // Tapping the menu bar switches to the text input bar.
        assertTrue(shown(chat, R.id.chat_ll_bottom));
        click(chat, R.id.chat_face);
        assertTrue(shown(chat, R.id.facelayout));
        type(chat, R.id.mail_chat_et, "我要报名");
        click(chat, R.id.chat_bottom_send);
        // Sending closes the face panel that was opened just before.
        assertFalse(shown(chat, R.id.facelayout));
        waitUntil(() -> bubbles(chat, CHAT).get(2).equals("me:我要报名"));
        // The message is addressed to "assistant" followed by the assistant's id.
        assertEquals("assistant" + helper.id, server.chat.messages.get(0).getString("to"));
    }

    // ---- the chat core ----

    /** The message tab's page, shown by a tap on its tab. */
    static View messageTab(IndexTabActivity main) {
        // The tab is found by its label "消息", and every child with that label is clicked.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("消息".equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        // The main looper is idled so the tab switch finishes before its fragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The page is the view of the fragment in the tab content; the cast expects the message
        // tab's fragment to be there.
        return ((MessageFromIconFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content)).getView();
    }

    /** The contacts page, reached from the message tab. */
    SearchPeopleIndexActivity contacts(IndexTabActivity main) {
        // The contacts button on the message tab opens the contacts screen, which is then followed
        // from main.
        messageTab(main).findViewById(R.id.contacts).performClick();
        return follow(main, SearchPeopleIndexActivity.class);
    }

    /** The message tab's conversations: "name:last message(unread)". */
    static String conversations(View tab) {
        // Each adapter row is rendered afresh with getView, so the result reflects the adapter's
        // current data.
        ListView list = (ListView) tab.findViewById(R.id.listview);
        StringBuilder s = new StringBuilder();
        // With no adapter set yet, the loop body never runs and the result is "[]".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row named bob with last message "你好bob" and a visible count of 1 yields
            // "bob:你好bob(1)"; a hidden count adds nothing.
            s.append(s.length() == 0 ? "" : ", ").append(text(row, R.id.name)).append(':').append(text(row, R.id.des))
                    .append(shown(row, R.id.count) ? "(" + text(row, R.id.count) + ")" : "");
        }
        return "[" + s + "]";
    }

    @Test
    public void theMessageTabAsksForALoginThenShowsTheConversationsWhoseChatsCarryMessagesBothWays() {
        User alice = server.addUser("alice", "pw"), bob = server.addUser("bob", "pw");
        server.chat.follow(alice, bob);
        // The app starts logged out, so the message tab shows its login box.
        IndexTabActivity main = launch();
        View tab = messageTab(main);
        assertTrue(shown(tab, R.id.login_box));
        tab.findViewById(R.id.login).performClick();
        // Logging in from the tab's login button hides the box on the same tab view.
        logIn(main, "alice", "pw");
        waitUntil(() -> !shown(tab, R.id.login_box));
        // No chats exist yet, so the tab lists no conversations.
        assertEquals("[]", conversations(tab));
        SearchPeopleIndexActivity contacts = contacts(main);
        // Only bob is listed, since alice follows only him and no service account was seeded.
        waitUntil(() -> rows(contacts, R.id.friend_listView).getCount() == 1);
        row(contacts, R.id.friend_listView, 0).findViewById(R.id.item).performClick();
        ActivityController<ChatView> screen = open(contacts, ChatView.class);
        ChatView chat = screen.get();
        type(chat, R.id.chat_input_frame, "你好bob");
        click(chat, R.id.chat_bottom_send);
        // The input is emptied right after sending.
        assertEquals("", text(chat, R.id.chat_input_frame));
        waitUntil(() -> bubbles(chat, CHAT).toString().equals("[me:你好bob]"));
        screen.pause().stop().destroy();
        messageTab(main);
        // Reopening the tab shows bob's conversation with alice's message last and no unread
        // count, as she sent it.
        assertEquals("[bob:你好bob]", conversations(tab));

        // bob's tab fetches the message; its row opens the chat, where he replies
        switchTo(main, "bob");
        // Bob's tab fetches alice's message and counts it as 1 unread.
        waitUntil(() -> conversations(tab).equals("[alice:你好bob(1)]"));
        ((ListView) tab.findViewById(R.id.listview)).getAdapter().getView(0, null, (ListView) tab.findViewById(R.id.listview)).findViewById(R.id.item).performClick();
        ActivityController<ChatView> bobs = open(main, ChatView.class);
        assertEquals("alice", text(bobs.get(), R.id.navi_title));
        // Bob sees alice's message as the other side's bubble.
        assertEquals("[你好bob]", bubbles(bobs.get(), CHAT).toString());
        type(bobs.get(), R.id.chat_input_frame, "收到");
        click(bobs.get(), R.id.chat_bottom_send);
        waitUntil(() -> bubbles(bobs.get(), CHAT).get(1).equals("me:收到"));
        bobs.pause().stop().destroy();
        messageTab(main);
        // Bob's own reply is now the last message, with no unread count.
        assertEquals("[alice:收到]", conversations(tab));

        switchTo(main, "alice");
        // Back as alice, bob's reply shows as 1 unread.
        waitUntil(() -> conversations(tab).equals("[bob:收到(1)]"));
        ((ListView) tab.findViewById(R.id.listview)).getAdapter().getView(0, null, (ListView) tab.findViewById(R.id.listview)).findViewById(R.id.item).performClick();
        ActivityController<ChatView> reopened = open(main, ChatView.class);
        ChatView again = reopened.get();
        assertEquals("bob", text(again, R.id.navi_title));
        settle(() -> bubbles(again, CHAT).size() == 2);
        // The reopened chat loads both messages in order: alice's own, then bob's reply.
        assertEquals("[me:你好bob, 收到]", bubbles(again, CHAT).toString());
        // a message that comes while the chat is open is the conversation's last one once it closes
        server.chat.say(bob, "user" + alice.id, 1, "在的", null);
        // The new message appears in the open chat as a third bubble.
        settle(() -> bubbles(again, CHAT).size() == 3);
        reopened.pause().stop().destroy();
        messageTab(main);
        // Once the chat closes, the tab shows the newest message and no unread count, since it
        // arrived while the chat was open.
        assertEquals("[bob:在的]", conversations(tab));
    }

    // ---- groups ----

    static MagappChatConversation conversation(ChatRoutes.Group group) {
        // The group's conversation is looked up in the chat core by its chat id, so tests can read
        // its notice and top flags.
        return MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(group.chatId, 2);
    }

    @Test
    public void theGroupListNeedsALoginOpensAChatOrTheReviewAndReloadsOnEvents() {
        ChatRoutes.Group group = group("alice", "bob");
        ChatRoutes.Group pending = server.chat.addGroup(group.owner, "待审核的群");
        // This group has no chat id; its row opens the review screen instead of a chat.
        pending.chatId = "";
        IndexTabActivity main = launch();
        UrlSchemeProxy.groupChatlist(main).go();
        // finishing in onCreate, the screen is not started or resumed
        GroupListActivity first = Robolectric.buildActivity(GroupListActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
        assertTrue(first.isFinishing());
        // Logging in from that screen lets the second launch go on to the list.
        logIn(first, "alice", "pw");
        UrlSchemeProxy.groupChatlist(main).go();
        GroupListActivity list = follow(main, GroupListActivity.class);
        // Two rows: the joined group and the pending one.
        waitUntil(() -> rows(list, LIST).getCount() == 2);
        assertEquals("周末爬山", text(row(list, LIST, 0), R.id.group_name));
        row(list, LIST, 0).findViewById(R.id.group_list_layout).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatView.class.getName(), chat.getComponent().getClassName());
        // The joined row starts a group chat with the group's chat id and the group flag set.
        assertEquals(group.chatId, chat.getStringExtra("id"));
        assertTrue(chat.getBooleanExtra("group", false));
        row(list, LIST, 1).findViewById(R.id.group_list_layout).performClick();
        Intent check = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupInfoCheckActivity.class.getName(), check.getComponent().getClassName());
        // The pending row starts the review screen with the group's numeric id.
        assertEquals(String.valueOf(pending.id), check.getStringExtra("id"));

        // A new group with alice as member appears only after the update event reloads the list.
        server.chat.addGroup(server.addUser("dave", "pw"), "读书会", group.owner);
        Ioc.get(EventBus.class).fireEvent("updateGroup");
        waitUntil(() -> rows(list, LIST).getCount() == 3);

        // chat rooms: a joined one opens its chat, another its home page
        server.chat.addGroup(server.addUser("erin", "pw"), "摄影");
        UrlSchemeProxy.chatRoomlist(main).go();
        ChatRoomListActivity rooms = follow(main, ChatRoomListActivity.class);
        // The room list holds three rooms, including erin's group that alice has not joined.
        waitUntil(() -> rows(rooms, LIST).getCount() == 3);
        row(rooms, LIST, 0).findViewById(R.id.itemlayout).performClick();
        // Row 0 opens a chat, and row 2 opens the group's home page.
        assertEquals(ChatView.class.getName(), started(rooms));
        row(rooms, LIST, 2).findViewById(R.id.itemlayout).performClick();
        assertEquals(GroupChatHomePageActivity.class.getName(), started(rooms));
    }

    @Test
    public void aGroupChatSendsShowsItsAnnouncementPanelsAndJumpsToNewAndMentioningMessages() {
        ChatRoutes.Group group = group("alice", "bob");
        User bob = group.members.get(1);
        group.announcement = "周六早八点集合";
        for (int i = 0; i < 30; i++) {
            // Thirty messages, "消息0" to "消息29", are sent to the group before alice opens it.
            server.chat.say(bob, group.chatId, 2, "消息" + i, null);
        }
        ActivityController<ChatView> screen = openGroupChat("alice");
        ChatView chat = screen.get();
        // The first load shows 20 bubbles, ending with the newest, "消息29".
        waitUntil(() -> bubbles(chat, CHAT).size() == 20);
        assertEquals("消息29", bubbles(chat, CHAT).get(19));
        waitUntil(() -> shown(chat, R.id.group_announcement_layout));
        // The announcement banner shows the group's announcement text, opens the announcement
        // screen and closes with its close button.
        assertEquals("周六早八点集合", text(chat, R.id.group_announcement_content));
        click(chat, R.id.group_announcement_layout);
        assertEquals(GroupAnnouncementActivity.class.getName(), started(chat));
        click(chat, R.id.group_announcement_close);
        assertFalse(shown(chat, R.id.group_announcement_layout));

        type(chat, R.id.chat_input_frame, "收到");
        click(chat, R.id.chat_bottom_send);
        // Index 20 is the 21st bubble, right after the 20 loaded ones.
        waitUntil(() -> bubbles(chat, CHAT).get(20).equals("me:收到"));
        click(chat, R.id.chat_face);
        assertTrue(shown(chat, R.id.facelayout));
        click(chat, R.id.chat_bottom_voice);
        assertTrue(shown(chat, R.id.chat_btn_recorder));
        // Voice mode shows the recorder and hides the text input; the type button brings the input
        // back.
        assertFalse(shown(chat, R.id.chat_input_frame));
        click(chat, R.id.chat_bottom_type);
        assertTrue(shown(chat, R.id.chat_input_frame));
        click(chat, R.id.chat_more);
        assertTrue(shown(chat, R.id.gv_ll));
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 0, 0);
        // The more menu's first grid item starts the album picker.
        assertEquals(PicPickAlbumActivity.class.getName(), started(chat));

        // scrolled up: a new message is noted below, one mentioning the user is offered
        ((RecyclerView) chat.findViewById(CHAT)).scrollToPosition(0);
        // The scroll to the top is settled before the next message arrives.
        settle(() -> true);
        server.chat.say(bob, group.chatId, 2, "新消息", null);
        settle(() -> shown(chat, R.id.chat_message));
        // While scrolled up, one incoming message is counted in the new-message bar.
        assertEquals("1条新消息", text(chat, R.id.chat_message_tv));
        click(chat, R.id.chat_message);
        assertFalse(shown(chat, R.id.chat_message));
        // The last argument carries alice's id, marking the message as mentioning her.
        server.chat.say(bob, group.chatId, 2, "@alice 看这里", String.valueOf(group.owner.id));
        settle(() -> shown(chat, R.id.at_msg));
        // The mention bar names the sender, and tapping it hides the bar.
        assertEquals("bob@了你", text(chat, R.id.at_user));
        click(chat, R.id.at_msg);
        assertFalse(shown(chat, R.id.at_msg));
        screen.pause().stop().destroy();
    }

    @Test
    public void theOwnersGroupDetailsHandleRequestsNoticesPinManageReportAndDismiss() {
        ChatRoutes.Group group = group("alice", "bob");
        User carol = server.addUser("carol", "pw"), dave = server.addUser("dave", "pw");
        server.chat.apply(group, carol, "我也想去");
        // Two join requests are pending before alice opens the details.
        server.chat.apply(group, dave, "带上我");
        ActivityController<ChatView> chat = openGroupChat("alice");
        GroupDetailActivity detail = details(chat.get());
        assertEquals("2", text(detail, R.id.group_members));
        assertEquals("暂无公告", text(detail, R.id.group_announcement));
        assertEquals("解散该群", text(detail, R.id.dissolution_group));
        assertTrue(shown(detail, R.id.group_manage));
        // The badge on the request entry shows the 2 pending requests.
        assertEquals("2", text(detail, R.id.add_group_number));

        click(detail, R.id.group_notify_tb);
        waitUntil(() -> !conversation(group).isNotice());
        // Turning notices off updates the core conversation and adds alice to the group's quiet
        // list on the server.
        assertTrue(group.quiet.contains(group.owner.id));
        click(detail, R.id.group_top_chat);
        assertTrue(conversation(group).isTop());

        click(detail, R.id.group_dispose);
        // Opening the requests clears the badge.
        assertFalse(shown(detail, R.id.add_group_number));
        JoinGroupApplysActivity applies = follow(detail, JoinGroupApplysActivity.class);
        waitUntil(() -> rows(applies, LIST).getCount() == 2);
        // Row 1 is carol's request, the first one made.
        View carolsRow = row(applies, LIST, 1);
        assertEquals("我也想去", text(carolsRow, net.duohuo.core.R.id.content));
        // 同意 has the height its word needs inside the button's fixed size
        TextView agree = (TextView) carolsRow.findViewById(R.id.tv_agree);
        assertEquals("同意", agree.getText().toString());
        // The button's height minus its top and bottom padding must fit the text size; for
        // example, height 60 with padding 10 and 10 leaves 40, enough for a 40 text size.
        assertTrue(agree.getLayoutParams().height - agree.getPaddingTop() - agree.getPaddingBottom() >= agree.getTextSize());
        agree.performClick();
        // Agreeing relabels the button and adds carol to the members.
        waitUntil(() -> text(row(applies, LIST, 1), R.id.tv_agree).equals("已同意"));
        assertTrue(group.members.contains(carol));
        row(applies, LIST, 0).findViewById(R.id.tvDelete).performClick();
        waitUntil(() -> rows(applies, LIST).getCount() == 1);
        // Deleting row 0, dave's request, removes it from the list and the server, leaving one.
        assertEquals(1, group.applies.size());

        click(detail, R.id.group_manage);
        GroupManageAcitivity manage = follow(detail, GroupManageAcitivity.class);
        assertFalse(((ToggleButton) manage.findViewById(R.id.apply_toggle)).isChecked());
        click(manage, R.id.apply_toggle);
        // The audit toggle starts off, and turning it on sets the group's audit flag on the
        // server.
        waitUntil(() -> group.needAudit);
        click(manage, R.id.update);
        // The update entry opens the edit screen with the group's id.
        assertEquals(String.valueOf(group.id), follow(manage, GroupInforUpdateActivity.class).getIntent().getStringExtra("id"));

        click(detail, R.id.group_report);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(SimpleEditActivity.class.getName(), report.getComponent().getClassName());
        // The report starts the simple edit screen, whose JSON extra names the group's id as the
        // reported id.
        assertEquals(String.valueOf(group.id), JSONObject.parseObject(report.getStringExtra("commonJsonStr")).getString("toUserId"));

        click(detail, R.id.dissolution_group);
        // Dissolving needs a confirmation before the request is sent.
        confirm();
        waitUntil(() -> detail.isFinishing());
        assertEquals("解散成功", toast());
        assertTrue(server.chat.groups.isEmpty());
        // Success removes the group from the server and finishes both the details and the chat
        // screen.
        assertTrue(chat.get().isFinishing());
    }

    @Test
    public void aMemberSeesNoManagementAndQuitsTheGroup() {
        ChatRoutes.Group group = group("alice", "bob");
        GroupDetailActivity detail = details(openGroupChat("bob").get());
        // A plain member sees quit instead of dissolve and has no manage or request entries.
        assertEquals("退出群聊", text(detail, R.id.dissolution_group));
        assertFalse(shown(detail, R.id.group_manage));
        assertFalse(shown(detail, R.id.group_dispose));
        click(detail, R.id.group_qr_code);
        GroupQRcodeActivity qr = follow(detail, GroupQRcodeActivity.class);
        waitUntil(() -> text(qr, R.id.group_name).equals("周末爬山"));
        assertEquals("每周六出发", text(qr, R.id.des));
        // The QR screen shows the group's name and description and has a loaded picture.
        assertTrue(((ImageView) qr.findViewById(R.id.pic)).getDrawable() != null);
        click(qr, R.id.navi_action_icon);
        assertEquals("长按二维码加入群聊", text(qr, R.id.text_toast));
        // The action icon shows a popup with the long-press hint.
        assertTrue(popup().isShowing());

        click(detail, R.id.dissolution_group);
        confirm();
        waitUntil(() -> detail.isFinishing());
        assertEquals("退出成功", toast());
        // Quitting leaves only the owner, taking the members from 2 to 1.
        assertEquals(1, group.members.size());
    }

    @Test
    public void membersAreListedByRoleMutedRemovedSearchedAndTheBlackListLiftsAMute() {
        ChatRoutes.Group group = group("alice", "bob", "carol", "dave");
        User bob = group.members.get(1), carol = group.members.get(2);
        // Bob is made a manager before the member list opens.
        group.managers.add(bob);
        GroupDetailActivity detail = details(openGroupChat("alice").get());
        click(detail, R.id.group_member_layout);
        GroupListInfoActivity members = follow(detail, GroupListInfoActivity.class);
        waitUntil(() -> rows(members, LIST).getCount() == 4);
        assertEquals("成员(4)", text(members, R.id.navi_title));
        // Role suffixes follow the name: the owner is first, then the manager.
        assertEquals("alice (群主)", text(row(members, LIST, 0), R.id.user_name));
        View bobs = row(members, LIST, 1);
        assertEquals("bob (管理员)", text(bobs, R.id.user_name));
        // The owner's screen shows no remove button on the manager's row.
        assertFalse(shown(bobs, R.id.remove));
        View carols = row(members, LIST, 2);
        assertTrue(shown(carols, R.id.panel_addBlack));
        carols.findViewById(R.id.panel_addBlack).performClick();
        confirm();
        waitUntil(() -> "禁言成功".equals(toast()));
        // Muting carol needs a confirmation and records her as muted.
        assertTrue(group.muted.contains(carol));
        row(members, LIST, 3).findViewById(R.id.remove).performClick();
        confirm();
        waitUntil(() -> rows(members, LIST).getCount() == 3);
        assertEquals("移出群聊成功", toast());
        // Row 3, dave, is removed after confirming, and 3 members remain.
        assertEquals(3, group.members.size());

        EditText search = (EditText) members.findViewById(R.id.short_search_edit);
        search.setText("car");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(members, LIST).getCount() == 1);
        // While a search is shown, the black list entry is hidden.
        assertFalse(shown(members, R.id.black_list_layout));
        search.setText("");
        // Emptying the field restores all 3 rows without another search action.
        waitUntil(() -> rows(members, LIST).getCount() == 3);

        click(members, R.id.black_list_layout);
        GroupBlackListActivity black = follow(members, GroupBlackListActivity.class);
        waitUntil(() -> rows(black, LIST).getCount() == 1);
        View muted = row(black, LIST, 0);
        assertEquals("carol", text(muted, R.id.name));
        muted.findViewById(R.id.cancel).performClick();
        // The black list shows the muted carol, and its cancel button lifts the mute on the
        // server.
        waitUntil(() -> group.muted.isEmpty());
    }

    @Test
    public void theMemberRowsOfTheGroupMemberPageMuteAndRemoveAfterConfirming() {
        ChatRoutes.Group group = group("alice", "bob", "carol");
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.GroupMember page = UrlSchemeProxy.groupMember(main);
        page.data("groupId", group.chatId);
        page.data("id", group.id);
        // The extras make alice the owner and not a manager, which is what puts the mute and
        // remove buttons on member rows.
        page.data("is_master", true);
        page.data("isManager", false);
        page.go();
        GroupMemberActivity members = follow(main, GroupMemberActivity.class);
        waitUntil(() -> rows(members, LIST).getCount() == 3);
        assertEquals("alice (群主)", text(row(members, LIST, 0), R.id.user_name));
        row(members, LIST, 1).findViewById(R.id.panel_addBlack).performClick();
        confirm();
        waitUntil(() -> "禁言成功".equals(toast()));
        // Muting row 1 after confirming records one muted member.
        assertEquals(1, group.muted.size());
        row(members, LIST, 2).findViewById(R.id.remove).performClick();
        confirm();
        // Removing row 2 after confirming leaves 2 rows.
        waitUntil(() -> rows(members, LIST).getCount() == 2);
        row(members, LIST, 0).findViewById(R.id.item).performClick();
        // Tapping a member's item opens that user's home screen.
        assertEquals(UserHomeActivity.class.getName(), started(members));
    }

    @Test
    public void theOwnerEditsTheGroupsNamePictureAndDescriptionForReview() throws IOException {
        ChatRoutes.Group group = group("alice", "bob");
        GroupDetailActivity detail = details(openGroupChat("alice").get());
        click(detail, R.id.group_manage);
        GroupManageAcitivity manage = follow(detail, GroupManageAcitivity.class);
        click(manage, R.id.update);
        GroupInforUpdateActivity edit = follow(manage, GroupInforUpdateActivity.class);
        waitUntil(() -> text(edit, R.id.group_name).equals("周末爬山"));
        assertEquals("每周六出发", text(edit, R.id.group_des));
        click(edit, R.id.group_head);
        // The second option of the head popup leads to the picture picker.
        choose(1);
        pick(edit, 100);
        // The upload is done once the current picture field no longer refers to the same value as
        // the previous one.
        waitUntil(() -> field(edit, "currentPicAid") != field(edit, "prePicAid"));
        type(edit, R.id.group_name, "周末徒步");
        click(edit, R.id.submit);
        // Submitting the new name and picture finishes the edit screen and opens the sent screen.
        waitUntil(edit::isFinishing);
        SendApplyActivity sent = follow(edit, SendApplyActivity.class);
        assertEquals("周末徒步", group.pendingEdit.getString("name"));
        // The pending picture is the first key among the server's recorded uploads.
        assertEquals(server.common.uploads.keySet().iterator().next(), group.pendingEdit.getString("pic"));
        assertEquals("申请已发送", text(sent, R.id.navi_title));
        assertEquals("修改群资料申请已发送", text(sent, net.duohuo.core.R.id.content));
        assertEquals("请耐心等待管理员审核通过", text(sent, R.id.des));
        // A one-element array lets the anonymous listener record that the event fired.
        final boolean[] fired = {false};
        Ioc.get(EventBus.class).registerListener("apply_add_group", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fired[0] = true;
                return false;
            }
        });
        click(sent, R.id.finish);
        // The finish button fires "apply_add_group" and closes the sent screen.
        waitUntil(() -> fired[0]);
        assertTrue(sent.isFinishing());
    }

    @Test
    public void theOwnerRemovesAManagerAndMakesAMemberOneBySearching() {
        ChatRoutes.Group group = group("alice", "bob", "carol");
        User bob = group.members.get(1), carol = group.members.get(2);
        group.managers.add(bob);
        GroupDetailActivity detail = details(openGroupChat("alice").get());
        click(detail, R.id.group_manage);
        GroupManageAcitivity manage = follow(detail, GroupManageAcitivity.class);
        click(manage, R.id.manage);
        SetManagerActivity managers = follow(manage, SetManagerActivity.class);
        // Only bob is listed as a manager at first.
        waitUntil(() -> rows(managers, LIST).getCount() == 1);
        View bobs = row(managers, LIST, 0);
        assertEquals("bob", text(bobs, R.id.name));
        bobs.findViewById(R.id.cancel).performClick();
        // Cancelling bob empties both the list and the server's managers.
        waitUntil(() -> rows(managers, LIST).getCount() == 0);
        assertTrue(group.managers.isEmpty());

        EditText search = (EditText) managers.findViewById(R.id.short_search_edit);
        search.setText("carol");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> popup() != null);
        // Searching carol and choosing her from the popup makes her the only manager.
        choose(0);
        waitUntil(() -> rows(managers, LIST).getCount() == 1);
        assertEquals("设置成功", toast());
        assertEquals(carol, group.managers.get(0));
    }

    @Test
    public void aShareGoesIntoTheGroupChosenFromTheJoinedGroups() {
        ChatRoutes.Group group = group("alice", "bob");
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.GrouplistActivity choose = UrlSchemeProxy.grouplistActivity(main);
        choose.data("shareInfo", new JSONObject().fluentPut("title", "好文推荐").fluentPut("description", "一起看看")
                .fluentPut("shareType", 1).fluentPut("toChatUrl", "community://setting").toJSONString());
        choose.go();
        // The screen is named in full because it is not the group list used by the other tests.
        net.duohuo.magappx.openimui.group.GroupListActivity list = follow(main, net.duohuo.magappx.openimui.group.GroupListActivity.class);
        assertEquals("选择一个群", text(list, R.id.navi_title));
        // Alice's one joined group is offered.
        waitUntil(() -> rows(list, LIST).getCount() == 1);
        row(list, LIST, 0).findViewById(R.id.group_list_layout).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        // Confirming in the popup finishes the chooser.
        assertTrue(list.isFinishing());
        waitUntil(() -> server.chat.messages.size() == 1);
        JSONObject sent = server.chat.messages.get(0);
        assertEquals(group.chatId, sent.getString("to"));
        // One message goes to the group's chat id, its content a JSON text carrying the share
        // title.
        assertEquals("好文推荐", JSONObject.parseObject(sent.getString("content")).getString("title"));
    }
}
