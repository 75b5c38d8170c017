/*
 * Stores the logged-in user's conversations as DhDB rows keyed by owner (myChatId) and
 * conversation id. createConversatinIfNotExist reads or creates a row and wraps it; the notice and
 * top setters flip a flag on the wrapped row and write it back through save. receive finds or
 * makes the conversation, stores the message once per server id, records the sender as a contact
 * and updates the last content, time and unread count.
 */
package net.duohuo.magapp.chat.conversation;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.message.ChatMessage;

/** Finds, makes and updates the logged-in user's conversations. */
public class ConversationService {

    public MagappChatConversation createConversatinIfNotExist(String conversationId, int type) {
        DhDB db = Ioc.get(DhDB.class);
        String owner = MagappChatCore.myChatId();
        // The lookup ignores type, so an existing row keeps the type it was made with.
        Conversation conversation = db.queryFrist(Conversation.class, "owner = ? AND conversationId = ?", owner, conversationId);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.owner = owner;
            conversation.conversationId = conversationId;
            conversation.conversationType = type;
            conversation.notice = true;
            db.save(conversation);
        }
        // Each call gives a new wrapper holding the row as read now.
        return new MagappChatConversation(conversation);
    }

    public void setNotice(MagappChatConversation conversation) {
        conversation.getConversation().notice = true;
        save(conversation.getConversation());
    }

    public void clearNotice(MagappChatConversation conversation) {
        conversation.getConversation().notice = false;
        save(conversation.getConversation());
    }

    public void addTop(MagappChatConversation conversation) {
        conversation.getConversation().top = true;
        save(conversation.getConversation());
    }

    public void removeTop(MagappChatConversation conversation) {
        conversation.getConversation().top = false;
        save(conversation.getConversation());
    }

    /**
     * Keeps a message that came in, in the conversation conversationId (made when new), which
     * counts it unread. False when a message with its server id was kept already.
     */
    public boolean receive(String conversationId, int type, ChatMessage message) {
        MagappChatConversation conversation = createConversatinIfNotExist(conversationId, type);
        DhDB db = Ioc.get(DhDB.class);
        // A message already stored under the same owner, conversation and server id is skipped, so
        // fetching the same list twice keeps nothing new.
        if (db.queryFrist(ChatMessage.class, "owner = ? AND conversationId = ? AND msgId = ?",
                conversation.getConversation().owner, conversationId, message.msgId) != null) {
            return false;
        }
        message.owner = conversation.getConversation().owner;
        message.conversationId = conversationId;
        // An incoming message already exists on the server, so it is stored as sent.
        message.status = ChatMessage.SENT;
        db.save(message);
        if (message.fromName != null) {
            MagappChatCore.getInstance().getContactManager().saveContact(message.fromId, 1, message.fromName, message.fromHead);
        }
        Conversation c = conversation.getConversation();
        c.lastContent = message.getBody().digest();
        c.lastTime = message.time;
        // Messages whose sender is myChatId leave the unread count as it is.
        if (!message.isMine()) {
            c.unread++;
        }
        save(c);
        return true;
    }

    void save(Conversation conversation) {
        Ioc.get(DhDB.class).update(conversation);
    }
}
