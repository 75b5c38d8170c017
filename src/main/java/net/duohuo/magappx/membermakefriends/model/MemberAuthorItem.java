package net.duohuo.magappx.membermakefriends.model;

/**
 * The banner offering membership ({"pic_url", "buy_member_url"}); the server sends it only to
 * users who lack the right it sells.
 */
public class MemberAuthorItem {
    private String picUrl;
    private String buyMemberUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBuyMemberUrl() {
        return buyMemberUrl;
    }

    public void setBuyMemberUrl(String buyMemberUrl) {
        this.buyMemberUrl = buyMemberUrl;
    }
}
