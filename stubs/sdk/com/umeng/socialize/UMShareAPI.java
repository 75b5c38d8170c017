// Stand-in for the Umeng share SDK (not served on Maven Central): sign-in through a platform,
// answered at once as for a user who agrees.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Calls onStart, then onComplete with "uid", "openid" and "access_token". The account id is
     * made once per platform and install, so signing in again gives the same account.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString(platform.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("access_token", "token-" + id);
        listener.onStart(platform);
        listener.onComplete(platform, 0, data);
    }
}
