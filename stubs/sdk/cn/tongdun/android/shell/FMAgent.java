// Stand-in for the Tongdun device-fingerprint SDK (not served on Maven Central): gives a device
// token made once per install and kept in SharedPreferences.
package cn.tongdun.android.shell;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FMAgent {
    public static String onEvent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tongdun_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
