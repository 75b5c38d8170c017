/*
 * Plain data holder for one video search hit, read and written only through getters and setters
 * that do no checks or conversion.
 */
package net.duohuo.magappx.video.model;

/** A video found by the video search: cover, title, where it comes from, length and link. */
public class VideoSearchItem {
    private String coverPicTburl;
    private String title;
    /**
     * Free text naming where the video comes from, stored as it is given.
     */
    private String source;
    /** Length in seconds. */
    private long duration;
    private String link;

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Seconds, not milliseconds: a value of 200 means three minutes twenty.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
