/*
 * Holds one forum post as list screens bind it: author, title, link, pictures, share entries,
 * applaud state, and the first applauds and replies. Most members are plain fields with getters
 * and setters. Views change applaud, applaudCount and readContent in place after a tap, so the
 * same object carries the new state. isReadContent combines the local flag with the stored read
 * record, and getTitleSpannable turns the HTML title into styled text. PicsData, VideoData and
 * ShareInfo are the records inside the picture, video and share lists.
 */
package net.duohuo.magappx.circle.forum.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.ReadRecordUtil;

/**
 * A post of a forum as its lists show it (keys in snake case: "user_head", "reply_count",
 * "is_applaud", ...).
 */
public class ForumDataItem {
    /** The post's id. */
    private String tid;
    /** HTML. */
    private String title;
    /** Opens the post. */
    private String link;
    /**
     * Used to open the author's home page.
     */
    private String userId;
    private String userName;
    /**
     * The avatar url.
     */
    private String userHead;
    /** The author's user-group icon. */
    private String group_ico_src;
    /** The author's marks (certification, medal). */
    private User user;
    /** When it was last replied to, as text. */
    private String lastpost;
    /** Views, as text. */
    private String click;
    /**
     * Text, not a number; FroumFriendsDataView reads it with SafeJsonUtil.getDouble.
     */
    private String replyCount;
    /**
     * May be null, and the views treat null as no pictures. Entries with a videoUrl are video
     * covers.
     */
    private List<PicsData> pics;
    private List<VideoData> videoDatas;
    /**
     * Only the first entry is used when sharing.
     */
    private List<ShareInfo> shareInfo;
    /**
     * Flipped in place by the friend-style view after a successful applaud or cancel.
     */
    private boolean applaud;
    /**
     * Changed by one in place together with applaud, not reloaded.
     */
    private int applaudCount;
    /**
     * The local mark from setReadContent; isReadContent also checks the stored record.
     */
    private boolean readContent;
    /** The first users who applauded. */
    private List<User> applauds;
    /** The first replies: {"user": {"id", "name"}, "content"}. */
    private List<JSONObject> comments;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public List<PicsData> getPics() {
        return pics;
    }

    public void setPics(List<PicsData> pics) {
        this.pics = pics;
    }

    public List<VideoData> getVideoDatas() {
        return videoDatas;
    }

    public void setVideoDatas(List<VideoData> videoDatas) {
        this.videoDatas = videoDatas;
    }

    public List<ShareInfo> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ShareInfo> shareInfo) {
        this.shareInfo = shareInfo;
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

    /** Whether the current user applauded it (key "is_applaud"). */
    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    /** Whether the user has opened it: marked here, or kept by ReadRecordUtil as a "forum_item". */
    public boolean isReadContent() {
        // True if either source says so: a post opened in this session, or one with a stored
        // record under its tid, counts as read.
        return readContent || ReadRecordUtil.isRead(tid, "forum_item");
    }

    public void setReadContent(boolean readContent) {
        this.readContent = readContent;
    }

    /** The title as styled text. */
    public CharSequence getTitleSpannable() {
        // A null title gives an empty string, so callers can pass the result to setText without a
        // check.
        return title == null ? "" : StrUtil.htmlToSpan(title, null, null);
    }


    /** A picture, or a video's cover when videoUrl is set. */
    public static class PicsData {
        /**
         * The full picture, which the photo pager prefers over the thumbnail.
         */
        private String url;
        /** The thumbnail. */
        private String tburl;
        /**
         * Set on a video's cover. A non-empty value shows the play mark and makes a tap open the
         * video player.
         */
        private String videoUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /** The thumbnail's url, which shares use as the picture. */
        @Override
        public String toString() {
            return tburl;
        }
    }

    /** A video of the post: its cover. */
    public static class VideoData {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /** What a share of the post shows. */
    public static class ShareInfo {
        /**
         * Used, together with the three fields below, as the share's title, description, picture
         * and url.
         */
        private String title;
        private String des;
        private String sharePic;
        private String shareUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
