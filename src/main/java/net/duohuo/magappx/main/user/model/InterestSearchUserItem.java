package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * One row of a tag (or certification class) list: up to three items, and on a group's first row
 * the group's title and id.
 */
public class InterestSearchUserItem {
    private String title;
    private String group_id;
    private List<ItemBean> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /** A tag or class: its name, its page, and whether it shows highlighted in its own colour. */
    public static class ItemBean {
        private String name;
        private String link;
        /** "1": shown in color. */
        private String is_highlight;
        /** A colour such as "#FF6F91". */
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getIs_highlight() {
            return is_highlight;
        }

        public void setIs_highlight(String is_highlight) {
            this.is_highlight = is_highlight;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
