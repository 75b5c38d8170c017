/*
 * Holds one recommended user of the meet card list as plain properties. The card deck fills these
 * from the cardList rows with fastjson's toJavaList and hands the list to CardAdapter. The deck
 * tells cards apart by object identity, not by userId. Apart from userId, every value is kept as
 * the server's text, so nothing here parses or converts age, height, weight or distance.
 */
package net.duohuo.magappx.membermakefriends.model;

import java.util.List;

/**
 * A meet card: one recommended user, a row of the card list ({"user_id", "nickname", "pic_url",
 * "birthday_age", "height", "weight", "distance", "active_time_str", "is_super_like_me",
 * "member_group_ico": [icon urls]}).
 */
public class MakeFriendsListItem {
    /**
     * Meet operations, gift offers and the match popup build their string from this with "" +
     * userId.
     */
    private int userId;
    private String nickname;
    private String picUrl;
    private String birthdayAge;
    private String height;
    private String weight;
    private String distance;
    private String activeTimeStr;
    /** "1" when this user super-liked me. */
    private String isSuperLikeMe;
    /**
     * May be null when a row has no icon list; nothing here replaces it with an empty list.
     */
    private List<String> memberGroupIco;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBirthdayAge() {
        return birthdayAge;
    }

    public void setBirthdayAge(String birthdayAge) {
        this.birthdayAge = birthdayAge;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
    }

    public String getIsSuperLikeMe() {
        return isSuperLikeMe;
    }

    public void setIsSuperLikeMe(String isSuperLikeMe) {
        this.isSuperLikeMe = isSuperLikeMe;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }
}
