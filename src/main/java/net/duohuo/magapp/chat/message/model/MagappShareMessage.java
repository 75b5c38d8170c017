/*
 * A shared card's body, sent as msg_type "share": its public fields become the JSON content, and
 * its digest is a prefix followed by the title.
 */
package net.duohuo.magapp.chat.message.model;

/** A shared card (see MessageCreater#createShareMessage). */
public class MagappShareMessage extends MagappMessage {
    public String shareType;
    public String title;
    public String des;
    public String pic;
    public String coverPicUrl;
    public String typeText;
    public String url;

    @Override
    public String msgType() {
        return "share";
    }

    @Override
    public String digest() {
        // A null title leaves just the prefix instead of the text "null".
        return "[分享]" + (title == null ? "" : title);
    }
}
