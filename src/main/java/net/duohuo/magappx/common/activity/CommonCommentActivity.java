/*
 * Collects a comment from a box at the bottom of the screen and hands it back to the caller as the
 * activity result. Text edits, picture changes, a picked video and a voice recording each call
 * onTextChanged, which enables send while any of the four holds something. The face, picture and
 * recording panels share one slot below the field through showPanel, so opening one closes the
 * others. The video and @mention pickers answer through onActivityResult. The recorder field is
 * live only between the two taps of ivRcordLayoutClick, so onSend and onDestroy release it if the
 * screen ends mid-recording.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Writes a comment at the bottom of the screen: text with faces and @mentions, pictures, one video
 * or one voice recording. Send hands back RESULT_OK with "content", "pics" (JSON array of local
 * paths), and "video" / "voice" (local paths) when there are; tapping above the box closes it.
 * <p>
 * Extras: "hint" for the text field, "replyName" and "replyHead" when replying to someone.
 */
public class CommonCommentActivity extends LyeahActivity {
    /**
     * Request codes for the mention and video pickers, told apart in onActivityResult. Both must
     * differ from any code picUploadLayout answers, since it sees every result first.
     */
    private static final int code_at = 0x1301;
    private static final int code_video = 0x1302;

    PicUploadLayout picUploadLayout;
    EditText contentV;
    ImageView faceV;
    FaceLayout faceLayout;
    TextView send;
    ImageView picV;
    View videoLayoutV;
    VideoUploadView videoThumbnailV;
    TextView picCountV;
    FrescoImageView headV;
    View rlRecordBoxV;
    ImageView ivRecordV;
    View atV;
    TextView replyNameV;
    String commentHint;

