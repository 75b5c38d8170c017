package net.duohuo.magappx.main.user.model;

import java.io.Serializable;
import java.util.List;

/** A group of a user's album: the pictures and videos of one post. */
public class UserPhotoAlbumItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /** One picture, or one video with its cover, and the text of the post it came with. */
    public static class ItemsBean implements Serializable {
        private String content;
        /** The picture (the video's cover for a video). */
        private String url;
        private String tburl;
        /** Empty for a picture. */
        private String videoUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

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
    }
}
