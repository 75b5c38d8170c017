package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values kept across starts in one SharedPreferences file. */
public class CacheUtils {
    /** Key of the JSON list of the users mentioned lately with @ (at most five, newest first). */
    public static final String addAtUsers = "add_at_users";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cache_utils", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The int kept under key, 0 when none is. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
