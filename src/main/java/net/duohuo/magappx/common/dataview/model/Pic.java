package net.duohuo.magappx.common.dataview.model;

/**
 * A picture of a post: its url, thumbnail and size in px. When the post is a video, its pictures
 * carry the video's url as videoThumbnail: they are the video's cover and open the video.
 */
public class Pic {
    private String url;
    private String tburl;
    private int width;
    private int height;
    private String videoThumbnail;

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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
