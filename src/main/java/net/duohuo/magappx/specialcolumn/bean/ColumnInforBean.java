package net.duohuo.magappx.specialcolumn.bean;

/**
 * A paid column or content as listed: cover, title, short description, price text, the text of
 * its button (e.g. "订阅" or "已购") and its link.
 */
public class ColumnInforBean {
    private String picCover;
    private String title;
    private String simpleDes;
    private String priceStr;
    private String btnStr;
    private String link;

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
