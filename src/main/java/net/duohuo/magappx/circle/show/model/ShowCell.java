/*
 * Holds the fields both grid-post kinds share, so a two-column cell can read id, author, video
 * link and applaud state without caring which list the post came from. Every field is a plain
 * property with no checks.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * What a post in a two-column cell carries ({@link ShowItem.WetherFallyItem},
 * {@link TopicApplaudItem.FlowItemBean}): {"id", "content" (HTML), "user", "video_url",
 * "applaud_count", "is_applaud"}.
 */
public class ShowCell {
    private String id;
    /** HTML. */
    private String content;
    private User user;
    private String videoUrl;
    /**
     * The total and the flag below are updated as a pair: the waterfall row's setApplaud writes
     * both after a toggle, and the doubled "Is" in the accessor follows the isApplaud field name.
     */
    private int applaudCount;
    private boolean isApplaud;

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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isIsApplaud() {
        return isApplaud;
    }

    public void setIsApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }
}
