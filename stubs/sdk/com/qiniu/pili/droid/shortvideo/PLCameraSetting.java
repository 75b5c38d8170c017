// Stand-in for the Qiniu short-video SDK (not served on Maven Central): which camera records.
package com.qiniu.pili.droid.shortvideo;

public class PLCameraSetting {
    public enum CAMERA_FACING_ID {CAMERA_FACING_BACK, CAMERA_FACING_FRONT}

    CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.CAMERA_FACING_BACK;

    public PLCameraSetting setCameraId(CAMERA_FACING_ID cameraId) {
        this.cameraId = cameraId;
        return this;
    }
}
