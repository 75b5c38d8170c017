/*
 * Plain data holder for one video in a VideoGridHomeItem's list; every field is text, and none of
 * the accessors checks or converts anything.
 */
package net.duohuo.magappx.video.model;

/** A video of a grid block: cover, title, length as text (e.g. "03:20") and link. */
public class VideoListBean {
    private String cover_pic_url;
    private String title;
    /**
     * Kept as ready display text, unlike VideoSearchItem, which stores its length as a count of
     * seconds.
     */
    private String duration;
    private String link;

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
