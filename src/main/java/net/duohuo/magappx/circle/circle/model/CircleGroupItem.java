package net.duohuo.magappx.circle.circle.model;

import java.util.List;

/**
 * A group of circles shown two to a row under an optional title: {"title", "item": [{"name",
 * "icon_url", "link", "post_today"}, ...]}.
 */
public class CircleGroupItem {
    private String title;
    private List<Item> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    /** One circle of the group, with its count of posts today. */
    public static class Item {
        private String name;
        private String iconUrl;
        private String link;
        private int post_today;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getPost_today() {
            return post_today;
        }

        public void setPost_today(int post_today) {
            this.post_today = post_today;
        }
    }
}
