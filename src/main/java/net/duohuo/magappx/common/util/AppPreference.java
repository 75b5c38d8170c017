package net.duohuo.magappx.common.util;

import android.content.Context;

/**
 * The app's own settings on this device, kept across starts.
 */
public class AppPreference extends FieldPreference {
    /** The app version whose login background video was last copied out of the assets. */
    public int loginBgVideoVersion;
    public boolean isProtectEye;
    /** Web pages' text size in percent, as chosen in TextSizeShowActivity; 0 until chosen (100). */
    public int textZoom;

    public AppPreference(Context context) {
        super(context);
        load();
    }
}
