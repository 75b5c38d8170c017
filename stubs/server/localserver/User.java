// Stand-in for the app's community server: one account as the server keeps it.
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One account of the {@link CommunityServer}. */
public class User {
    public final int id;
    public String name;
    public String password;
    /** The bound phone, null if none. */
    public String phone;
    public String head = "";
    public String sign = "";
    /** "0" not told, "1" man, "2" woman. */
    public String sex = "0";
    /** yyyy-MM-dd, "" if not set. */
    public String birth = "";
    /** Sent at login; the app keeps it. */
    public final String token = CommunityServer.randomHex();
    /** A site manager. */
    public boolean manage;
    public String qqOpenid;
    public String wxOpenid;
    /** Ids of the tags the user chose (user centre). */
    public final List<Integer> tags = new ArrayList<>();
    /** Privacy (user centre): chat only with mutual followers (1), who sees the home page (0-4), how far back the dynamic shows (0-3). */
    public int privacyChat, homeVisible, activityRole;
    /** The accounts added together (addChildAccount), this one among them; the same list for each. */
    public List<User> accounts = new ArrayList<>();
    /** The level (user group) the user is in, and his score, as the user centre's head shows them. */
    public String groupName = "新手上路";
    public int score;

    User(int id, String name) {
        this.id = id;
        this.name = name;
        accounts.add(this);
    }

    /** The "data" of a login reply, as UserApi.loginSuccess reads it. */
    public JSONObject login() {
        JSONObject data = new JSONObject(true);
        data.put("user_id", id);
        data.put("name", name);
        data.put("head", head);
        data.put("token", token);
        data.put("is_manage", manage);
        return data;
    }

    /** The user's profile, as the "my info" call gives it. */
    public JSONObject info() {
        JSONObject data = new JSONObject(true);
        data.put("user_id", id);
        data.put("name", name);
        data.put("head", head);
        data.put("sign", sign);
        data.put("sex", sex);
        data.put("birth", birth);
        data.put("phone", phone);
        data.put("is_bind_qq", qqOpenid != null);
        data.put("is_bind_wx", wxOpenid != null);
        data.put("selected_tag_count", tags.size());
        data.put("privacy_chat", privacyChat);
        data.put("home_visible", homeVisible);
        data.put("activity_role", activityRole);
        data.put("group_name", groupName);
        data.put("score", score);
        return data;
    }
}
