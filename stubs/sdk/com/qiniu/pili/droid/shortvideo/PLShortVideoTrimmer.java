// Stand-in for the Qiniu short-video SDK (not served on Maven Central): cuts a part out of a
// video, copying its samples (so the cut starts at the key frame before the chosen start).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE {FAST, ACCURATE}

    private final String sourceFilepath;
    private final String destFilepath;
    private final long durationMs;

    public PLShortVideoTrimmer(Context context, String sourceFilepath, String destFilepath) {
        this.sourceFilepath = sourceFilepath;
        this.destFilepath = destFilepath;
        PLMediaFile file = new PLMediaFile(sourceFilepath);
        durationMs = file.getDurationMs();
        file.release();
    }

    public long getSrcDurationMs() {
        return durationMs;
    }

    /** Cuts [beginMs, endMs] to the destination on a background thread, then tells the listener there. */
    public void trim(final long beginMs, final long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Mp4Copier.copy(Collections.singletonList(sourceFilepath), destFilepath, beginMs * 1000, endMs * 1000);
                } catch (IOException | RuntimeException e) {
                    listener.onSaveVideoFailed(-1);
                    return;
                }
                listener.onProgressUpdate(1);
                listener.onSaveVideoSuccess(destFilepath);
            }
        }).start();
    }

    /** A cut runs to its end, so there is never one to cancel. */
    public void cancelTrim() {
    }

    public void destroy() {
    }
}
