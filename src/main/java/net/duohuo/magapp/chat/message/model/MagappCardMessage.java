package net.duohuo.magapp.chat.message.model;

/**
 * A card or coupon given to the chat: infos is the gift as the card wallet hands it back
 * ({id, name, num, des, user_name, user_head, user_id}).
 */
public class MagappCardMessage extends MagappMessage {
    public String infos;

    @Override
    public String msgType() {
        return "card";
    }

    @Override
    public String digest() {
        return "[卡券]";
    }
}
