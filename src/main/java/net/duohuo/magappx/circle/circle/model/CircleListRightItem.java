package net.duohuo.magappx.circle.circle.model;

/**
 * A row of the right pane of the circle tree: a section title (title set) or a circle {"id",
 * "catid", "name", "des", "icon_url", "link", "joined", "default"}. In category "-1" a default
 * circle is marked as such.
 */
public class CircleListRightItem {
    private String id;
    private String catid;
    private String title;
    private String name;
    private String des;
    private String iconUrl;
    private String link;
    private boolean isDefault;
    public boolean joined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
