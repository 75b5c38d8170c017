/*
 * A circle member's id, name, sex code and avatar url, each kept as text with a getter and setter;
 * the class has no logic of its own.
 */
package net.duohuo.magappx.circle.forum.model;

/** A member of a circle: {"user_id", "name", "sex", "head"}. */
public class ForumMemberItem {
    /**
     * Kept as text.
     */
    private String userId;
    private String name;
    /** "0" undisclosed, "1" male, "2" female. */
    private String sex;
    private String head;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
