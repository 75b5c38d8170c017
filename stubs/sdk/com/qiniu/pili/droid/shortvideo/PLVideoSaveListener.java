// Stand-in for the Qiniu short-video SDK (not served on Maven Central): told how a save goes.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String destFilepath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /** @param percent 0 to 1 */
    void onProgressUpdate(float percent);
}
