package net.duohuo.magappx.more.bean;

/** A hot search word offered on the search screen. */
public class HotSearchItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
