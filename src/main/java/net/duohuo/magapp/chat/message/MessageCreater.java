package net.duohuo.magapp.chat.message;

import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappPicMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MagappVoiceMessage;

/** Makes the bodies of the messages a conversation sends. */
public class MessageCreater {

    public MagappTextMessage createTextMessage(String text) {
        MagappTextMessage message = new MagappTextMessage();
        message.text = text;
        return message;
    }

    /** A card: shareType "1" icon and text, "2" a user, "3" a large picture; url opens on a tap. */
    public MagappShareMessage createShareMessage(String shareType, String title, String des, String pic, String coverPicUrl, String typeText, String url) {
        MagappShareMessage message = new MagappShareMessage();
        message.shareType = shareType;
        message.title = title;
        message.des = des;
        message.pic = pic;
        message.coverPicUrl = coverPicUrl;
        message.typeText = typeText;
        message.url = url;
        return message;
    }

    /** A picture already uploaded to url. */
    public MagappPicMessage createPicMessage(String url) {
        MagappPicMessage message = new MagappPicMessage();
        message.url = url;
        return message;
    }

    /** A card or coupon given to the chat (the card wallet's "cardinfor"). */
    public MagappCardMessage createCardMessage(String infos) {
        MagappCardMessage message = new MagappCardMessage();
        message.infos = infos;
        return message;
    }

    /** A recording already uploaded to url, seconds long. */
    public MagappVoiceMessage createVoiceMessage(String url, int seconds) {
        MagappVoiceMessage message = new MagappVoiceMessage();
        message.url = url;
        message.seconds = seconds;
        return message;
    }
}
