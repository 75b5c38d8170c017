package net.duohuo.magappx.circle.show.model;

/**
 * A show circle's information, as the circle view call answers: {"id", "name", "icon", "des",
 * "isjoined"}.
 */
public class ShowInfo {
    private String id;
    private String name;
    private String icon;
    private String des;
    private boolean joined;
    private boolean business;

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

    /** Whether the current user has joined the circle (key "isjoined"). */
    public boolean isjoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /** Whether the circle is a shop's. */
    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }
}
