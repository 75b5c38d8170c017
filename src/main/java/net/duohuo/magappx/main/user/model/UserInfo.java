/*
 * Holds the signed-in user's own profile and counts as plain fields with a getter and setter for
 * each. The public year, month and day fields sit beside them with no accessors. Nothing in this
 * class derives them from birth or keeps them in step with it, so whoever sets birth for the date
 * picker must fill them as well.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/** The signed-in user's own profile and counts, as the "my info" call gives them. */
public class UserInfo {
    private int userId;
    private String name;
    private String head;
    private String sign;
    /** "0" undisclosed, "1" male, "2" female. */
    private String sex;
    /** yyyy-M-d, empty when not set. */
    private String birth;
    /**
     * How many tags the user has picked, as a count only; the tags themselves are not held here.
     */
    private int selectedTagCount;
    private String isVip;
    private List<String> memberGroupIco;
    private String groupIconSrc;
    private String groupName;
    private String medalPicUrl;
    private String certPicUrl;
    private String coinName;
    /**
     * Kept as text rather than a number, so any sum or comparison must parse it first.
     */
    private String score;
    private int fansCount;
    private int followCount;

    /** The birth date split for the date picker (month counted from 0). */
    public int year;
    /**
     * Zero-based, unlike the month in birth: a birth of "1990-3-7" corresponds to year 1990, month
     * 2 and day 7.
     */
    public int month;
    public int day;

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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSelectedTagCount() {
        return selectedTagCount;
    }

    public void setSelectedTagCount(int selectedTagCount) {
        this.selectedTagCount = selectedTagCount;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * Returns the list object held in the field, so changes made through it show up here too.
     */
    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    /**
     * Stores the given list reference as it is; later changes the caller makes to that list are
     * seen through the getter.
     */
    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }

    public String getGroupIconSrc() {
        return groupIconSrc;
    }

    public void setGroupIconSrc(String groupIconSrc) {
        this.groupIconSrc = groupIconSrc;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }
}
