/*
 * Plain bean behind PraiseDataView: the user feeds both its avatar and name views, and
 * createTimeStr goes on screen as is, with no formatting here.
 */
package net.duohuo.magappx.circle.circle.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * One user who applauded a post: {"user": {...}, "create_time_str"}.
 */
public class PraiseItem {
    private User user;
    private String createTimeStr;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
