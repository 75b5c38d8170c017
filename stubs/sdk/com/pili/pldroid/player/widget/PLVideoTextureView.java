// Stand-in for the Qiniu PLDroid player (not served on Maven Central): a TextureView that plays
// a video through android.media.MediaPlayer.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

/**
 * Each setVideoPath call builds a new android.media.MediaPlayer that draws onto a Surface made
 * from this view's texture, and the Surface is handed over whenever it and the player both exist.
 * Calls to start and seekTo made before the player is prepared are held in playWhenReady and
 * seekWhenPrepared, then applied in onPrepared. The buffering view is shown or hidden by
 * MediaPlayer's buffering and first-frame info codes.
 */
public class PLVideoTextureView extends TextureView {
    private final Callbacks callbacks = new Callbacks();
    private MediaPlayer player;
    private Surface surface;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean looping;
    private long seekWhenPrepared;
    private View bufferingIndicator;
    private View mediaController;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(callbacks);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController != null) {
                    mediaController.setVisibility(mediaController.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
            }
        });
    }

    /** A tap on the video shows or hides this controller view. */
    public void setMediaController(View mediaController) {
        this.mediaController = mediaController;
    }

    /** Shown while the video prepares or buffers. */
    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** The stand-in always fits the whole video inside the view, keeping its aspect ratio. */
    public void setDisplayAspectRatio(int ratio) {
    }

    /** Drops any current playback and prepares the new source; start() plays it once ready. */
    public void setVideoPath(String path) {
        release();
        player = new MediaPlayer();
        player.setLooping(looping);
        player.setOnPreparedListener(callbacks);
        player.setOnInfoListener(callbacks);
        player.setOnCompletionListener(callbacks);
        player.setOnErrorListener(callbacks);
        player.setOnVideoSizeChangedListener(callbacks);
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
            showBuffering(true);
        } catch (Exception e) {
            // Reported later, as MediaPlayer reports its own errors.
            final MediaPlayer failed = player;
            post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void start() {
        playWhenReady = true;
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared) {
            player.pause();
        }
    }

    /** Goes to ms of the video; before it is prepared, it goes there once it is. */
    public void seekTo(long ms) {
        if (prepared) {
            player.seekTo((int) ms);
        } else {
            seekWhenPrepared = ms;
        }
    }

    /** Stops and releases the player; setVideoPath prepares a new one. */
    public void stopPlayback() {
        playWhenReady = false;
        release();
    }

    /** Playback position in ms, 0 before the video is prepared. */
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        seekWhenPrepared = 0;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private class Callbacks implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
            MediaPlayer.OnVideoSizeChangedListener, SurfaceTextureListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            showBuffering(false);
            if (seekWhenPrepared > 0) {
                mp.seekTo((int) seekWhenPrepared);
                seekWhenPrepared = 0;
            }
            if (playWhenReady) {
                mp.start();
            }
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                    || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                showBuffering(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(what, extra);
            }
            return true;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            showBuffering(false);
            return onErrorListener != null && onErrorListener.onError(what);
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
            Matrix matrix = new Matrix();
            matrix.setScale(width * scale / getWidth(), height * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
            setTransform(matrix);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            if (player != null) {
                player.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (player != null) {
                player.setSurface(null);
            }
            surface.release();
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
