/*
 * Plain data holder for three int counts, each 0 until set.
 */
package net.duohuo.magappx.chat.bean;

/** The counts on the contacts header: fans, follows and groups. */
public class OptionData {
    /**
     * Ints, so a count above 2147483647 cannot be held.
     */
    private int fans;
    private int follow;
    private int group;

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
