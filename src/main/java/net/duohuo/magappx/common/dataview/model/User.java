package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A user as rows show one: avatar, name and the marks beside the name (sex, level icon, medal, VIP
 * name colour and member-group icons).
 */
public class User {
    private int id;
    private String name;
    private String head;
    private String certPicUrl;
    private String medalPicUrl;
    /** The level (user group) icon's url. */
    private String level;
    /** "0" undisclosed, "1" male, "2" female. */
    private String sex;
    /** "1" (or true) for a VIP, whose name shows in vipNameColor with the member-group icons. */
    private String isVip;
    private String vipNameColor;
    private List<String> memberGroupIco;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getVipNameColor() {
        return vipNameColor;
    }

    public void setVipNameColor(String vipNameColor) {
        this.vipNameColor = vipNameColor;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }
}
