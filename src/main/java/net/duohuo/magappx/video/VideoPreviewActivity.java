/*
 * Shows a just-captured file for preview before it goes back to the screen that opened this one.
 * When the "name" extra is empty, "path" is decoded as an image and shown with delete and concat
 * buttons. Otherwise the video at "path" plays through the Qiniu PLShortVideoEditor on the GL
 * surface, with "name" as the built-in filter, and the user can switch filters, mix in music and
 * save. The status enum lets startPlayback choose between starting and resuming; onStop stops
 * playback and onRestart starts it again. Saving runs from next: the progress dialog shows, save()
 * runs, and on success the output path and duration are returned with RESULT_OK.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;
import net.duohuo.magappx.video.widget.MusicPopWindow;

public class VideoPreviewActivity extends MagBaseActivity {

    @BindView(R.id.preview_video)
    GLSurfaceView preview;

    String filePath = "";
    String name = "";

    int color = R.color.grey_shallow;

    @BindView(R.id.pic)
    ImageView picV;

    @BindView(R.id.next)
    View nextV;

    @BindView(R.id.bottom_item)
    View bottomItemV;

    @BindView(R.id.filter_text)
    TextView filterTextV;

    @BindView(R.id.filter_icon)
    View fileterIconV;

    @BindView(R.id.right_item)
    View rightItemV;

    @BindView(R.id.music_text)
    TextView musicTextV;

    @BindView(R.id.music_icon)
    View musicIconV;

    private PLShortVideoEditor plShortVideoEditor;
    /**
     * Starts as Idle, so the first startPlayback call starts playback rather than resuming it.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private CustomProgressDialog mProcessingDialog;

    private PLVideoEditSetting setting;

    private MusicPopWindow musicPopWindow;
    /**
     * Handed to MusicPopWindow when it is built in onCreate, and updated whenever a track is
     * picked.
     */
    private int musicPosition;


    /**
     * Tracks the editor's playback state, because starting and resuming are different editor
     * calls.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_pop_window);

        setSwipeBackEnable(false);
        filterTextV.setShadowLayer(8, 3, 3, color);
        musicTextV.setShadowLayer(8, 3, 3, color);

        filePath = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");

        // An empty or null name means image mode. In that mode the editor, the dialog and
        // musicPopWindow stay null, so the null checks in startPlayback, stopPlayback and
        // musicClick make those calls do nothing.
        if (TextUtils.isEmpty(name)) {
            preview.setVisibility(View.GONE);
            picV.setVisibility(View.VISIBLE);
            picV.setImageBitmap(getLoacalBitmap(filePath));
            rightItemV.setVisibility(View.GONE);
            nextV.setVisibility(View.GONE);
            bottomItemV.setVisibility(View.VISIBLE);
        } else {
            musicPopWindow = new MusicPopWindow(getActivity(), musicPosition);

            preview.setVisibility(View.VISIBLE);
            picV.setVisibility(View.GONE);
            // Filter controls appear only when the incoming filter is exactly "normal"; any other
            // name hides them.
            filterTextV.setVisibility("normal".equals(name) ? View.VISIBLE : View.GONE);
            fileterIconV.setVisibility("normal".equals(name) ? View.VISIBLE : View.GONE);


            SiteConfig config = Ioc.get(SiteConfig.class);
            // Music controls depend on the site config flag, which is read once here.
            musicTextV.setVisibility(SafeJsonUtil.getBoolean(config.globalCirlceSeniorShootVoice) ? View.VISIBLE : View.GONE);
            musicIconV.setVisibility(SafeJsonUtil.getBoolean(config.globalCirlceSeniorShootVoice) ? View.VISIBLE : View.GONE);

            nextV.setVisibility(View.VISIBLE);
            bottomItemV.setVisibility(View.GONE);
            setting = new PLVideoEditSetting();
            //设置需要编辑的视频源
            setting.setSourceFilepath(filePath);
            //设置编辑存储路径
            setting.setDestFilepath(Config.EDITED_FILE_PATH);
            //设置是否需要保留编辑之后的视频原文件
            setting.setKeepOriginFile(true);
            //创建 PLShortVideoEditor 对象
            plShortVideoEditor = new PLShortVideoEditor(preview, setting);
            //设置内置滤镜，支持在视频编辑预览之后进行切换
            plShortVideoEditor.setBuiltinFilter(name);
            //启动，在完成编辑预览的准备之后使用
            startPlayback();

            //弹出保存的进度框
            mProcessingDialog = new CustomProgressDialog(getActivity(), "处理中...");
            // Cancelling the progress dialog, for example with back, aborts a save that is
            // running.
            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    plShortVideoEditor.cancelSave();
                }
            });
            //设置保存回调监听
            plShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String s) {
                    mProcessingDialog.dismiss();
                    LogUtil.i("xsx", "s：" + s);
                    // The duration is read before the hop to the UI thread and captured as a final
                    // value together with s.
                    final long time = plShortVideoEditor.getDurationMs();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reuses the launching intent, so the caller's own extras come back
                            // along with "video" and "duration".
                            Intent intent = getIntent();
                            intent.putExtra("video", s);
                            intent.putExtra("duration", time);
                            setResult(RESULT_OK, intent);
                            stopPlayback();
                            finish();
                        }
                    });
                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
                    // The dismiss and the toast are both posted to the UI thread; the dialog stays
                    // open so the user sees the failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("xsx", "错误码： " + errorCode);
                            mProcessingDialog.dismiss();
                            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onSaveVideoCanceled() {
                    LogUtil.i("xsx", "取消");
                }

                @Override
                public void onProgressUpdate(float percent) {
                    // The editor reports a fraction from 0 to 1, and the dialog takes a whole
                    // percent: 0.426 becomes 42, because the cast truncates.
                    mProcessingDialog.setProgress((int) (100 * percent));
                }
            });
        }
    }

    @OnClick(R.id.black)
    public void blackClick() {
        // Playback only exists in video mode. Stopping it first returns the editor to Idle before
        // the activity closes.
        if (!TextUtils.isEmpty(name)) {
            stopPlayback();
        }
        finish();
    }

    @OnClick({R.id.filter_text, R.id.filter_icon})
    public void filterClick() {
        ShortPopWindow pw = new ShortPopWindow(getActivity(), 2, 1);
        pw.show(getActivity());
        pw.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {

            @Override
            public void addOnClickListener(String name) {
                // The chosen filter is stored in name and applied to the running preview right
                // away.
                VideoPreviewActivity.this.name = name;
                plShortVideoEditor.setBuiltinFilter(VideoPreviewActivity.this.name);
            }
        });
    }


    @OnClick({R.id.music_text, R.id.music_icon})
    public void musicClick() {
        if (musicPopWindow == null) {
            return;
        }
        musicPopWindow.show(getActivity());
        musicPopWindow.setAddOnClickListener(new MusicPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String path, int position) {
                // Clears any current mix file before setting the chosen one, so the new track
                // takes the old one's place.
                plShortVideoEditor.setAudioMixFile(null);
                plShortVideoEditor.setAudioMixFile(path);
                musicPosition = position;
            }
        });
    }


    @OnClick(R.id.next)
    public void nextClick() {
        // The next button is visible only in video mode, which is why the dialog and the editor
        // are non-null here.
        mProcessingDialog.show();
        plShortVideoEditor.save();
    }

    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        finish();
    }

    @OnClick(R.id.concat)
    public void concatClick() {
        // Returns the launching intent unchanged with RESULT_OK; unlike a video save, no "video"
        // or "duration" extra is added.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * From Idle it starts playback, from Paused it resumes, and while Playing it does nothing.
     * Every path that plays sets the state to Playing.
     */
    private void startPlayback() {
        if (plShortVideoEditor != null) {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
                plShortVideoEditor.startPlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
                plShortVideoEditor.resumePlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            }
        }
    }

    /**
     * Resets to Idle, so the next startPlayback plays from a fresh start instead of resuming.
     */
    private void stopPlayback() {
        if (plShortVideoEditor != null) {
            plShortVideoEditor.stopPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onStop has already reset the state to Idle, so returning to the screen starts playback
        // again.
        startPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();

        stopPlayback();
    }

    /**
     * Marks the state Paused so that a later startPlayback resumes rather than restarts.
     */
    private void pausePlayback() {
        plShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }


    /**
     * Opens the file and decodes it, closing the stream in finally whether or not decoding
     * succeeds. It returns null when the file cannot be opened; an error on close is only printed
     * and does not change the result.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.i("xsx", "error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as the black button: it stops video playback when in video mode, then
        // closes.
        if (!TextUtils.isEmpty(name)) {
            stopPlayback();
        }
        finish();
    }
}
