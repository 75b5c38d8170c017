package net.duohuo.magapp.chat;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.conversation.ConversationService;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The app's chat: conversations, contacts and messages kept on the device, and messages sent and
 * fetched through the chat endpoints of {@link API.Chat}. A user chats as {@link #user_prefix}
 * plus the user id ("user42"); a group chats under its chat group id.
 */
public class MagappChatCore {
    public static final String user_prefix = "user";

    private static MagappChatCore instance;

    private final ConversationService conversationService = new ConversationService();
    private final ContactManager contactManager = new ContactManager();

    public static synchronized MagappChatCore getInstance() {
        if (instance == null) {
            instance = new MagappChatCore();
        }
        return instance;
    }

    public ConversationService getConversationService() {
        return conversationService;
    }

    public ContactManager getContactManager() {
        return contactManager;
    }

    /** The logged-in user's chat id. */
    public static String myChatId() {
        return user_prefix + Ioc.get(UserPreference.class).getUserId();
    }

    /**
     * Fetches the one-to-one messages sent to the user since the last fetch (unReadMsg), keeps
     * each in the conversation with its sender and fires {@link API.Event#chat_msg_come} when any
     * was new. done (may be null) runs afterwards, also when the request failed.
     */
    public void pullUnread(final Runnable done) {
        Net.url(API.Chat.unReadMsg).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONArray list = result.success() ? result.getList() : null;
                boolean any = false;
                for (int i = 0; list != null && i < list.size(); i++) {
                    ChatMessage message = ChatMessage.fromJson(list.getJSONObject(i));
                    any |= conversationService.receive(message.fromId, 1, message);
                }
                if (any) {
                    Ioc.get(EventBus.class).fireEvent(API.Event.chat_msg_come);
                }
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onError() {
                if (done != null) {
                    done.run();
                }
            }
        });
    }
}
