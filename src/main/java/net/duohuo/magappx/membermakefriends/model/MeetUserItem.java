/*
 * Holds one recently online user as two strings, the user id and the picture URL, with plain
 * accessors and no checks.
 */
package net.duohuo.magappx.membermakefriends.model;

/**
 * A recently online user ({"user_id", "pic_url"}).
 */
public class MeetUserItem {
    private String userId;
    private String picUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
