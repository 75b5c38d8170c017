package net.duohuo.core.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppUtil {

    /**
     * Starts another app's activity by package and class name, in a new task. Nothing happens when
     * that app isn't installed.
     */
    public static void openStartActivity(String packageName, String className, Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // not installed
        }
    }
}
