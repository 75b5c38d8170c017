/*
 * Shows a preview of the video whose path arrives in the launching intent, and lets the user play
 * it, open a trim screen, or toggle a radio button that shows the file's size. onCreate styles the
 * status bar and navigation bar, loads a thumbnail and the video into the preview, and builds a
 * transcoder that writes to Config.TRANSCODE_FILE_PATH. It also builds a progress dialog whose
 * cancel aborts the transcode, and a PLMediaFile that onDestroy releases. When the trim screen
 * returns RESULT_OK, its result and duration are copied onto this activity's own intent and sent
 * back to the caller before finishing.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

public class VideoTranscodeActivity extends MagBaseActivity {

    @BindView(R.id.navigator_bar)
    View navigatorBarV;
    @BindView(R.id.navi_back_text)
    View naviBackTextV;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(R.id.radioButton_male)
    RadioButton radioButton;
    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;

    /**
     * Mirrors the radio button's state and is flipped by hand in radioButton_maleClick, so a
     * second tap unchecks it, which a RadioButton would not do by itself.
     */
    boolean isChecked = false;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLMediaFile mMediaFile;
    String videoPath ="";
    CustomProgressDialog mProcessingDialog;
    SiteConfig config = Ioc.get(SiteConfig.class);
    boolean hasCompress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // On API 21 and above the translucent flag just added is cleared again and replaced by a
        // layout that draws under an opaque dark status bar, so the translucent look remains only
        // on API 19 and 20.
        if(Build.VERSION.SDK_INT >= 21){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }
        setContentView(R.layout.video_transcode_activity);
        navigatorBarV.setBackgroundResource(R.color.shenghei);
        naviBackTextV.setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);
        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);

        // This one path feeds the thumbnail, the preview player, the transcoder source and the
        // media file, and it is forwarded to the trim screen.
        videoPath = getIntent().getStringExtra("key_video_editer_path");

        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));

        mPreview.setVideoPath(videoPath);
        // When playback ends, stop() pauses the player and shows the play icon again so the user
        // can restart.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, Config.TRANSCODE_FILE_PATH);
        mProcessingDialog = new CustomProgressDialog(this, "压缩中...");
        // Dismissing the dialog by cancel, for example with the back key, stops any transcode in
        // progress.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });

        mMediaFile = new PLMediaFile(videoPath);
    }

    /**
     * 获取指定文件大小
     * @param filePath 文件路径
     * @return 文件大小(M)
     */
    public double getSize(String filePath) {
        // The result is in megabytes, computed as bytes / 1024 / 1024, so 5,242,880 bytes gives
        // 5.0. A missing path, a directory or an I/O failure shows a toast and returns 0, so
        // callers cannot tell an empty file from an error.
        File file;
        FileChannel fc= null;
        try {
            file = new File(filePath);
            if (file.exists() && file.isFile()) {
                FileInputStream fis = new FileInputStream(file);
                fc= fis.getChannel();
                return (double) fc.size() / 1024 / 1024;
            } else {
                showToast("文件错误");
                return 0;
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            showToast("文件错误");
            return 0;
        } catch (IOException e) {
            e.getMessage();
            showToast("文件错误");
            return 0;
        }finally {
            // The finally block runs on both the success and the error paths, and fc stays null
            // when the file check failed before any stream was opened.
            if(null!=fc){
                try {
                    fc.close();
                } catch (IOException e) {
                    e.getMessage();
                    showToast("文件错误");
                }
            }
        }
    }

    /**
     * 获取有效小数位
     * @param v 值
     * @param scale 小数位数
     * @return 格式化后的字符串
     */
    public String roundByScale(double v,int scale){
        // The pattern is "0." plus scale zeros, so scale 2 gives "0.00" and 3.14159 becomes
        // "3.14". Scale 0 uses "0" and prints a whole number. Rounding follows DecimalFormat's
        // default half-even mode.
        if(scale<0){
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if(scale == 0){
            return new DecimalFormat("0").format(v);
        }
        String f = "0.";
        for(int i=0;i<scale;i++){
            f+="0";
        }
        return new DecimalFormat(f).format(v);
    }

    /**
     * The null check covers calls made after the binding's unbind() has cleared mPreview.
     */
    private void play() {
        if (mPreview != null) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
        }
    }

    private void stop() {
        if (mPreview != null) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.video_trim)
    public void video_trimClick() {
        Intent intent = new Intent(this,VideoTrimActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        // The request code lets onActivityResult recognise the reply from the trim screen.
        startActivityForResult(intent, IntentUtils.code_video_edit, null);
    }

    @OnClick(R.id.complete)
    public void completeClick() {

    }

    @OnClick(R.id.video_play)
    public void videoPlayClick(){
        // The thumbnail is hidden for good here, and stop() does not bring it back, so a paused
        // preview keeps showing the video frame.
        previewVideoImgV.setVisibility(View.GONE);
        play();
    }

    @OnClick(R.id.radioButton_male)
    public void radioButton_maleClick(){
        isChecked = !isChecked;
        radioButton.setChecked(isChecked);
        if(isChecked){
            // The file is read again on every check. For example, 12.3456 MB shows as
            // "原视频(12.35M)".
            radioButton.setText("原视频("+ roundByScale(getSize(videoPath),2)+"M)");
        }else{
            radioButton.setText("原视频");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed replies are ignored, and this screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == IntentUtils.code_video_edit) {
            // The launching intent is reused, so its original extras go back too. When the result
            // is OK, data must be non-null or the getStringExtra calls fail.
            Intent intent = getIntent();
            intent.putExtra("result", data.getStringExtra("result"));
            intent.putExtra("duration", data.getStringExtra("duration"));
            intent.putExtra("mediatype", 2);
            setResult(RESULT_OK, intent);
            finish();//退出编辑
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }
}
