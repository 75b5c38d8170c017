/*
 * Plays one video in landscape full screen, starting from the position passed in videoPross, and
 * hands back a result when it closes. onCreate sets the window mode and layout, binds the views,
 * injects extras through ProxyTool and then calls setVideo, which needs both. Back, the
 * full-screen button and finish_view all go through onFinish, which puts the current position
 * under speed in a JSON string extra obj and returns it with RESULT_OK. Playback completion
 * returns the same shape with a fixed value instead. Stop, restart and destroy pause, resume and
 * release the player.
 */
package net.duohuo.magappx.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.MediaController;

@SchemeName(value = "fullScreen")
public class VideoPlayFullScreenActivity extends LyeahActivity {

    @BindView(R.id.video_toast)
    View videoToastV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.videoView)
    PLVideoTextureView videoView;
    @BindView(R.id.media_controller)
    MediaController mediaController;
    @BindView(R.id.play_icon)
    ImageView stopPlayImage;
    @BindView(R.id.loading_view)
    View loadingV;

    @Extra(def = "")
    String picPath;

    @Extra(def = "")
    String contentId;

    @Extra(def = "")
    String videoPath;
    @Extra(def = "0")
    String videoPross;  //视频播放的进度

    /**
     * Shared result holder; both exit paths write only the speed key, so each put replaces the
     * previous value.
     */
    JSONObject object = new JSONObject();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // requestWindowFeature must run before setContentView, otherwise Android throws, so this
        // order is fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全屏

        setContentView(R.layout.video_play_full_sureen_activity);
        IUtil.init(this);
        ButterKnife.bind(this);
        // Extras are injected after binding and before setVideo, which reads videoPath, picPath,
        // contentId and videoPross.
        ProxyTool.inject(this);
        setVideo();
    }

    public void setVideo() {
        // The cover image starts hidden and is shown again only by the error listener;
        // play_textview hides it again for a retry.
        picV.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(loadingV);
        videoView.setLooping(false);  //设置是否循环播放
        videoView.setDisplayAspectRatio(1);//设置视频显示
        videoView.setVideoPath(videoPath);//设置源地址
        picV.loadView(picPath, R.color.image_def);//设置图片路径

        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                // Info code 3 hides the play icon and the controller; other codes are ignored.
                if (i == 3) {
                    stopPlayImage.setVisibility(View.GONE);
                    mediaController.hide();  //视频播放后要隐藏掉
                }
            }
        });

        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                stopCurVideoView();
                stopPlayImage.setVisibility(View.GONE);
                // Completion reports the fixed value -10086 under speed, rather than
                // videoView.getCurrentPosition() as onFinish does.
                object.put("speed", -10086);
                Intent intent = getIntent();
                intent.putExtra("obj", object.toJSONString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // videoPross must hold a decimal integer here, because it is parsed both for this log and
        // for seekTo; for example, the proxy default "0" seeks to the start.
        LogUtil.i("xsx", "videoPross: " + new Long(videoPross));
        mediaController.setTag(contentId);
        //开始播放视频
        startCurVideoView();
        videoView.seekTo(Long.parseLong(videoPross));

        // Returning true marks the error as handled by this listener. The listener pauses, shows
        // the cover and the retry toast, and hides the loading view and the play icon.
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {

                LogUtil.i("xsx", "error: " + i);
                videoView.pause();
                picV.setVisibility(View.VISIBLE);
                loadingV.setVisibility(View.GONE);
                videoToastV.setVisibility(View.VISIBLE);
                stopPlayImage.setVisibility(View.GONE);

                return true;
            }
        });
    }


    @OnClick(R.id.play_icon)
    public void playIconClick() {
        stopCurVideoView();
        startCurVideoView();
    }

    @OnClick(R.id.play_textview)
    public void playTextviewClick() {
        videoToastV.setVisibility(View.GONE);
        picV.setVisibility(View.GONE);
        stopCurVideoView();
        startCurVideoView();
    }

    @OnClick(R.id.full_screen_image)
    public void fullScreenImageClick() {
        onFinish();
    }

    /**
     * Every call resets the source path, shows the loading view and reports a play for contentId,
     * so each restart or retry is counted again.
     */
    public void startCurVideoView() {
        videoView.setVideoPath(videoPath);
        videoView.start();
        loadingV.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
        VideoPlayNumCount.videoPlayNumCount(contentId);//上报视频播放次数
    }

    public void stopCurVideoView() {
        videoView.pause();
        loadingV.setVisibility(View.GONE);
        stopPlayImage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.finish_view)
    public void finishViewClick() {
        onFinish();
    }

    /**
     * Pausing first freezes the position read below; getIntent is reused as the result, so the
     * original extras go back with obj added.
     */
    public void onFinish() {
        stopCurVideoView();
        stopPlayImage.setVisibility(View.GONE);
        object.put("speed", videoView.getCurrentPosition());
        Intent intent = getIntent();
        intent.putExtra("obj", object.toJSONString());
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * onStop pauses and onRestart resumes, so leaving and returning to the screen continues
     * playback; onDestroy releases the player with stopPlayback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //退出该界面停止播放视频
        if (videoView != null) {
            videoView.pause();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoView != null) {
            videoView.start();//重新播放
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
