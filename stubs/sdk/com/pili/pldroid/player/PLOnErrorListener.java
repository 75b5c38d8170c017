// Stand-in for the Qiniu PLDroid player (not served on Maven Central): told when playback fails.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** @param what the android.media.MediaPlayer error code; return true when handled */
    boolean onError(int what);
}
