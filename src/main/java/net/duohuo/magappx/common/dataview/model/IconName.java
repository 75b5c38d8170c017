package net.duohuo.magappx.common.dataview.model;

/**
 * A line with an icon, a name and a short text (des, or info when des is empty) that opens link;
 * topics use it too.
 */
public class IconName {
    private String iconPath;
    private String name;
    private String des;
    private String info;
    private String link;
    /** "1" when the topic runs an activity. */
    private String is_open_activity;
    /** true for the "create this topic" entry of a topic search. */
    private boolean createTopic;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIs_open_activity() {
        return is_open_activity;
    }

    public void setIs_open_activity(String is_open_activity) {
        this.is_open_activity = is_open_activity;
    }

    public boolean isCreateTopic() {
        return createTopic;
    }

    public void setCreateTopic(boolean createTopic) {
        this.createTopic = createTopic;
    }
}
