// Stand-in for the Qiniu short-video SDK (not served on Maven Central): records a video in
// sections with android.hardware.Camera and MediaRecorder, and joins them (a subset of the SDK's
// calls). Like the editor stand-in, its preview stays black and it applies no filter, beauty or
// speed; the recorded sections and the photos are the camera's own.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("deprecation")
public class PLShortVideoRecorder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<File> sections = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    private final SurfaceTexture texture = new SurfaceTexture(0);
    private PLCameraSetting cameraSetting;
    private PLRecordSetting recordSetting;
    private PLRecordStateListener listener;
    private Camera camera;
    private int cameraId;
    private MediaRecorder recorder;
    private long sectionStart;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long section = SystemClock.elapsedRealtime() - sectionStart;
            if (listener != null) {
                listener.onSectionRecording(section, total() + section, sections.size() + 1);
            }
            if (total() + section >= recordSetting.maxRecordDuration) {
                endSection();
                if (listener != null) {
                    listener.onRecordCompleted();
                }
                return;
            }
            main.postDelayed(this, 100);
        }
    };

    /** Sets the black preview up; resume() opens the camera. */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLRecordSetting recordSetting) {
        this.cameraSetting = cameraSetting;
        this.recordSetting = recordSetting;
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
        new File(recordSetting.videoCacheDir).mkdirs();
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    /** Opens the camera; the listener's onReady (or onError) follows. */
    public void resume() {
        cameraId = findCamera(cameraSetting.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            camera = null;
            if (listener != null) {
                listener.onError(-1);
            }
            return;
        }
        if (listener != null) {
            listener.onReady();
        }
    }

    /** Ends a section being recorded and frees the camera. */
    public void pause() {
        endSection();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void destroy() {
        pause();
        texture.release();
    }

    /** Starts a section; false when recording can't start (no camera, already recording, full). */
    public boolean beginSection() {
        if (camera == null || recorder != null || total() >= recordSetting.maxRecordDuration) {
            return false;
        }
        File file = new File(recordSetting.videoCacheDir, "section_" + System.currentTimeMillis() + ".mp4");
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
        recorder.setOrientationHint(cameraSetting.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 270 : 90);
        recorder.setOutputFile(file.getPath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            camera.lock();
            if (listener != null) {
                listener.onError(-2);
            }
            return false;
        }
        sections.add(file);
        sectionStart = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onRecordStarted();
        }
        main.post(ticker);
        return true;
    }

    /** Ends the section being recorded; false when none is. */
    public boolean endSection() {
        if (recorder == null) {
            return false;
        }
        main.removeCallbacks(ticker);
        long duration = SystemClock.elapsedRealtime() - sectionStart;
        boolean kept = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped too soon after starting: the section holds no video
            kept = false;
        }
        recorder.release();
        recorder = null;
        camera.lock();
        File file = sections.get(sections.size() - 1);
        if (listener != null) {
            listener.onRecordStopped();
        }
        if (!kept) {
            sections.remove(sections.size() - 1);
            file.delete();
            if (listener != null) {
                listener.onDurationTooShort();
            }
            return true;
        }
        durations.add(duration);
        if (listener != null) {
            listener.onSectionIncreased(duration, total(), sections.size());
        }
        return true;
    }

    /** Removes the last recorded section; false when there is none. */
    public boolean deleteLastSection() {
        if (recorder != null || sections.isEmpty()) {
            return false;
        }
        sections.remove(sections.size() - 1).delete();
        long duration = durations.remove(durations.size() - 1);
        if (listener != null) {
            listener.onSectionDecreased(duration, total(), sections.size());
        }
        return true;
    }

    /** Joins the sections into the record setting's video file, on a background thread. */
    public void concatSections(final PLVideoSaveListener saveListener) {
        final List<String> paths = new ArrayList<>();
        for (File file : sections) {
            paths.add(file.getPath());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (paths.isEmpty()) {
                    saveListener.onSaveVideoFailed(-1);
                    return;
                }
                try {
                    Mp4Copier.copy(paths, recordSetting.videoFilepath, 0, Long.MAX_VALUE);
                } catch (IOException | RuntimeException e) {
                    saveListener.onSaveVideoFailed(-1);
                    return;
                }
                saveListener.onProgressUpdate(1);
                saveListener.onSaveVideoSuccess(recordSetting.videoFilepath);
            }
        }).start();
    }

    public void switchCamera() {
        cameraSetting.setCameraId(cameraSetting.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        pause();
        resume();
    }

    /** Torch on or off; false when the camera has none. */
    public boolean setFlashEnabled(boolean enabled) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    /** The stand-in records at normal speed whatever the speed. */
    public void setRecordSpeed(double speed) {
    }

    public void setBuiltinFilter(String name) {
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
    }

    /** Focuses around (x, y) of a w x h preview (the camera's own autofocus). */
    public boolean manualFocus(int w, int h, int x, int y) {
        // The touch point and preview size are ignored here: this starts the camera's whole-frame
        // autofocus, whereas the SDK's manualFocus focuses on the area around the touched point.
        if (camera == null || recorder != null) {
            return false;
        }
        try {
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            return false;
        }
        return true;
    }

    /** Takes a photo with the camera; the preview goes on afterwards. */
    public void captureFrame(final PLCaptureFrameListener frameListener) {
        if (camera == null || recorder != null) {
            frameListener.onFrameCaptured(null);
            return;
        }
        final int rotation = cameraSetting.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 270 : 90;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    c.startPreview();
                    frameListener.onFrameCaptured(data == null ? null : new PLVideoFrame(data, rotation));
                }
            });
        } catch (RuntimeException e) {
            frameListener.onFrameCaptured(null);
        }
    }

    private long total() {
        long total = 0;
        for (long duration : durations) {
            total += duration;
        }
        return total;
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }
}
