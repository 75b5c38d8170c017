package net.duohuo.magappx.main.login.model;

import android.content.Context;

import net.duohuo.magappx.common.util.FieldPreference;

/**
 * The logged-in user, kept across starts. A userId of 0 means nobody is logged in.
 */
public class UserPreference extends FieldPreference {
    public int userId;
    public String name;
    public String head;
    public String token;
    /** The password typed at registration, handed on to the screen that completes the profile. */
    public String pswd;
    public boolean isSelf;
    public boolean isManage;

    public UserPreference(Context context) {
        super(context);
        load();
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
