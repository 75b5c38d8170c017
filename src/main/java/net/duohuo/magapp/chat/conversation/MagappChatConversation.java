package net.duohuo.magapp.chat.conversation;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A conversation with its messages: those kept on the device, those sent (sendMsg) and those
 * fetched from the server (unReadMsg, groupMsg, msgHistory).
 */
public class MagappChatConversation {
    private final Conversation conversation;
    private final MessageCreater messageCreater = new MessageCreater();

    public interface OnSendCallback {
        void onSucess();

        void onFail();
    }

    /** Receives the messages a load gave, oldest first (empty when none or failed). */
    public interface OnLoadCallback {
        void onLoad(List<ChatMessage> messages);
    }

    MagappChatConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /** 1 with a user, 2 in a group. */
    public int getConversationType() {
        return conversation.conversationType;
    }

    public boolean isNotice() {
        return conversation.notice;
    }

    public boolean isTop() {
        return conversation.top;
    }

    public MessageCreater getMessageCreater() {
        return messageCreater;
    }

    public ChatMessage sendMessage(MagappMessage body, OnSendCallback callback) {
        return sendMessage(body, null, callback);
    }

    /**
     * Keeps the message as sending and posts it to sendMsg (to, type, msg_type, content, at: the
     * mentioned users' ids, comma separated, or null). The reply's data {id, time} marks it sent;
     * a failure marks it failed. The callback (may be null) hears which. Returns the kept message.
     */
    public ChatMessage sendMessage(MagappMessage body, String atIds, final OnSendCallback callback) {
        UserPreference user = Ioc.get(UserPreference.class);
        final ChatMessage message = new ChatMessage();
        message.owner = conversation.owner;
        message.conversationId = conversation.conversationId;
        message.fromId = MagappChatCore.myChatId();
        message.fromName = user.getName();
        message.fromHead = user.getHead();
        message.msgType = body.msgType();
        message.content = body.toContent();
        message.atIds = atIds;
        message.time = System.currentTimeMillis();
        message.status = ChatMessage.SENDING;
        final DhDB db = Ioc.get(DhDB.class);
        db.save(message);
        Conversation stored = stored(db);
        if (stored != null) {
            conversation.unread = stored.unread;
        }
        conversation.lastContent = body.digest();
        conversation.lastTime = message.time;
        db.update(conversation);
        Net.url(API.Chat.sendMsg)
                .param("to", conversation.conversationId)
                .param("type", conversation.conversationType)
                .param("msg_type", message.msgType)
                .param("content", message.content)
                .param("at", atIds)
                .showProgress(false)
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success() && result.getData() != null) {
                            message.msgId = result.getData().getLongValue("id");
                            message.time = result.getData().getLongValue("time");
                            sent(true);
                        } else {
                            sent(false);
                        }
                    }

                    @Override
                    public void onError() {
                        sent(false);
                    }

                    private void sent(boolean ok) {
                        message.status = ok ? ChatMessage.SENT : ChatMessage.FAILED;
                        db.update(message);
                        if (callback != null) {
                            if (ok) {
                                callback.onSucess();
                            } else {
                                callback.onFail();
                            }
                        }
                    }
                });
        return message;
    }

    /** Up to count kept messages older than beforeTime (ms; 0: the newest), oldest first. */
    public List<ChatMessage> getMessages(long beforeTime, int count) {
        DhDB db = Ioc.get(DhDB.class);
        List<ChatMessage> list = beforeTime == 0
                ? db.queryList(ChatMessage.class, "owner = ? AND conversationId = ? ORDER BY time DESC, id DESC LIMIT ?",
                conversation.owner, conversation.conversationId, count)
                : db.queryList(ChatMessage.class, "owner = ? AND conversationId = ? AND time < ? ORDER BY time DESC, id DESC LIMIT ?",
                conversation.owner, conversation.conversationId, beforeTime, count);
        Collections.reverse(list);
        return list;
    }

    /** The kept messages after local id afterId, oldest first. */
    public List<ChatMessage> getMessagesAfter(int afterId) {
        return Ioc.get(DhDB.class).queryList(ChatMessage.class, "owner = ? AND conversationId = ? AND id > ? ORDER BY id",
                conversation.owner, conversation.conversationId, afterId);
    }

    /**
     * Fetches from msgHistory (to, type, before_id, step) up to count messages older than the
     * server id beforeMsgId (0: the newest) and keeps those not kept yet. The callback gets the
     * newly kept ones, oldest first.
     */
    public void loadHistory(long beforeMsgId, int count, final OnLoadCallback callback) {
        Net.url(API.Chat.msgHistory)
                .param("to", conversation.conversationId)
                .param("type", conversation.conversationType)
                .param("before_id", beforeMsgId)
                .param("step", count)
                .showProgress(false)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        callback.onLoad(keep(result));
                    }

                    @Override
                    public void onError() {
                        callback.onLoad(new ArrayList<ChatMessage>());
                    }
                });
    }

    /**
     * Fetches what came in since the last fetch: in a group the groupMsg messages after the newest
     * kept server id, with a user {@link MagappChatCore#pullUnread}. done runs afterwards.
     */
    public void pullNew(final Runnable done) {
        if (conversation.conversationType != 2) {
            MagappChatCore.getInstance().pullUnread(done);
            return;
        }
        ChatMessage last = Ioc.get(DhDB.class).queryFrist(ChatMessage.class,
                "owner = ? AND conversationId = ? ORDER BY msgId DESC LIMIT 1", conversation.owner, conversation.conversationId);
        Net.url(API.Chat.groupMsg)
                .param("group_id", conversation.conversationId)
                .param("last_id", last == null ? 0 : last.msgId)
                .showProgress(false)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        keep(result);
                        done.run();
                    }

                    @Override
                    public void onError() {
                        done.run();
                    }
                });
    }

    /** Sets the unread count to 0. */
    public void markRead() {
        DhDB db = Ioc.get(DhDB.class);
        Conversation stored = stored(db);
        if (stored != null) {
            conversation.lastContent = stored.lastContent;
            conversation.lastTime = stored.lastTime;
        }
        conversation.unread = 0;
        db.update(conversation);
    }

    /** The conversation's row as stored now: messages received since this copy was read change it. */
    private Conversation stored(DhDB db) {
        return db.queryFrist(Conversation.class, "owner = ? AND conversationId = ? AND conversationType = ?",
                conversation.owner, conversation.conversationId, conversation.conversationType);
    }

    /** Keeps the reply's messages that are new; the kept ones, oldest first. */
    private List<ChatMessage> keep(Result result) {
        List<ChatMessage> kept = new ArrayList<>();
        JSONArray list = result.success() ? result.getList() : null;
        for (int i = 0; list != null && i < list.size(); i++) {
            ChatMessage message = ChatMessage.fromJson(list.getJSONObject(i));
            if (MagappChatCore.getInstance().getConversationService().receive(conversation.conversationId, conversation.conversationType, message)) {
                kept.add(message);
            }
        }
        Collections.sort(kept, (a, b) -> Long.compare(a.msgId, b.msgId));
        return kept;
    }
}
