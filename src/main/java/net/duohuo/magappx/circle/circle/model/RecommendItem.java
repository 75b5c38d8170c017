package net.duohuo.magappx.circle.circle.model;

/**
 * A hot circle offered to follow: {"id", "name", "des", "icon_small"}; isChecked is
 * whether the user keeps it ticked.
 */
public class RecommendItem {
    private String id;
    private String name;
    private String des;
    private String iconSmall;
    public boolean isChecked;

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
}
