package net.duohuo.magappx.main.user.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * One item of a user's dynamic: who did what ("发布了内容"), when, the text, the circle or topic it
 * belongs to, and its comment and applaud counts.
 */
public class FriendDynamicBean {
    private String id;
    private User user;
    private String time;
    /** What the user did, e.g. "发布了内容". */
    private String typeInfo;
    private String title;
    /** The circle or topic the content is in; empty hides that box. */
    private String theme;
    private String themeLink;
    private String link;
    private int commentCount;
    private int applaudCount;
    private boolean isApplaud;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getThemeLink() {
        return themeLink;
    }

    public void setThemeLink(String themeLink) {
        this.themeLink = themeLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isIsApplaud() {
        return isApplaud;
    }

    public void setIsApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }
}
