// Stand-in for the Qiniu short-video SDK (not served on Maven Central): a video transcoder; the
// app only creates it and may cancel, so nothing is ever running.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    public PLShortVideoTranscoder(Context context, String sourceFilepath, String destFilepath) {
    }

    public void cancelTranscode() {
    }
}
