package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.duohuo.core.ioc.Ioc;

/** Which contents the user has opened, by type ("forum_item", ...) and id, kept across starts. */
public class ReadRecordUtil {
    private static SharedPreferences prefs() {
        return Ioc.getApplicationContext().getSharedPreferences("read_record", Context.MODE_PRIVATE);
    }

    public static void saveReadRecord(String id, String type) {
        prefs().edit().putBoolean(type + "_" + id, true).apply();
    }

    /** Whether {@link #saveReadRecord} was called with this id and type. */
    public static boolean isRead(String id, String type) {
        return prefs().getBoolean(type + "_" + id, false);
    }
}
