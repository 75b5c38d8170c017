/*
 * Drives a PLShortVideoRecorder that writes sections into RECORD_SECTION_DIR and joins them into
 * RECORD_FILE_PATH. The shutter's touch listener chooses between a photo (a quick tap while
 * nothing is recorded) and a held section started by the holdStart runnable; the count-down
 * runnable ticks countDown down and starts a section at zero. StateListener is the only writer of
 * recording, recorded and sectionCount, and each of its state changes calls updateSections to
 * redraw the controls. Every child screen is started with its own request code, and
 * onActivityResult maps each reply to finishWith or to the transcode step. onPause cancels pending
 * runnables and pauses the recorder; onResume resumes it.
 */
package net.duohuo.magappx.video.videorecord;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.VideoPreviewActivity;
import net.duohuo.magappx.video.VideoTranscodeActivity;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

/**
 * The camera for a short video. A tap on the shutter takes a photo; holding it records a section,
 * and sections add up to at most {@link #MAX_DURATION}. The count-down records after 3 seconds
 * until the pause button. Speed, beauty, filter, flash and camera are chosen around the preview;
 * the last section can be deleted. Done (or the time full) joins the sections and opens the
 * preview (filter, music), whose saved video comes back here. A video can also be picked from
 * the album (then compressed or trimmed by VideoTranscodeActivity).
 * <p>
 * The result (RESULT_OK) carries "result" (the file path), "mediatype" (1 photo, 2 video) and,
 * for a video, "duration" (ms, as text).
 */
public class ShotVideoActivity extends LyeahActivity {
    /**
     * Also sets the recorder's maximum record length and the full length of both progress bars, in
     * ms.
     */
    public static final long MAX_DURATION = 15000;
    /**
     * Below this total in ms the join button is dimmed and concatClick refuses: 1900 ms is
     * refused, 2000 ms goes on.
     */
    public static final long MIN_DURATION = 2000;
    /**
     * The shutter must stay down this many ms before holdStart records; lifting sooner cancels it
     * and may take a photo instead.
     */
    private static final long HOLD_TIME = 300;
    /**
     * Request codes: onActivityResult routes each reply by the code that started it.
     */
    private static final int code_preview = 0x3301;
    private static final int code_photo = 0x3302;
    private static final int code_pick = 0x3303;
    private static final int code_transcode = 0x3304;
    private static final int code_permission = 0x3305;

    View mDeleteBtn;
    View mSwitchFlashBtn;
    GLSurfaceView preview;
    SectionProgressBar mSectionProgressBar;
    View rlbuttonV;
    CircleProgressBar progressBar;
    ImageView mConcatBtn;
    TextView shotTimeV;
    ImageView beautyIconV;
    TextView beautyTextV;
    ImageView filterIconV;
    TextView filterTextV;
    FocusIndicator mFocusIndicator;
    View allSpeedV;
    TextView superSlowSpeedV;
    TextView slowSpeedV;
    TextView normalSpeedV;
    TextView fastSlowSpeedV;
    TextView superfastSlowSpeedV;
    View bgViewWhite;
    View closev;
    View topItemV;
    View rightItemV;
    View bottomItemV;
    View topItemRightV;
    View videoShotIconSuspendV;
    ImageView videoShotIconV;
    ImageView countDownImgV;
    View timeviewV;
    TextView countDowntimeV;
    TextView videoCameraTip;
    TextView countDownTextV;
    TextView flashLampTextV;
    TextView rotateTextV;
    View rlView;
    View countDownViewV;
    View ivPhotoV;
    /**
     * white marks an unselected option and short_red a selected one, for speed, flash, beauty and
     * the speed labels alike.
     */
    int white;
    int short_red;

    private PLShortVideoRecorder recorder;
    /**
     * Total ms of all kept sections, as last reported by onSectionIncreased or onSectionDecreased;
     * it does not grow while a section is still running.
     */
    private long recorded;
    /**
     * Number of kept sections; 0 is what allows a photo, the album pick and closing without a
     * confirm.
     */
    private int sectionCount;
    /**
     * True from onRecordStarted until onRecordStopped.
     */
    private boolean recording;
    private boolean flashOn;
    /**
     * The level chosen in the beauty pop window; 0 means off and leaves the label white.
     */
    private int beautyLevel;
    /**
     * One of R.array.short_filter_names; "normal" is the starting value and shows the plain label.
     */
    private String filterName = "normal";
    /**
     * Seconds left in the count-down; while it is nonzero the shutter neither starts a hold nor
     * takes a photo.
     */
    private int countDown;

