package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

/**
 * A member in a list of users: {"user_id", "name", "head", "sex", "cert_pic_url", "sign", "time"}
 * (time: when the member was last active or registered, as text).
 */
public class NearByUserInfo extends LabelSearchUserItem {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
