/*
 * Checks that the chat screens refuse or report actions that must not go through, and that nothing
 * reaches the local server when they do. The refused actions are blank sends, an empty or
 * unchanged group edit, a muted member's message, a failed picture upload and making the owner a
 * manager. Each test seeds users and groups on the server, starts the app as one user and opens
 * screens by URL scheme. It then types and taps, and checks toasts, view text and the server's
 * recorded collections.
 */
package net.duohuo.magappx.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import java.io.IOException;

import localserver.ChatRoutes;
import localserver.User;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.*;
import net.duohuo.magappx.chat.activity.group.*;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The refusals and messages of the chat screens. */
public class ChatChecksTest extends ChatTestCase {

    @Test
    public void emptyLettersServiceMessagesChatsAndAssistantMessagesAreNotSent() {
        // Alice and bob exist, and the assistant gets one message of its own, so its screen opens
        // with exactly one bubble before anything is typed.
        server.addUser("alice", "pw");
        User bob = server.addUser("bob", "pw");
        ChatRoutes.Assistant helper = server.chat.addAssistant("社区小助手", "", null);
        server.chat.assistantSays(helper, null, "欢迎", null);
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.letterChat(main).uid(bob.id).name("bob").go();
        ActivityController<LetterChatActivity> letters = open(main, LetterChatActivity.class);
        // Send is tapped with nothing typed in the letter thread.
        click(letters.get(), R.id.chat_bottom_send);
        // The letter screen is taken through pause, stop and destroy before the next chat screen
        // is opened from the main activity.
        letters.pause().stop().destroy();
        UrlSchemeProxy.serviceChat(main).name("客服").go();
        ServiceChatActivity service = follow(main, ServiceChatActivity.class);
        click(service, R.id.chat_bottom_send);
        UrlScheme.toUrl(main, "community://chat?id=" + bob.id + "&name=bob");
        ActivityController<ChatView> chat = open(main, ChatView.class);
        // Only whitespace is typed into the group-style chat view.
        type(chat.get(), R.id.chat_input_frame, "  ");
        click(chat.get(), R.id.chat_bottom_send);
        // The input still holds the two spaces, so the whitespace was neither sent nor cleared.
        assertEquals("  ", text(chat.get(), R.id.chat_input_frame));
        chat.pause().stop().destroy();
        UrlScheme.toUrl(main, "community://assistant?id=" + helper.id + "&name=x");
        CommunityAssistantActivity assistant = follow(main, CommunityAssistantActivity.class);
        type(assistant, R.id.mail_chat_et, " ");
        click(assistant, R.id.chat_bottom_send);
        // The one bubble is the assistant's seeded welcome; a sent " " would have made a second.
        waitUntil(() -> bubbles(assistant, CHAT).size() == 1);
        // None of the three server collections gained an entry from the four send attempts; the
        // messages list's text is the failure message if any slipped through.
        assertTrue(server.chat.letters.isEmpty());
        assertTrue(server.chat.serviceChats.isEmpty());
        assertTrue(server.chat.messages.toString(), server.chat.messages.isEmpty());
    }

    @Test
    public void theGroupEditRefusesAnEmptyNameAndAnUnchangedGroup() {
        ChatRoutes.Group group = group("alice", "bob");
        // The description starts as null, and leaving the name unchanged must still count as no
        // change.
        group.des = null;
        IndexTabActivity main = startAs("alice");
        UrlSchemeProxy.groupchatedit(main).id(group.id).go();
        GroupInforUpdateActivity edit = follow(main, GroupInforUpdateActivity.class);
        // The edit only begins once the server's name has filled the field, so the later retype
        // matches the stored name exactly.
        waitUntil(() -> text(edit, R.id.group_name).equals("周末爬山"));
        type(edit, R.id.group_name, "");
        click(edit, R.id.submit);
        // An emptied name is refused with this toast before any request.
        assertEquals("群名称不可为空", toast());
        type(edit, R.id.group_name, "周末爬山");
        click(edit, R.id.submit);
        // Restoring the original name gives the unchanged-content toast instead.
        assertEquals("内容无变化", toast());
        // Neither refusal opened a following screen or left a pending edit on the server.
        assertNull(started(edit));
        assertNull(group.pendingEdit);
    }

    @Test
    public void aMutedMembersMessageAndAFailedPictureUploadAreTold() throws IOException {
        ChatRoutes.Group group = group("alice", "bob");
        // Members index 1 is bob, the second name given to group(), so he is muted before he opens
        // the chat.
        group.muted.add(group.members.get(1));
        ChatView chat = openGroupChat("bob").get();
        type(chat, R.id.chat_input_frame, "大家好");
        click(chat, R.id.chat_bottom_send);
        waitUntil(() -> "发送失败".equals(toast()));
        // The bubble stays in the list, marked with the failure suffix, rather than being dropped.
        assertEquals("[me:大家好(发送失败)]", bubbles(chat, CHAT).toString());
        click(chat, R.id.chat_more);
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 0, 0);
        // The chosen picture is expected to fail its upload, which the next toast confirms.
        pick(chat, 0);
        waitUntil(() -> "图片上传失败".equals(toast()));
        // Neither the refused text nor the picture reached the server.
        assertTrue(server.chat.messages.isEmpty());
    }

    @Test
    public void theOwnerCannotBeMadeAManager() {
        ChatRoutes.Group group = group("alice", "bob");
        GroupDetailActivity detail = details(openGroupChat("alice").get());
        click(detail, R.id.group_manage);
        GroupManageAcitivity manage = follow(detail, GroupManageAcitivity.class);
        click(manage, R.id.manage);
        SetManagerActivity managers = follow(manage, SetManagerActivity.class);
        // The page must have reached its end and the search box must exist, because the box is
        // looked up by id next.
        settle(() -> ((DataPageAdapter) rows(managers, LIST)).isEnd() && managers.findViewById(R.id.short_search_edit) != null);
        EditText search = (EditText) managers.findViewById(R.id.short_search_edit);
        search.setText("alice");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> popup() != null);
        choose(0);
        // Choosing alice, the owner, from the search popup is refused with this toast, and no
        // manager is recorded.
        waitUntil(() -> "群主不能设为管理员".equals(toast()));
        assertTrue(group.managers.isEmpty());
    }
}
