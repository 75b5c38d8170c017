/*
 * A Button that drives a MediaRecorder from its own touch events. A press starts recording to a
 * new m4a file in the cache directory. A move updates the label by whether the finger is still
 * over the button, and a release or cancel stops the recording. startRecord and stopRecord share
 * the recorder, path and start time; a null recorder means nothing is recording, so after a failed
 * start, stopping does nothing. A kept recording of at least one whole second goes to the listener
 * with its length; every other recording is deleted.
 */
package net.duohuo.magappx.chat.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import net.duohuo.core.util.FileUtil;

/**
 * The hold-to-talk button: pressing records the voice to a file, releasing ends it and hands the
 * recording to the listener; releasing outside the button, or after less than a second, drops it.
 */
public class AudioRecorderButton extends Button {
    /**
     * Non-null only while a recording runs; stopRecord relies on this.
     */
    private MediaRecorder recorder;
    private String path;
    private long start;
    private AudioFinishRecorderListener listener;

    public interface AudioFinishRecorderListener {
        void onFinish(int seconds, String filePath);
    }

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                // Returning true claims the gesture, so MOVE, UP and CANCEL reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                setText(inside(event) ? "松开 结束" : "松开手指，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is never kept, even with the finger inside the button.
                boolean keep = event.getAction() == MotionEvent.ACTION_UP && inside(event);
                stopRecord(keep);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean inside(MotionEvent event) {
        return event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight();
    }

    private void startRecord() {
        // Named by timestamp, so each press writes a new file.
        File file = new File(FileUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The path and start time are set only after start succeeds.
            path = file.getAbsolutePath();
            start = System.currentTimeMillis();
            setText("松开 结束");
        } catch (IOException | RuntimeException e) {
            // Released and nulled so the coming stopRecord returns early.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecord(boolean keep) {
        setText("按住 说话");
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example after a very short press; that recording is then dropped.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        recorder.release();
        recorder = null;
        // Truncated to whole seconds: 1999 ms gives 1, while 999 ms gives 0 and counts as too
        // short.
        int seconds = (int) ((System.currentTimeMillis() - start) / 1000);
        if (keep && seconds < 1) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            keep = false;
        }
        // Without a listener, even a kept recording is deleted.
        if (keep && listener != null) {
            listener.onFinish(seconds, path);
        } else {
            new File(path).delete();
        }
    }
}
