package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.User;

/** A fan or a followed user in the fans and follows lists: a {@link User} with the user id. */
public class FansData extends User {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
