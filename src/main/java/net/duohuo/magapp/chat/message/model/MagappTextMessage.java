/*
 * A plain text body, msg_type "text"; its digest is the text itself, so null when unset.
 */
package net.duohuo.magapp.chat.message.model;

public class MagappTextMessage extends MagappMessage {
    public String text;

    @Override
    public String msgType() {
        return "text";
    }

    @Override
    public String digest() {
        return text;
    }
}
