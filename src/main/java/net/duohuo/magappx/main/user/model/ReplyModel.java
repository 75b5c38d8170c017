package net.duohuo.magappx.main.user.model;

/** One of the user's replies: what was said, when, and the post it answers. */
public class ReplyModel {
    private String content;
    private String time;
    /** The title of the post replied to. */
    private String title;
    private String link;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
