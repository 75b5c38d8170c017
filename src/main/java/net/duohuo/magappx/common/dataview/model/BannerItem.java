package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A banner block of a page: its items (the first is shown), its style (height to width: "1" 1:1,
 * "2" 3:4, "3" 9:16, "4" 1:4, "5" 1:5, "6" custom_height_ratio:custom_width_ratio) and whether a
 * blank goes above it (top_blank "1").
 */
public class BannerItem {
    private List<ItemBean> items;
    private String style;
    private String custom_width_ratio;
    private String custom_height_ratio;
    private String top_blank;

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCustom_width_ratio() {
        return custom_width_ratio;
    }

    public void setCustom_width_ratio(String custom_width_ratio) {
        this.custom_width_ratio = custom_width_ratio;
    }

    public String getCustom_height_ratio() {
        return custom_height_ratio;
    }

    public void setCustom_height_ratio(String custom_height_ratio) {
        this.custom_height_ratio = custom_height_ratio;
    }

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    /** One picture of the banner and the link it opens. */
    public static class ItemBean {
        private String pic;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
