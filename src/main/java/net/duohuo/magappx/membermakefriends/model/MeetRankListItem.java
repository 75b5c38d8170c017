/*
 * Holds one row of the meet ranking or the like lists, with one field per key named in the class
 * comment. Every value is kept as a string, the flags included, and nothing is checked or
 * converted on the way in or out.
 */
package net.duohuo.magappx.membermakefriends.model;

import java.util.List;

/**
 * A user of the meet ranking and of the like lists ({"user_id", "nickname", "birthday_age",
 * "information", "pic_url", "pic_min_url", "distance", "is_online", "is_like",
 * "member_group_ico": [icon urls]}), or an ad cell ({"is_ad": 1, "link", "pic_min_url"}).
 */
public class MeetRankListItem {
    /**
     * The id of the listed user; ad cells carry no user id.
     */
    private String userId;
    private String nickname;
    /**
     * The age as it is to be shown, kept as text rather than a number.
     */
    private String birthdayAge;
    /** One line about the user, e.g. "170cm，60kg，2km". */
    private String information;
    private String picUrl;
    /**
     * The small picture; it is the one field that user rows and ad cells share, so a list cell can
     * show it for either kind.
     */
    private String picMinUrl;
    /**
     * The distance as ready text, not a number to compute with.
     */
    private String distance;
    /** "1" when the user is online now. */
    private String isOnline;
    /** "1" when I like this user. */
    private String isLike;
    /**
     * "1" marks an ad cell; for such a row only link and picMinUrl are expected, and the user
     * fields may all be null.
     */
    private String isAd;
    /**
     * The target of an ad cell; user rows leave it unset.
     */
    private String link;
    /**
     * The group icon URLs in the order given; null when the key is absent, and the getter hands
     * back this same list, not a copy.
     */
    private List<String> memberGroupIco;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthdayAge() {
        return birthdayAge;
    }

    public void setBirthdayAge(String birthdayAge) {
        this.birthdayAge = birthdayAge;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicMinUrl() {
        return picMinUrl;
    }

    public void setPicMinUrl(String picMinUrl) {
        this.picMinUrl = picMinUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }
}
