// Stand-in for the Qiniu PLDroid player (not served on Maven Central): told of playback events.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    /** @param what the android.media.MediaPlayer info code (3 = first video frame rendered) */
    void onInfo(int what, int extra);
}
