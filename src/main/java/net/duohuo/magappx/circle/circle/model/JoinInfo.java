package net.duohuo.magappx.circle.circle.model;

/**
 * What a join button shows: whether the user is in the circle, the circle's id, and the wording
 * (type 1: a forum, "关注"; otherwise a circle, "加入").
 */
public class JoinInfo {
    public boolean isJoined;
    public String circle_id;
    public int type;

    public JoinInfo(boolean isJoined, String circle_id, int type) {
        this.isJoined = isJoined;
        this.circle_id = circle_id;
        this.type = type;
    }
}
