package net.duohuo.magappx.main.user.model;

/** One card or coupon a merchant gave out. type "2" is a card (it has a picture); others are coupons. */
public class CardRecordItem {
    public String name;
    public String businessName;
    public String businessIconUrl;
    public String type;
    public String cardPicUrl;
    public String link;
}
