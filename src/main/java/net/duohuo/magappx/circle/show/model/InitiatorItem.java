package net.duohuo.magappx.circle.show.model;

/**
 * The user who started a topic or activity: {"user_id", "name", "head", "sex", "is_fans"}. Its name
 * is shown through UserNameDataView, which reads it as a User.
 */
public class InitiatorItem {
    private int userId;
    private String name;
    private String head;
    private String sex;
    private boolean isFans;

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

    /** Whether the current user follows this one. */
    public boolean isIsFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
