/*
 * Plain data holder for one video album, with no checks or conversion in its getters and setters;
 * albumId is the album's numeric id and coverPicTburl holds the cover image's address as text.
 */
package net.duohuo.magappx.video.model;

/** A video album: id, title, description and cover. */
public class AllVideoAlbumItem {
    private int albumId;
    private String title;
    private String desc;
    private String coverPicTburl;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }
}
