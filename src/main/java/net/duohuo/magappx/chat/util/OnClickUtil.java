package net.duohuo.magappx.chat.util;

import android.os.SystemClock;

/** Drops the second of two taps that come too close together. */
public class OnClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    /** True when the previous call came less than half a second ago: the tap is a repeat. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
