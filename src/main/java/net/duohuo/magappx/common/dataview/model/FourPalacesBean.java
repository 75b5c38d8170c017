/*
 * Plain bean filled from a page block's JSON config: DataViewUtil registers it under
 * "four_palaces", and addView parses the block object into it with fastjson's toJavaObject. The
 * snake_case setter names make the property names equal the JSON keys. The nested ItemsBean and
 * PicsArrBean classes mirror the nested arrays of that JSON, one post per item and one url object
 * per picture.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A block of up to four posts, each with its first picture, the number of its pictures and its
 * title; with an optional title line and "more" link, and top_blank 1 for a blank above it.
 */
public class FourPalacesBean {
    /**
     * An int here, unlike the String top_blank of BannerItem, so the blank is asked for by the
     * number 1. A missing key leaves it 0.
     */
    private int top_blank;
    private String title;
    /**
     * Both flags default to false, also when the key is absent, so the title line and the more
     * link stay off unless the config turns them on.
     */
    private boolean title_show;
    private boolean more_show;
    private String more_link;
    private List<ItemsBean> items;

    public int getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(int top_blank) {
        this.top_blank = top_blank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /** One post: its title, link and pictures. */
    public static class ItemsBean {
        private String title;
        private String link;
        /**
         * Its size gives the post's picture count and its first entry the picture shown. It stays
         * null when the key is missing.
         */
        private List<PicsArrBean> pics_arr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        /**
         * Each picture is an object with a url key, not a bare string, so pics_arr needs this
         * wrapper to parse.
         */
        public static class PicsArrBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
