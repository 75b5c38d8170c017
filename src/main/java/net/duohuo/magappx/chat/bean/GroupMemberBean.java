/*
 * Data holder for a group member that adds role flags, level, medal, VIP name colour and group
 * icons to the ChatUser fields.
 */
package net.duohuo.magappx.chat.bean;

import java.util.List;

/** A member of a group, with the marks shown by the member rows. */
public class GroupMemberBean extends ChatUser {
    /**
     * True for the group owner; ChatGroupMemberDataView then adds " (群主)" to the name and turns
     * off the row's swipe.
     */
    private boolean is_master;
    /**
     * ChatGroupMemberDataView checks this after is_master, so a member with both flags shows as
     * owner only.
     */
    private boolean is_manager;
    private String level;
    private String medalPicUrl;
    private boolean isVip;
    private String vipNameColor;
    /**
     * Null until set, so code that iterates it must check for null first.
     */
    private List<String> memberGroupIco;

    public boolean is_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public boolean is_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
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
