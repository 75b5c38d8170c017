package net.duohuo.magappx.more.bean;

/** A tool offered on the search screen: name, icon and the link it opens. */
public class IndexSearchBean {
    private String name;
    private String icon;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
