/*
 * Plain data holder for one blacklisted user, with one field per key listed on the class.
 */
package net.duohuo.magappx.chat.bean;

/** A user on the signed-in user's blacklist: {"user_id", "name", "head", "sex", "cert_pic_url"}. */
public class BlackAlls {
    /**
     * Kept as an int, while ChatUser keeps user ids as Strings.
     */
    private int userId;
    private String name;
    private String head;
    /** "0" undisclosed, "1" male, "2" female. */
    private String sex;
    private String certPicUrl;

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
}
