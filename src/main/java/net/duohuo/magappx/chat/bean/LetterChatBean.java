/*
 * Plain data holder for one private letter, with sender, text and send time as text; every field
 * has a getter and setter.
 */
package net.duohuo.magappx.chat.bean;

/** One private letter; isSelf marks those the logged-in user sent. */
public class LetterChatBean {
    private String id;
    /**
     * The sender's id; whether a letter is one's own comes from the separate isSelf flag.
     */
    private String userId;
    private String name;
    private String head;
    private String content;
    /**
     * Ready-made time text, shown as it comes; the bean carries no numeric time to sort by.
     */
    private String createTimeStr;
    private boolean isSelf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
