// Stand-in for the Qiniu PLDroid player (not served on Maven Central): told when playback ends.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
