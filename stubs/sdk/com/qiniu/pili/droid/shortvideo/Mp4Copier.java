// Stand-in helper for the Qiniu short-video SDK: joins or cuts MP4 files with MediaExtractor and
// MediaMuxer, copying the samples without re-encoding.
package com.qiniu.pili.droid.shortvideo;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies samples into the muxer without re-encoding, using only the first source's video and audio
 * track formats. A cut therefore begins at the sync sample at or before beginUs. Each later
 * source's timestamps start 33000 microseconds after the last one written from the source before
 * it.
 */
class Mp4Copier {
    /**
     * Writes to dest the part [beginUs, endUs] of each source, one after the other (the whole of
     * each for 0 and Long.MAX_VALUE). The video and audio tracks of the first source are kept.
     */
    @SuppressLint("WrongConstant")
    static void copy(List<String> sources, String dest, long beginUs, long endUs) throws IOException {
        new File(dest).getParentFile().mkdirs();
        MediaMuxer muxer = new MediaMuxer(dest, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        Map<String, Integer> tracks = new HashMap<>();
        MediaExtractor first = new MediaExtractor();
        first.setDataSource(sources.get(0));
        for (int i = 0; i < first.getTrackCount(); i++) {
            MediaFormat format = first.getTrackFormat(i);
            String kind = kind(format);
            if (kind != null && !tracks.containsKey(kind)) {
                tracks.put(kind, muxer.addTrack(format));
            }
        }
        first.release();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(sources.get(0));
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.release();
        if (rotation != null) {
            muxer.setOrientationHint(Integer.parseInt(rotation));
        }
        muxer.start();
        ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long offset = 0;
        for (String source : sources) {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(source);
            Map<Integer, Integer> map = new HashMap<>();
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String kind = kind(extractor.getTrackFormat(i));
                if (kind != null && tracks.containsKey(kind)) {
                    extractor.selectTrack(i);
                    map.put(i, tracks.get(kind));
                }
            }
            extractor.seekTo(beginUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long last = 0;
            for (int size; (size = extractor.readSampleData(buffer, 0)) >= 0; extractor.advance()) {
                long time = extractor.getSampleTime();
                if (time > endUs) {
                    break;
                }
                long pts = offset + Math.max(0, time - beginUs);
                info.set(0, size, pts, extractor.getSampleFlags());
                muxer.writeSampleData(map.get(extractor.getSampleTrackIndex()), buffer, info);
                last = Math.max(last, pts);
            }
            extractor.release();
            offset = last + 33000;
        }
        muxer.stop();
        muxer.release();
    }

    private static String kind(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        return mime == null ? null : mime.startsWith("video/") ? "video" : mime.startsWith("audio/") ? "audio" : null;
    }
}
