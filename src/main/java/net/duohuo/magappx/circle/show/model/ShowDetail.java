package net.duohuo.magappx.circle.show.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A post as its detail page shows it (keys in snake case: "create_time_str", "applaud_count",
 * "is_fans", ...).
 */
public class ShowDetail {
    private String id;
    private User user;
    private CircleItem circle;
    private String createTimeStr;
    /** HTML. */
    private String content;
    private List<Pic> pics;
    private String videoUrl;
    private String location;
    private String lat;
    private String lng;
    private int applaudCount;
    /** The first users who applauded. */
    private List<User> applauds;
    /** Whether the current user follows the author. */
    private boolean fans;
    /** The first comments: {"user": {"id", "name"}, "content"}. */
    private List<JSONObject> comments;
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

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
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

    /** The content with its links made tappable. */
    public CharSequence getContentSpannable() {
        return TextFaceUtil.chatParseFaceLink(content);
    }

    /** The names of those who applauded: {@link #applaudSpannable}. */
    public CharSequence getApplaudSpannable() {
        return applaudSpannable(applauds, applaudCount);
    }

    /**
     * The names of applauds, each opening that user's home, then " 等N人赞过" when applaudCount is
     * more than are listed: "a、b 等12人赞过".
     */
    public static CharSequence applaudSpannable(List<User> applauds, int applaudCount) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (final User user : applauds == null ? Collections.<User>emptyList() : applauds) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            int start = sb.length();
            sb.append(user.getName() == null ? "" : user.getName());
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlScheme.toUrl(widget.getContext(),
                            UrlScheme.appcode + "://userHome?userId=" + user.getId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int listed = applauds == null ? 0 : applauds.size();
        if (applaudCount > listed) {
            sb.append(listed > 0 ? " 等" : "").append(String.valueOf(applaudCount)).append("人赞过");
        }
        return sb;
    }
}
