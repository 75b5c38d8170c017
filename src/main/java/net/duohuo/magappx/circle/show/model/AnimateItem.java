package net.duohuo.magappx.circle.show.model;

/**
 * A user of an activity ranking: {"user_id", "name", "head", "sex", "cert_pic_url",
 * "applaud_count", "reply_count", "is_fans"}. Its name is shown through UserNameDataView, which
 * reads it as a User.
 */
public class AnimateItem extends InitiatorItem {
    private String certPicUrl;
    private int applaudCount;
    private int replyCount;

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
