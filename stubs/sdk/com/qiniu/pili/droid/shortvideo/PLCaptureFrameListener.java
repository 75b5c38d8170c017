// Stand-in for the Qiniu short-video SDK (not served on Maven Central): gets a captured frame.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    /** The frame, or null when the camera could not take it. Called on the main thread. */
    void onFrameCaptured(PLVideoFrame frame);
}
