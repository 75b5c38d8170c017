package net.duohuo.magappx.common.comp.share;

/**
 * What the share sheet's favourite entry saves: a titled link with its picture, its author and
 * the content's own id (value).
 */
public class Collect {
    private String pic;
    private String userId;
    private String link;
    private String title;
    private String value;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
