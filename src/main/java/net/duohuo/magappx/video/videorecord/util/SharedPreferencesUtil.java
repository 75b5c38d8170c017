package net.duohuo.magappx.video.videorecord.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags kept in the "red_packet_ticket" preferences (cleared with the cache): whether a card
 * or red packet was received, and the names of chat groups by id. Shared through Ioc.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("red_packet_ticket", Context.MODE_PRIVATE);
    }

    /** Marks what key names (a message id, a user id) as received or not. */
    public void setReceiveState(String key, boolean received) {
        preferences.edit().putBoolean("receive_" + key, received).apply();
    }

    /** Keeps the name of the chat group groupId. */
    public void setGroupName(String groupId, String name) {
        preferences.edit().putString("group_name_" + groupId, name).apply();
    }
}
