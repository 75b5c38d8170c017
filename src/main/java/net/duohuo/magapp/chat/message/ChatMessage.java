package net.duohuo.magapp.chat.message;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * One message as kept on the device (a DhDB row). On the server a message is
 * {id, from, from_name, from_head, to, type, msg_type, content, at, time}: from and to are chat
 * ids, content the JSON of its {@link MagappMessage} body, at the mentioned users' ids, time in ms.
 */
public class ChatMessage {
    public static final int SENDING = 0, SENT = 1, FAILED = 2;

    public int id;
    public String owner;
    public String conversationId;
    /** The server's id, 0 until sent. */
    public long msgId;
    public String fromId;
    public String fromName;
    public String fromHead;
    public String msgType;
    public String content;
    public String atIds;
    public long time;
    public int status;

    public boolean isMine() {
        return MagappChatCore.myChatId().equals(fromId);
    }

    public MagappMessage getBody() {
        return MagappMessage.parse(msgType, content);
    }

    /** Whether the message mentions the logged-in user. */
    public boolean isAtMe() {
        return atIds != null && ("," + atIds + ",").contains("," + MagappChatCore.myChatId().substring(MagappChatCore.user_prefix.length()) + ",");
    }

    /** A message as the server gives it. */
    public static ChatMessage fromJson(JSONObject json) {
        ChatMessage message = new ChatMessage();
        message.msgId = json.getLongValue("id");
        message.fromId = json.getString("from");
        message.fromName = json.getString("from_name");
        message.fromHead = json.getString("from_head");
        message.msgType = json.getString("msg_type");
        message.content = json.getString("content");
        message.atIds = json.getString("at");
        message.time = json.getLongValue("time");
        return message;
    }
}
