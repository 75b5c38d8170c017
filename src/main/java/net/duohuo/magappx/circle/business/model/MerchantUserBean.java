/*
 * Holds a user's merchant card as private fields, each with a plain getter and setter. Nothing
 * validates or converts what is stored, so null or empty strings come back exactly as they were
 * set, and openBusinessHomePage reads 0 until a value is set.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * A user's merchant card: {"merchant_user_id" (empty when the user is no merchant), "card_pic",
 * "merchant_name", "group_icon", "des", "phone", "merchant_head", "shop_address",
 * "open_business_home_page" (1 when the card opens the merchant's home page)}.
 */
public class MerchantUserBean {
    /**
     * Read-back only: a caller that tells merchants from non-merchants must test for the empty
     * marker, and also for null if the field was never filled.
     */
    private String merchantUserId;
    private String cardPic;
    private String merchantName;
    private String groupIcon;
    private String des;
    private String phone;
    private String merchantHead;
    private String shopAddress;
    /**
     * An int rather than a flag, so an unset card reads 0, which does not open the home page; only
     * the value 1 does, as described above.
     */
    private int openBusinessHomePage;

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public void setMerchantHead(String merchantHead) {
        this.merchantHead = merchantHead;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getOpenBusinessHomePage() {
        return openBusinessHomePage;
    }

    public void setOpenBusinessHomePage(int openBusinessHomePage) {
        this.openBusinessHomePage = openBusinessHomePage;
    }
}
