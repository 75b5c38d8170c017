/*
 * Holds one card as a Serializable bean with a getter and setter for each field, so it can be put
 * into an Intent or Bundle as is. Every field stays null until set, except num, which starts at 0.
 * No setter checks its value, and expireTime is kept as the string it was given.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/** A membership card the user holds: its merchant, picture, how many, and the page it links to. */
public class Card implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String businessName;
    private String businessIcon;
    private String expireTime;
    /**
     * A plain int, so 0 stands both for none and for a value that was never set.
     */
    private int num;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessIcon() {
        return businessIcon;
    }

    public void setBusinessIcon(String businessIcon) {
        this.businessIcon = businessIcon;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
