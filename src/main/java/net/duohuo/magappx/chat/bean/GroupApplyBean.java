package net.duohuo.magappx.chat.bean;

/** A request to join a group: status 0 waits, any other value was agreed. */
public class GroupApplyBean extends ChatUser {
    private String id;
    private String reason;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
