/*
 * Plain data holder for one community assistant message, read and written only through its getters
 * and setters.
 */
package net.duohuo.magappx.chat.bean;

/** A message of the community assistant: a titled card (picture, text) that opens link, or plain text. */
public class AssistantMsg {
    private long id;
    /**
     * An empty or null title hides the title view in AssistantMsgDataView.
     */
    private String title;
    private String content;
    /**
     * An empty or null URL hides the picture in AssistantMsgDataView.
     */
    private String picUrl;
    /**
     * Opened through UrlScheme.toUrl when the row is tapped.
     */
    private String link;
    /**
     * The send time as text; AssistantMsgDataView shows this string, not time.
     */
    private String createTime;
    /** When it was sent, in ms. */
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
