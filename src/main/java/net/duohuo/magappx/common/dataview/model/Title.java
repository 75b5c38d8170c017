package net.duohuo.magappx.common.dataview.model;

/** The text of a title line. */
public class Title {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
