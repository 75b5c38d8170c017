// Stand-in for the Qiniu short-video SDK (not served on Maven Central): beauty levels, 0 to 1.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    final float beautyLevel;
    final float whiten;
    final float redden;

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.whiten = whiten;
        this.redden = redden;
    }
}
