package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * A post of a show circle as its lists show it (keys in snake case: "create_time_str",
 * "is_applaud", ...). A post with a title is a long post, shown as a card of title and cover. A
 * grid row instead carries its one or two posts under "show_item".
 */
public class ShowItem extends ShowPost {
    /** Whether the current user applauded it. */
    private boolean isApplaud;
    /** A long post's title. */
    private String title;
    /** A long post's cover. */
    private String coverPicUrl;
    /** The mark of the topic activity it takes part in. */
    private String participationCover;
    /** A product it recommends: {"pic", "title", "like_num", "price", "link"}. */
    private JSONObject goods;
    /** {"title", "des", "pic", "url", "red_packet"}; red_packet: sharing it earns a red packet. */
    private JSONObject share;
    /** The author's certification. */
    private String certDes;

    public boolean isIsApplaud() {
        return isApplaud;
    }

    public void setIsApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getParticipationCover() {
        return participationCover;
    }

    public void setParticipationCover(String participationCover) {
        this.participationCover = participationCover;
    }

    public JSONObject getGoods() {
        return goods;
    }

    public void setGoods(JSONObject goods) {
        this.goods = goods;
    }

    public JSONObject getShare() {
        return share;
    }

    public void setShare(JSONObject share) {
        this.share = share;
    }

    public String getCertDes() {
        return certDes;
    }

    public void setCertDes(String certDes) {
        this.certDes = certDes;
    }

    @JSONField(name = "show_item")
    private List<WetherFallyItem> wetherFallyItems;

    /** The posts of a grid row, left column first. */
    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }

    public void setWetherFallyItems(List<WetherFallyItem> wetherFallyItems) {
        this.wetherFallyItems = wetherFallyItems;
    }

    /** A post in a grid cell: the same object as a list post, of which a cell reads these keys. */
    public static class WetherFallyItem extends ShowCell {
        private List<Pic> pics;

        public List<Pic> getPics() {
            return pics;
        }

        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }
    }
}
