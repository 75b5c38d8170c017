package net.duohuo.magappx.circle.business.model;

import java.util.List;

/**
 * A merchant in a merchant list: {"user_id", "head", "name", "des", "tags": [{"name", "color"}],
 * "shop_address", "click" (likes), "distance" (text, empty when unknown), "open_business_home"
 * (set when the merchant has a home page to open)}.
 */
public class AllMerchantBean {
    private String userId;
    private String head;
    private String name;
    private String des;
    private List<Tags> tags;
    private String shopAddress;
    private int click;
    private String distance;
    private String openBusinessHome;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenBusinessHome() {
        return openBusinessHome;
    }

    public void setOpenBusinessHome(String openBusinessHome) {
        this.openBusinessHome = openBusinessHome;
    }

    /** A tag chip: its text and its colour ("#RRGGBB", or empty for the default). */
    public static class Tags {
        private String name;
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
