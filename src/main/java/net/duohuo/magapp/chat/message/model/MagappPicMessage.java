/*
 * A picture message body, msg_type "pic": url points at the uploaded picture; its digest is fixed.
 */
package net.duohuo.magapp.chat.message.model;

public class MagappPicMessage extends MagappMessage {
    public String url;

    @Override
    public String msgType() {
        return "pic";
    }

    @Override
    public String digest() {
        return "[图片]";
    }
}