    /**
     * Local paths of the picked video and the recorded voice. Null means none, and any non-null
     * one is enough on its own to send.
     */
    private String video;
    private String voice;
    /**
     * Non-null only while recording. Whether it is null decides whether a tap on the record button
     * starts or stops.
     */
    private MediaRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the base class binds the views and injects on setContentView, so every
        // view field is null before this call.
        setContentView(R.layout.common_comment_activity);
        String hint = getIntent().getStringExtra("hint");
        contentV.setHint(TextUtils.isEmpty(hint) ? commentHint : hint);
        String replyName = getIntent().getStringExtra("replyName");
        // The reply name and avatar show only when replyName is non-empty, and replyHead is read
        // only in that case.
        boolean reply = !TextUtils.isEmpty(replyName);
        replyNameV.setVisibility(reply ? View.VISIBLE : View.GONE);
        headV.setVisibility(reply ? View.VISIBLE : View.GONE);
        if (reply) {
            replyNameV.setText("回复 " + replyName);
            headV.loadView(getIntent().getStringExtra("replyHead"), R.drawable.default_avatar);
        }
        faceLayout.bindContentView(contentV);
        picUploadLayout.setOnPicChangeListener(new PicUploadLayout.OnPicChangeListener() {
            @Override
            public void onPicChange(List<String> pics) {
                // Keeps the badge count in step with the picker and hides it at zero. Send is then
                // rechecked, because removing the last picture may leave nothing to send.
                picCountV.setText(String.valueOf(pics.size()));
                picCountV.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
                onTextChanged();
            }
        });
        // Sets the first state of send, which is off unless something is already there.
        onTextChanged();
    }

    /** Send is on once there is something to send. */
    public void onTextChanged() {
        // Whitespace alone does not count, because the text is trimmed, the same test onSend
        // applies.
        send.setEnabled(contentV.getText().toString().trim().length() > 0 || !picUploadLayout.getPics().isEmpty()
                || video != null || voice != null);
    }

    public void onFace() {
        // The first tap opens the face panel and hides the keyboard so the two do not stack. A
        // second tap closes the panel and brings the keyboard back.
        boolean show = faceLayout.getVisibility() != View.VISIBLE;
        showPanel(show ? faceLayout : null);
        if (show) {
            IUtil.hideSoftInput(contentV);
        } else {
            IUtil.showSoftInput(contentV);
        }
    }

    public void onImg() {
        boolean show = picUploadLayout.getVisibility() != View.VISIBLE;
        showPanel(show ? picUploadLayout : null);
        // Opening the picture panel with no pictures yet goes straight to picking. With pictures
        // already chosen, it only shows them.
        if (show && picUploadLayout.getPics().isEmpty()) {
            picUploadLayout.pickPics();
        }
    }

    /** Picks the one video to go with the comment. */
    public void videoLayoutClick() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        intent.putExtra("loaderVideo", "true");
        // single limits the album to one pick, and onActivityResult keeps only the first path
        // anyway.
        intent.putExtra("single", true);
        startActivityForResult(intent, code_video);
    }

    public void ivRecordClick() {
        // Toggles the record panel only; recording itself starts from ivRcordLayoutClick.
        showPanel(rlRecordBoxV.getVisibility() != View.VISIBLE ? rlRecordBoxV : null);
    }

    /** Starts recording the voice, or stops it and keeps it. */
    public void ivRcordLayoutClick() {
        if (recorder == null) {
            // Each recording gets a new timestamped file in the cache folder, so a new recording
            // replaces voice with its own path.
            File file = new File(FileUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
            recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(file.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                // voice is set only after start succeeds, so a failed setup leaves no path to
                // send.
                voice = file.getAbsolutePath();
                showToast("录音中，再点一下结束");
            } catch (IOException | RuntimeException e) {
                // Any failure during setup releases and clears the recorder, so the next tap
                // starts afresh.
                recorder.release();
                recorder = null;
                showToast("无法录音");
            }
        } else {
            stopRecord();
            showToast("录音完成");
        }
        // Runs on both branches: starting makes voice non-null, and a failed stop clears it.
        onTextChanged();
    }

    private void stopRecord() {
        try {
            // MediaRecorder.stop throws when nothing valid was recorded, such as a stop right
            // after start. The recording is then dropped by clearing voice, but the recorder is
            // still released below.
            recorder.stop();
        } catch (RuntimeException e) {
            voice = null;
        }
        recorder.release();
        recorder = null;
    }

    public void onAt() {
        startActivityForResult(new Intent(this, AtFansActivity.class), code_at);
    }

    public void onSend() {
        // A recording still running is stopped first, so its file is finished before its path is
        // returned.
        if (recorder != null) {
            stopRecord();
        }
        String content = contentV.getText().toString().trim();
        // Checked again with the same test that enables send, so a send with nothing in it only
        // shows a toast.
        if (content.isEmpty() && picUploadLayout.getPics().isEmpty() && video == null && voice == null) {
            showToast("请输入内容");
            return;
        }
        Intent data = new Intent();
        data.putExtra("content", content);
        // Even with no pictures the caller gets an empty JSON array rather than null, while video
        // and voice may be null.
        data.putExtra("pics", JSON.toJSONString(picUploadLayout.getPics()));
        data.putExtra("video", video);
        data.putExtra("voice", voice);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The blank area above the box. */
    public void onClick() {
        finish();
    }

    /** Shows one of the panels below the field (face, pictures, recording), or none. */
    private void showPanel(View panel) {
        // Passing null hides all three panels. The checks compare by identity, so only these three
        // views can be shown.
        faceLayout.setVisibility(panel == faceLayout ? View.VISIBLE : View.GONE);
        picUploadLayout.setVisibility(panel == picUploadLayout ? View.VISIBLE : View.GONE);
        rlRecordBoxV.setVisibility(panel == rlRecordBoxV ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture layout sees every result first and consumes its own. After that, only
        // successful results that carry data go on.
        if (picUploadLayout.onResult(requestCode, resultCode, data) || resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == code_at) {
            // Inserts at the cursor; getSelectionStart is -1 when there is none, which is clamped
            // to 0. With "hi" and the cursor at 2, choosing bob gives "hi@bob ", where the
            // trailing space ends the mention.
            contentV.getText().insert(Math.max(contentV.getSelectionStart(), 0), "@" + data.getStringExtra("atName") + " ");
        } else if (requestCode == code_video) {
            // The picker answers with a JSON array of paths and only the first is kept. An empty
            // or missing array leaves the current video as it is.
            List<String> result = JSON.parseArray(data.getStringExtra("result"), String.class);
            if (result != null && !result.isEmpty()) {
                video = result.get(0);
                videoThumbnailV.setVideo(video);
                videoThumbnailV.setVisibility(View.VISIBLE);
                onTextChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases a recorder still running when the screen closes without sending, and its file
        // stays in the cache.
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }

    private void showToast(String text) {
        Ioc.get(IDialog.class).showToastShort(this, text);
    }
}
