/*
 * Plain bean holding a circle's fields, one getter and setter per field, with no checks or
 * defaults beyond Java's (null strings, false for isjoined); RecommendItem extends it with a tick
 * flag.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * A circle as lists and cards show it: {"id", "name", "des", "icon_small", "link", "isjoined"}.
 */
public class CircleItem {
    private String id;
    private String name;
    private String des;
    private String iconSmall;
    private String link;
    private boolean isjoined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIconSmall() {
        return iconSmall;
    }

    public void setIconSmall(String iconSmall) {
        this.iconSmall = iconSmall;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The getter is named isIsjoined, so by JavaBeans rules its property is "isjoined", matching
     * the field and the key.
     */
    public boolean isIsjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }
}
