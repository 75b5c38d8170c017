package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/** A coupon (or a used card) the user holds: its value, condition, merchant, expiry and how many. */
public class Ticket implements Serializable {
    private String id;
    private String name;
    /** The coupon's value as shown, e.g. "10". */
    private String money;
    /** The condition of use, e.g. "满100可用". */
    private String des;
    private String businessName;
    private String expireTime;
    private int num;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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
}
