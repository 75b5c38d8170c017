// Stand-in for the Qiniu short-video SDK (not served on Maven Central): a video file read
// through android.media.MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public PLMediaFile(String path) {
        retriever.setDataSource(path);
    }

    /** Duration in ms, 0 when the file does not tell it. */
    public long getDurationMs() {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Long.parseLong(duration);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            // nothing left to free
        }
    }
}