    /**
     * Posted on shutter down and removed on up or cancel, so only a hold lasting HOLD_TIME starts
     * a section.
     */
    private final Runnable holdStart = new Runnable() {
        @Override
        public void run() {
            startSection();
        }
    };

    private final Runnable countDownTick = new Runnable() {
        @Override
        public void run() {
            // At zero the count-down ends: its view hides and, only if a section really starts,
            // the pause button appears so the user can end it.
            if (countDown == 0) {
                timeviewV.setVisibility(View.GONE);
                if (startSection()) {
                    videoShotIconSuspendV.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Shows the value and then decrements it: from 3 the screen shows 3, 2 and 1 a second
            // apart, and the fourth run, at 0, starts recording.
            countDowntimeV.setText(String.valueOf(countDown--));
            countDowntimeV.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; together with the flag this
        // gives a fullscreen screen with no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.shot_video_activity);

        recorder = new PLShortVideoRecorder();
        PLRecordSetting recordSetting = new PLRecordSetting()
                .setMaxRecordDuration(MAX_DURATION)
                .setVideoCacheDir(Config.RECORD_SECTION_DIR)
                .setVideoFilepath(Config.RECORD_FILE_PATH);
        // The camera preview goes to the GLSurfaceView with default camera settings.
        recorder.prepare(preview, new PLCameraSetting(), recordSetting);
        recorder.setRecordStateListener(new StateListener());

        // Both bars measure ms up to MAX_DURATION, so showTime can pass the same value to each.
        mSectionProgressBar.setTotalTime(MAX_DURATION);
        progressBar.setMax((int) MAX_DURATION);
        videoCameraTip.setText("轻触拍照，按住摄像");
        countDownTextV.setText("倒计时");
        rotateTextV.setText("翻转");
        timeviewV.setVisibility(View.GONE);
        countDownViewV.setVisibility(View.GONE);
        videoShotIconSuspendV.setVisibility(View.GONE);
        bgViewWhite.setVisibility(View.GONE);
        // markSpeed only colours the labels; no speed is sent to the recorder here.
        markSpeed(normalSpeedV);
        // Draws the idle controls for zero sections before any recorder callback arrives.
        updateSections();

        rlbuttonV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The hold timer starts only when idle and with no count-down running.
                    if (!recording && countDown == 0) {
                        rlbuttonV.postDelayed(holdStart, HOLD_TIME);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Cancelling the pending hold start means a short tap never records.
                    rlbuttonV.removeCallbacks(holdStart);
                    // Lifting while recording ends the section; a cancel ends it too.
                    if (recording) {
                        recorder.endSection();
                    } else if (event.getAction() == MotionEvent.ACTION_UP && countDown == 0 && sectionCount == 0) {
                        takePhoto();
                    }
                }
                // Consumes every event so that the up or cancel for each down also arrives here.
                return true;
            }
        });
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focuses on lift, and the indicator shows only when manualFocus accepts the
                // point.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && recorder.manualFocus(v.getWidth(), v.getHeight(), (int) event.getX(), (int) event.getY())) {
                    mFocusIndicator.focus(event.getX(), event.getY());
                }
                return true;
            }
        });

        // If either permission is missing, both are requested together once; the loop stops after
        // the first request.
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, needed, code_permission);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == code_permission) {
            // After any reply to this request, granted or not, the recorder is cycled through
            // pause and resume.
            recorder.pause();
            recorder.resume();
        }
    }

    /** Records a section; false when the recorder can't (time full, no camera). */
    private boolean startSection() {
        // A false result shows the toast only when the time is full; any other failure returns
        // false without a message.
        if (!recorder.beginSection()) {
            if (recorded >= MAX_DURATION) {
                Ioc.get(IDialog.class).showToastShort(this, "已达到最长录制时间");
            }
            return false;
        }
        return true;
    }

    /** Shows the controls that fit: none but the shutter while recording. */
    private void updateSections() {
        // While recording, every control group below hides; otherwise all of them show.
        int idle = recording ? View.GONE : View.VISIBLE;
        topItemV.setVisibility(idle);
        topItemRightV.setVisibility(idle);
        rightItemV.setVisibility(idle);
        allSpeedV.setVisibility(idle);
        bottomItemV.setVisibility(idle);
        // The album pick is offered only before the first section.
        ivPhotoV.setVisibility(!recording && sectionCount == 0 ? View.VISIBLE : View.GONE);
        mDeleteBtn.setVisibility(!recording && sectionCount > 0 ? View.VISIBLE : View.GONE);
        mConcatBtn.setVisibility(!recording && sectionCount > 0 ? View.VISIBLE : View.GONE);
        // The join button shows whenever a section exists, but stays dimmed below MIN_DURATION: a
        // 1200 ms total gives alpha 0.4.
        mConcatBtn.setAlpha(recorded >= MIN_DURATION ? 1f : 0.4f);
        videoCameraTip.setVisibility(!recording && sectionCount == 0 ? View.VISIBLE : View.GONE);
        videoShotIconV.setImageResource(recording ? R.drawable.video_shot_icon_recording : R.drawable.video_shot_icon);
        shotTimeV.setVisibility(sectionCount > 0 || recording ? View.VISIBLE : View.GONE);
        // Resets the displayed time to the kept total, for example after a delete.
        showTime(recorded);
    }

    private void showTime(long ms) {
        // Tenths of a second with a dot, fixed by Locale.US: 7300 ms shows "7.3秒".
        shotTimeV.setText(String.format(Locale.US, "%.1f秒", ms / 1000f));
        progressBar.setProgress((int) ms);
        mSectionProgressBar.setCurrentTime(ms);
    }

    /** Takes a photo and opens it in the preview. */
    private void takePhoto() {
        // A white flash lasting 150 ms as shutter feedback.
        bgViewWhite.setVisibility(View.VISIBLE);
        bgViewWhite.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgViewWhite.setVisibility(View.GONE);
            }
        }, 150);
        recorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame frame) {
                // A null frame and a failed conversion end the same way, with the failure toast.
                Bitmap bitmap = frame == null ? null : frame.toBitmap();
                if (bitmap == null) {
                    Ioc.get(IDialog.class).showToastShort(getActivity(), "拍照失败");
                    return;
                }
                File file = new File(Config.CAPTURED_FRAME_FILE_PATH);
                // Makes sure the folder exists before writing.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 90, overwriting the previous photo at the same path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    Ioc.get(IDialog.class).showToastShort(getActivity(), "拍照失败");
                    return;
                }
                Intent intent = new Intent(getActivity(), VideoPreviewActivity.class);
                intent.putExtra("path", file.getPath());
                // The name is empty for a photo, whereas concatClick passes the chosen filter.
                intent.putExtra("name", "");
                startActivityForResult(intent, code_photo);
            }
        });
    }

    /** Deletes the last section, after a confirm. */
    public void deleteVideoClick() {
        Ioc.get(IDialog.class).showDialog(this, "提示", "确定删除上一段视频吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Counts and the progress bar are not changed here; they follow in
                    // onSectionDecreased.
                    recorder.deleteLastSection();
                }
            }
        });
    }

    public void onClickSwitchFlash(View view) {
        // flashOn flips only when the recorder accepts; a failed attempt to turn it on shows a
        // toast, and a failed turn-off stays silent.
        if (recorder.setFlashEnabled(!flashOn)) {
            flashOn = !flashOn;
        } else if (!flashOn) {
            Ioc.get(IDialog.class).showToastShort(this, "当前摄像头没有闪光灯");
        }
        flashLampTextV.setTextColor(flashOn ? short_red : white);
    }

    /** Joins the sections and opens the preview with the chosen filter. */
    public void concatClick() {
        // recorded counts only kept sections, so a section still running does not help pass this
        // check.
        if (recorded < MIN_DURATION) {
            Ioc.get(IDialog.class).showToastShort(this, "录制时间太短");
            return;
        }
        final IDialog dialog = Ioc.get(IDialog.class);
        // The joined file's path comes back in the callback and goes to the preview together with
        // the current filter name.
        recorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getActivity(), VideoPreviewActivity.class);
                        intent.putExtra("path", path);
                        intent.putExtra("name", filterName);
                        startActivityForResult(intent, code_preview);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showToastShort(getActivity(), "视频合成失败");
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
            }

            @Override
            public void onProgressUpdate(float percent) {
            }
        });
    }

    public void onClickBeauty(View view) {
        ShortPopWindow pw = new ShortPopWindow(this, ShortPopWindow.TYPE_BEAUTY, beautyLevel);
        pw.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String name) {
                // The pop window returns the level as text, which is parsed as an int here.
                beautyLevel = Integer.parseInt(name);
                // The level scales the three beauty values: level 5 gives 1.0, 0.5 and 0.5.
                recorder.updateFaceBeautySetting(new PLFaceBeautySetting(beautyLevel / 5f, beautyLevel / 10f, beautyLevel / 10f));
                beautyTextV.setTextColor(beautyLevel > 0 ? short_red : white);
            }
        });
        pw.show(this);
    }

    public void onClickFilter(View view) {
        final List<String> names = Arrays.asList(getResources().getStringArray(R.array.short_filter_names));
        final String[] labels = getResources().getStringArray(R.array.short_filter_labels);
        ShortPopWindow pw = new ShortPopWindow(this, ShortPopWindow.TYPE_FILTER, names.indexOf(filterName));
        pw.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String name) {
                filterName = name;
                recorder.setBuiltinFilter(name);
                // "normal" shows the generic word; any other name shows the label at its index in
                // the names array.
                filterTextV.setText("normal".equals(name) ? "滤镜" : labels[names.indexOf(name)]);
            }
        });
        pw.show(this);
    }

    /** Leaves; with sections recorded, after a confirm. */
    public void closeClick() {
        // With nothing recorded the screen closes at once without asking.
        if (sectionCount == 0) {
            finish();
            return;
        }
        Ioc.get(IDialog.class).showDialog(this, "提示", "确定放弃本次录制吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }
        });
    }

    /** Stops the section started by the count-down. */
    public void videoShotIconSuspendClick() {
        videoShotIconSuspendV.setVisibility(View.GONE);
        // onRecordStopped hides this button as well.
        recorder.endSection();
    }

    /** Picks a video from the album instead. */
    public void ivPhotoClick() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        // "loaderVideo" is sent as the text "true", while "single" is a boolean.
        intent.putExtra("loaderVideo", "true");
        intent.putExtra("single", true);
        startActivityForResult(intent, code_pick);
    }

    /** Shows or hides the count-down choice. */
    public void countDownClick() {
        countDownViewV.setVisibility(countDownViewV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Counts 3, 2, 1 and then records. */
    public void countDownViewClick() {
        countDownViewV.setVisibility(View.GONE);
        // No count-down while recording or once the time is full.
        if (recording || recorded >= MAX_DURATION) {
            return;
        }
        countDown = 3;
        timeviewV.setVisibility(View.VISIBLE);
        // A pending tick is removed first, so two count-downs never run at once.
        countDowntimeV.removeCallbacks(countDownTick);
        countDowntimeV.post(countDownTick);
    }

    public void onClickSwitchCamera(View view) {
        // Switching is ignored while recording.
        if (recording) {
            return;
        }
        recorder.switchCamera();
        // The flash state and its label colour go back to off.
        flashOn = false;
        flashLampTextV.setTextColor(white);
    }

    public void onSpeedClicked(View view) {
        TextView text;
        double speed;
        // Any id not listed falls back to normal speed 1.
        switch (view.getId()) {
            case R.id.super_slow_speed:
                text = superSlowSpeedV;
                speed = 0.5;
                break;
            case R.id.slow_speed:
                text = slowSpeedV;
                speed = 0.75;
                break;
            case R.id.fast_speed:
                text = fastSlowSpeedV;
                speed = 1.5;
                break;
            case R.id.super_fast_speed:
                text = superfastSlowSpeedV;
                speed = 2;
                break;
            default:
                text = normalSpeedV;
                speed = 1;
                break;
        }
        // Speeds run from 0.5 to 2 times.
        recorder.setRecordSpeed(speed);
        markSpeed(text);
    }

    private void markSpeed(TextView selected) {
        for (TextView text : new TextView[]{superSlowSpeedV, slowSpeedV, normalSpeedV, fastSlowSpeedV, superfastSlowSpeedV}) {
            text.setTextColor(text == selected ? short_red : white);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled replies and replies without data are ignored, leaving this screen open.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A preview reply counts only if it has "video"; the duration is read as a long, 0 if
        // absent, and passed on as text.
        if (requestCode == code_preview && data.hasExtra("video")) {
            finishWith(data.getStringExtra("video"), 2, String.valueOf(data.getLongExtra("duration", 0)));
        } else if (requestCode == code_photo) {
            // A photo goes back with mediatype 1 and no duration.
            finishWith(data.getStringExtra("path"), 1, null);
        } else if (requestCode == code_pick) {
            // The album returns a JSON array of paths, and only the first one is used.
            List<String> result = JSON.parseArray(data.getStringExtra("result"), String.class);
            if (result != null && !result.isEmpty()) {
                Intent intent = new Intent(this, VideoTranscodeActivity.class);
                intent.putExtra("key_video_editer_path", result.get(0));
                startActivityForResult(intent, code_transcode);
            }
        } else if (requestCode == code_transcode) {
            // The transcode screen's own mediatype is passed on, or 2 if it sent none.
            finishWith(data.getStringExtra("result"), data.getIntExtra("mediatype", 2), data.getStringExtra("duration"));
        }
    }

    private void finishWith(String path, int mediatype, String duration) {
        // Reuses the launching intent, so its original extras go back too.
        Intent intent = getIntent();
        intent.putExtra("result", path);
        intent.putExtra("mediatype", mediatype);
        intent.putExtra("duration", duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        recorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending hold and count-down and resets countDown, so the shutter works again
        // on return.
        rlbuttonV.removeCallbacks(holdStart);
        countDowntimeV.removeCallbacks(countDownTick);
        countDown = 0;
        timeviewV.setVisibility(View.GONE);
        videoShotIconSuspendV.setVisibility(View.GONE);
        recorder.pause();
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder before the base activity tears down.
        recorder.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm as the close button.
        closeClick();
    }

    /** Follows the recorder: sections recorded, time, state. */
    private class StateListener implements PLRecordStateListener {
        @Override
        public void onReady() {
        }

        @Override
        public void onError(int code) {
            // Any recorder error code is shown as a camera failure.
            Ioc.get(IDialog.class).showToastShort(getActivity(), "相机打开失败");
        }

        @Override
        public void onDurationTooShort() {
            Ioc.get(IDialog.class).showToastShort(getActivity(), "该段视频太短");
        }

        @Override
        public void onRecordStarted() {
            recording = true;
            updateSections();
        }

        @Override
        public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int count) {
            // Live time during a section, including the running part; recorded itself is not
            // changed here.
            showTime(videoDurationMs);
        }

        @Override
        public void onRecordStopped() {
            recording = false;
            videoShotIconSuspendV.setVisibility(View.GONE);
            updateSections();
        }

        @Override
        public void onSectionIncreased(long incDuration, long totalDuration, int count) {
            // totalDuration replaces recorded; apart from onSectionDecreased, this is the only
            // place the total changes.
            recorded = totalDuration;
            sectionCount = count;
            showTime(recorded);
            // One break mark for each kept section, removed one at a time in onSectionDecreased.
            mSectionProgressBar.addBreakPoint();
            updateSections();
        }

        @Override
        public void onSectionDecreased(long decDuration, long totalDuration, int count) {
            recorded = totalDuration;
            sectionCount = count;
            mSectionProgressBar.removeLastBreakPoint();
            updateSections();
        }

        @Override
        public void onRecordCompleted() {
            // Joins the sections automatically, exactly as if the user had pressed done.
            concatClick();
        }
    }
}
