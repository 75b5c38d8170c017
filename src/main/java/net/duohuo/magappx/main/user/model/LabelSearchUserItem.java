/*
 * A plain bean for one listed user: each field has a getter and setter, and none checks its value.
 * userId is an int and starts at 0, while the string fields start null. sex stays a string code
 * and is never parsed.
 */
package net.duohuo.magappx.main.user.model;

/**
 * A user who has the tag (or is in the class) being listed: {"user_id", "name", "head", "sex",
 * "cert_pic_url", "sign"}.
 */
public class LabelSearchUserItem {
    /**
     * LabelSearchUserDataView passes this id to the user home page when the row is tapped.
     */
    private int userId;
    private String name;
    private String head;
    /** "0" undisclosed, "1" male, "2" female. */
    private String sex;
    private String certPicUrl;
    private String sign;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
