package net.duohuo.magappx.circle.circle.model;

/**
 * A sub-board of a forum, as the "children" of its detail list them: {"name", "icon", "des",
 * "link"}.
 */
public class CircleSortItem {
    private String name;
    private String icon;
    private String des;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
