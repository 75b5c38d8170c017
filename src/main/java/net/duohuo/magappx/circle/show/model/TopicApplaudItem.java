package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/** A row of a topic's most-applauded list: its two posts, {"flow_item": [post, post]}. */
public class TopicApplaudItem {
    private List<FlowItemBean> flowItem;

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<FlowItemBean> flowItem) {
        this.flowItem = flowItem;
    }

    /**
     * A post: {"id", "content" (HTML), "user", "pics_arr", "pics_count", "video_url",
     * "applaud_count", "is_applaud"}.
     */
    public static class FlowItemBean {
        private String id;
        private String content;
        private User user;
        private List<Pic> picsArr;
        private int picsCount;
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

        public List<Pic> getPicsArr() {
            return picsArr;
        }

        public void setPicsArr(List<Pic> picsArr) {
            this.picsArr = picsArr;
        }

        public int getPicsCount() {
            return picsCount;
        }

        public void setPicsCount(int picsCount) {
            this.picsCount = picsCount;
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
