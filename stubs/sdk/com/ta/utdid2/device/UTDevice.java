// Stand-in for the Alibaba UTDID device-id SDK (not served on Maven Central): gives a device id
// made once per install and kept in SharedPreferences.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    public static String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdid_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
