/*
 * A plain bean holding the fields a post has wherever it is shown, so the list model and the
 * detail model extend it and add only their own state. Every accessor stores or returns the field
 * as is, with no copying or checks. Object and list fields stay null until set, and
 * ShowDetail.applaudSpannable treats a null applauds list as empty.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * What a post of a show circle carries both in its lists ({@link ShowItem}) and on its detail page
 * ({@link ShowDetail}); keys in snake case: "create_time_str", "applaud_count", ....
 */
public class ShowPost {
    private String id;
    private User user;
    /** The circle it was posted in. */
    private CircleItem circle;
    private String createTimeStr;
    /** HTML. */
    private String content;
    private List<Pic> pics;
    private String videoUrl;
    private String location;
    /**
     * Latitude and longitude are kept as strings, so a caller that needs numbers must parse them
     * and handle a null or malformed value.
     */
    private String lat;
    private String lng;
    /**
     * The full total, independent of how many users applauds lists; ShowDetail compares the two
     * and appends the total only when it is larger than the list.
     */
    private int applaudCount;
    /** The first users who applauded. */
    private List<User> applauds;
    /** The first comments: {"user": {"id", "name"}, "content"}. */
    private List<JSONObject> comments;
    /**
     * The full total of comments, which can be larger than the number of entries in comments.
     */
    private int commentCount;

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

    public CircleItem getCircle() {
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public List<User> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<User> applauds) {
        this.applauds = applauds;
    }

    public List<JSONObject> getComments() {
        return comments;
    }

    public void setComments(List<JSONObject> comments) {
        this.comments = comments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
