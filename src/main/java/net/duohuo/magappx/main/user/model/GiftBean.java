package net.duohuo.magappx.main.user.model;

import java.util.List;

/** A user's gift box: the gifts received, the fans who gave most, and the pages of both. */
public class GiftBean {
    private List<GiftItem> giftList;
    private List<Object> rankList;
    private String rank_link;
    private String gift_link;

    public List<GiftItem> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftItem> giftList) {
        this.giftList = giftList;
    }

    public List<Object> getRankList() {
        return rankList;
    }

    public void setRankList(List<Object> rankList) {
        this.rankList = rankList;
    }

    public String getRank_link() {
        return rank_link;
    }

    public void setRank_link(String rank_link) {
        this.rank_link = rank_link;
    }

    public String getGift_link() {
        return gift_link;
    }

    public void setGift_link(String gift_link) {
        this.gift_link = gift_link;
    }

    /** One kind of gift received: its picture and how many users gave it. */
    public static class GiftItem {
        private String pic_url;
        private int count_gift_user;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public int getCount_gift_user() {
            return count_gift_user;
        }

        public void setCount_gift_user(int count_gift_user) {
            this.count_gift_user = count_gift_user;
        }
    }
}
