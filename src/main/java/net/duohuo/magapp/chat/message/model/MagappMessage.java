package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSON;

/** The body of a message; its public fields are its content as sent (JSON). */
public abstract class MagappMessage {

    /** The kind sent as msg_type: "text", "share", "pic", "voice" or "card". */
    public abstract String msgType();

    /** A short text for lists. */
    public abstract String digest();

    public String toContent() {
        return JSON.toJSONString(this);
    }

    /** The body of a message of kind msgType; an unknown kind reads as text. */
    public static MagappMessage parse(String msgType, String content) {
        if ("share".equals(msgType)) {
            return JSON.parseObject(content, MagappShareMessage.class);
        }
        if ("pic".equals(msgType)) {
            return JSON.parseObject(content, MagappPicMessage.class);
        }
        if ("voice".equals(msgType)) {
            return JSON.parseObject(content, MagappVoiceMessage.class);
        }
        if ("card".equals(msgType)) {
            return JSON.parseObject(content, MagappCardMessage.class);
        }
        MagappTextMessage text = JSON.parseObject(content, MagappTextMessage.class);
        return text != null ? text : new MagappTextMessage();
    }
}
