package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A post of a show circle as its lists show it (keys in snake case: "create_time_str",
 * "is_applaud", ...). A post with a title is a long post, shown as a card of title and cover. A
 * grid row instead carries its one or two posts under "show_item".
 */
public class ShowItem {
    private String id;
    private User user;
    /** HTML. */
    private String content;
    private String createTimeStr;
    private List<Pic> pics;
    private String videoUrl;
    private String location;
    private String lat;
    private String lng;
    private int applaudCount;
    /** Whether the current user applauded it. */
    private boolean isApplaud;
    /** The first users who applauded. */
    private List<User> applauds;
    private int commentCount;
    /** The first comments: {"user": {"id", "name"}, "content"}. */
    private List<JSONObject> comments;
    /** The circle it was posted in. */
    private CircleItem circle;
    /** A long post's title. */
    private String title;
    /** A long post's cover. */
    private String coverPicUrl;
    /** The mark of the topic activity it takes part in. */
    private String participationCover;
    /** A product it recommends: {"pic", "title", "like_num", "price", "link"}. */
    private JSONObject goods;
    /** {"title", "des", "pic", "url", "red_packet"}; red_packet: sharing it earns a red packet. */
    private JSONObject share;
    /** The author's certification. */
    private String certDes;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    public boolean isIsApplaud() {
        return isApplaud;
    }

    public void setIsApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }

    public List<User> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<User> applauds) {
        this.applauds = applauds;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<JSONObject> getComments() {
        return comments;
    }

    public void setComments(List<JSONObject> comments) {
        this.comments = comments;
    }

    public CircleItem getCircle() {
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getParticipationCover() {
        return participationCover;
    }

    public void setParticipationCover(String participationCover) {
        this.participationCover = participationCover;
    }

    public JSONObject getGoods() {
        return goods;
    }

    public void setGoods(JSONObject goods) {
        this.goods = goods;
    }

    public JSONObject getShare() {
        return share;
    }

    public void setShare(JSONObject share) {
        this.share = share;
    }

    public String getCertDes() {
        return certDes;
    }

    public void setCertDes(String certDes) {
        this.certDes = certDes;
    }

    @JSONField(name = "show_item")
    private List<WetherFallyItem> wetherFallyItems;

    /** The posts of a grid row, left column first. */
    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }

    public void setWetherFallyItems(List<WetherFallyItem> wetherFallyItems) {
        this.wetherFallyItems = wetherFallyItems;
    }

    /** A post in a grid cell: the same object as a list post, of which a cell reads these keys. */
    public static class WetherFallyItem {
        private String id;
        /** HTML. */
        private String content;
        private User user;
        private List<Pic> pics;
        private String videoUrl;
        private int applaudCount;
        private boolean isApplaud;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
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
}
