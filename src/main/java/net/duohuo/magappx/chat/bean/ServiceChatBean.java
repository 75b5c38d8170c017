/*
 * Plain data holder for one customer-service chat message; every field has a getter and setter.
 */
package net.duohuo.magappx.chat.bean;

/** One message of the customer-service chat: text, or a picture (isPic with picUrl); isSelf marks the user's own, create_time is in seconds. */
public class ServiceChatBean {
    private String id;
    private String content;
    /**
     * When true, the message is a picture found at picUrl.
     */
    private boolean isPic;
    private String picUrl;
    private boolean isSelf;
    private String head;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a Date, so 1500000000 becomes
     * 1500000000000 ms. AssistantMsg.time is documented as ms, so the two cannot be mixed.
     */
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsPic() {
        return isPic;
    }

    public void setIsPic(boolean isPic) {
        this.isPic = isPic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
