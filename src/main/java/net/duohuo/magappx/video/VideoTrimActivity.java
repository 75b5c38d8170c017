/*
 * Lets the user pick one part of a video and cut it out with the short-video trimmer. onCreate
 * reads the source length from the trimmer, sizes both seek bars to it in milliseconds and starts
 * the preview. One listener serves both bars: it keeps begin no later than end, refreshes the
 * range text and, when a finger lifts, replays the preview from begin. The action button calls
 * trim, which hands the pair to the trimmer and, on success, sends the output path and length back
 * to the caller. The trimmer lives from onCreate until onDestroy releases it.
 */
package net.duohuo.magappx.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.util.Config;

/**
 * Cuts the video of the "key_video_editer_path" extra: two bars choose its start and end, the
 * preview plays from the start; "完成" saves the part to Config.TRIM_FILE_PATH and returns
 * RESULT_OK with "result" (that path) and "duration" (its length in ms, as text).
 */
public class VideoTrimActivity extends MagBaseActivity {
    private VideoView previewV;
    /**
     * Both bars hold a time in milliseconds from the source's start, with the source length as
     * their max.
     */
    private SeekBar beginBar;
    private SeekBar endBar;
    private TextView rangeV;
    /**
     * Created once in onCreate with the source and output paths; trim and onDestroy both use this
     * same instance.
     */
    private PLShortVideoTrimmer trimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_trim_activity);
        setTitle("剪辑视频");
        previewV = (VideoView) findViewById(R.id.preview);
        beginBar = (SeekBar) findViewById(R.id.begin_bar);
        endBar = (SeekBar) findViewById(R.id.end_bar);
        rangeV = (TextView) findViewById(R.id.range_text);

        String path = getIntent().getStringExtra("key_video_editer_path");
        trimmer = new PLShortVideoTrimmer(this, path, Config.TRIM_FILE_PATH);
        // Narrowed to int because SeekBar max and progress are ints, so the bars count
        // milliseconds; a 12.5 s video gives a max of 12500.
        int duration = (int) trimmer.getSrcDurationMs();
        beginBar.setMax(duration);
        endBar.setMax(duration);
        // Begin stays at 0 and end starts at the full length, so the first range is the whole
        // video.
        endBar.setProgress(duration);
        previewV.setVideoPath(path);
        previewV.start();

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The start stays before the end.
                if (bar == beginBar && progress > endBar.getProgress()) {
                    // setProgress runs this listener again with the clamped value, which then
                    // passes the check and only refreshes the text.
                    beginBar.setProgress(endBar.getProgress());
                } else if (bar == endBar && progress < beginBar.getProgress()) {
                    endBar.setProgress(beginBar.getProgress());
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks only when the finger lifts, not on every move, so dragging a bar does not
                // restart the preview over and over.
                previewV.seekTo(beginBar.getProgress());
                previewV.start();
            }
        };
        beginBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        // Draws the first range before any bar moves.
        showRange();

        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trim();
            }
        });
    }

    private void showRange() {
        // Integer division drops the milliseconds: begin 1500 and end 4200 show the times for 1
        // and 4 seconds and "共2秒", since 2700 / 1000 is 2.
        rangeV.setText(TimerUtils.getTime(beginBar.getProgress() / 1000) + " - " + TimerUtils.getTime(endBar.getProgress() / 1000)
                + "  共" + (endBar.getProgress() - beginBar.getProgress()) / 1000 + "秒");
    }

    private void trim() {
        final long begin = beginBar.getProgress();
        final long end = endBar.getProgress();
        // Spans under one second are refused before any work starts: 0 to 999 is refused, 0 to
        // 1000 goes on.
        if (end - begin < 1000) {
            showToast("视频太短");
            return;
        }
        // The preview stays paused and the progress dialog stays up until one of the save
        // callbacks runs.
        previewV.pause();
        showProgress("处理中...");
        // Each callback that touches the UI posts its work through runOnUiThread before changing
        // views or finishing.
        trimmer.trim(begin, end, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        // The reply reuses the launching intent, so its extras, including the
                        // source path, go back along with "result" and "duration".
                        Intent intent = getIntent();
                        intent.putExtra("result", path);
                        // The duration is the chosen span, not measured from the output file:
                        // begin 2000 and end 9500 send "7500".
                        intent.putExtra("duration", String.valueOf(end - begin));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        // On failure only the dialog closes and the screen stays open, so the user
                        // can change the range and try again.
                        showToast("剪辑失败");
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

    @Override
    protected void onDestroy() {
        // Releases the trimmer before the base activity tears down.
        trimmer.destroy();
        super.onDestroy();
    }
}
