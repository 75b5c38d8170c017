/*
 * Stacks a PLVideoTextureView, a cover image over it and a centred percentage label in one
 * FrameLayout. downVideo shows the cover and then either plays a local path directly or, for an
 * http or https url, plays a cached copy named by the url's MD5. If no copy exists, it first
 * downloads one into a .part file while updating the label, then renames it. play hides the cover
 * and starts the video. Completion and errors, from the player or the download, go to the two
 * listener interfaces; onRelease stops playback and sets a flag so that a download finishing later
 * does not start playing.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.io.File;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.MD5Encoder;

/**
 * Plays one video full size. A web video is first downloaded to the cache (once per url), the
 * cover showing with the percentage done, and then played from there; a local one plays at once.
 * Taps and long presses on the video reach this view's own listeners.
 */
public class VideoPicView extends FrameLayout {
    private final PLVideoTextureView videoView;
    private final FrescoImageView coverV;
    private final TextView progressV;
    private OnPlayFinishListener onPlayFinishListener;
    private OnPlayErrorListener onPlayErrorListener;
    private boolean released;

    public VideoPicView(Context context) {
        this(context, null);
    }

    public VideoPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new PLVideoTextureView(context, null);
        // Leaves touch handling to this container instead of the player view.
        videoView.setClickable(false);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverV = new FrescoImageView(context);
        // Added after the video view, so it draws on top and hides the video until play makes it
        // GONE.
        addView(coverV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressV = new TextView(context);
        progressV.setTextColor(getResources().getColor(R.color.white));
        addView(progressV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Visible only while a download is running.
        progressV.setVisibility(GONE);
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                if (onPlayFinishListener != null) {
                    onPlayFinishListener.OnFinish();
                }
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int what) {
                if (onPlayErrorListener != null) {
                    onPlayErrorListener.OnError();
                }
                return true;
            }
        });
    }

    /** Shows pic (when not empty) as the cover and plays url, downloading it first when on the web. */
    public void downVideo(String url, String pic) {
        if (!TextUtils.isEmpty(pic)) {
            coverV.loadView(pic, android.R.color.black);
            coverV.setVisibility(VISIBLE);
        }
        // With no url, only the cover is shown and nothing plays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            play(url);
            return;
        }
        File dir = new File(FileUtil.getCacheDir(), "video");
        dir.mkdirs();
        // The MD5 of the url names the cached file, so the same url always maps to the same file
        // and is downloaded only while that file is missing.
        final File file = new File(dir, MD5Encoder.encode(url) + ".mp4");
        if (file.exists()) {
            play(file.getPath());
            return;
        }
        // Writing to a separate .part name keeps a half-finished download from passing the exists
        // check above; only the rename after success makes the file visible.
        final File part = new File(dir, file.getName() + ".part");
        progressV.setText("0%");
        progressV.setVisibility(VISIBLE);
        Net.url(url).showProgress(false).download(part.getPath(), new Task<File>() {
            @Override
            public void onResult(File result) {
                progressV.setVisibility(GONE);
                // The rename happens even after onRelease, so the cache is still filled for next
                // time; only playing is skipped.
                part.renameTo(file);
                // Once onRelease has set released, a finished download still lands in the cache
                // but starts nothing.
                if (!released) {
                    play(file.getPath());
                }
            }

            @Override
            public void onProgress(long current, long total) {
                // Skips the update while the total size is unknown (0 or less), keeping the last
                // text; 3145728 of 12582912 bytes gives 314572800 / 12582912 = 25, shown as "25%".
                if (total > 0) {
                    progressV.setText(current * 100 / total + "%");
                }
            }

            @Override
            public void onError() {
                progressV.setVisibility(GONE);
                // Removes the partial file so the next call starts a fresh download.
                part.delete();
                if (onPlayErrorListener != null) {
                    onPlayErrorListener.OnError();
                }
            }
        });
    }

    private void play(String path) {
        // Hiding the cover is what reveals the video view beneath it.
        coverV.setVisibility(GONE);
        videoView.setVideoPath(path);
        videoView.start();
    }

    /** Stops playing; a download still going on then plays nothing. */
    public void onRelease() {
        // This class never resets the flag; afterwards a finished download no longer calls play,
        // though a direct local downVideo call still can.
        released = true;
        videoView.stopPlayback();
    }

    public void setOnPlayFinishListener(OnPlayFinishListener onPlayFinishListener) {
        this.onPlayFinishListener = onPlayFinishListener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }

    /**
     * Called when the player reports that playback has reached the end.
     */
    public interface OnPlayFinishListener {
        void OnFinish();
    }

    /**
     * Called on a player error and on a failed download.
     */
    public interface OnPlayErrorListener {
        void OnError();
    }
}
