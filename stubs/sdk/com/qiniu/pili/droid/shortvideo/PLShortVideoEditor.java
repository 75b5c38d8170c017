// Stand-in for the Qiniu short-video SDK (not served on Maven Central): a video editor that
// applies no filter or music. Its preview stays black and save() copies the source video to the
// destination.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PLShortVideoEditor {
    private final PLVideoEditSetting setting;
    private final long durationMs;
    private PLVideoSaveListener listener;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
        PLMediaFile file = new PLMediaFile(setting.sourceFilepath);
        durationMs = file.getDurationMs();
        file.release();
        // A GLSurfaceView needs a renderer before its surface appears.
        preview.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
        });
        preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setBuiltinFilter(String name) {
    }

    public void setAudioMixFile(String path) {
    }

    public void startPlayback() {
    }

    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        this.listener = listener;
    }

    /** Duration of the source video in ms. */
    public long getDurationMs() {
        return durationMs;
    }

    /**
     * Copies the source to the destination on the calling thread, reporting progress as it goes,
     * then onSaveVideoSuccess with the destination path, or onSaveVideoFailed(-1) if the copy fails.
     */
    public void save() {
        File source = new File(setting.sourceFilepath);
        File dest = new File(setting.destFilepath);
        dest.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate(done / (float) source.length());
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(-1);
            return;
        }
        if (!setting.keepOriginFile) {
            source.delete();
        }
        listener.onSaveVideoSuccess(dest.getPath());
    }

    /** The save runs to its end inside save(), so there is never one to cancel. */
    public void cancelSave() {
    }
}
