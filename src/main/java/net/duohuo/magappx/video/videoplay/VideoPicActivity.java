/*
 * Full-screen player for one video given by url, with an optional cover picture handed to
 * VideoPicView.downVideo. In delete mode (isDelete is "1") the navigator bar with a delete action
 * is shown and the status bar keeps its default style. In every other case the window is laid out
 * edge to edge under a black status bar. A tap closes the screen. A long press on a remote url
 * offers to save the video into DCIM/Camera and then asks the media scanner to index it. A
 * confirmed delete returns RESULT_OK to the caller.
 */
package net.duohuo.magappx.video.videoplay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

import okhttp3.Call;

public class VideoPicActivity extends MagBaseActivity  {

    private Call call;

    /**
     * Address of the video to play, also used as the download source and as the input to the saved
     * file name.
     */
    @Extra
    String url;

    @Extra(def = "")
    String urlPic;

    /**
     * Only the exact string "1" turns on delete mode; any other value, null included, gives plain
     * viewing.
     */
    @Extra
    String isDelete;

    @BindView(R.id.videoPicView)
    VideoPicView videoPicView;

    /**
     * Path of the current save, written by downloadVideo before the request starts and read again
     * by its completion callback.
     */
    private String videoName;

    private int percent;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videopic_view);
        setSwipeBackEnable(false);

        // On API 19-20 the bar only becomes translucent; from API 21 that flag is cleared again
        // and the layout extends under a bar painted black instead.
        if(!"1".equals(isDelete)){
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                final Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#000000"));
            }
        }
        boolean isShowDesensitization = !UserApi.checkLogin()
                && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic);//未登录且未开放大图查看时提示登录
        // The hint is only shown; the video below still loads whether or not the user signs in.
        if (isShowDesensitization) {
            LoginHintUtil.showLoginHint(getActivity());

        }
        // TextUtils.isEmpty also treats null as empty, so downVideo gets either a real cover
        // address or an empty string.
        if(!TextUtils.isEmpty(urlPic)){
            videoPicView.downVideo(url,urlPic);
        }else {
            videoPicView.downVideo(url,"");
        }

        // When playback ends the url is handed over again, now with an empty cover even if urlPic
        // was set.
        videoPicView.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
            @Override
            public void OnFinish() {
                videoPicView.downVideo(url,"");
            }
        });

        videoPicView.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {
            @Override
            public void OnError() {
                showToast("该视频文件暂时无法播放");
            }
        });
        // The delete action is attached in every mode, but the bar holding it is visible only in
        // delete mode.
        getNavigator().setVisible("1".equals(isDelete));
        getNavigator().setAction(R.drawable.release_picture_preview_delete, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "要删除这段视频吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int pos) {
                        // Any button other than the positive one leaves this screen open with no
                        // result set.
                        if(pos==Dialog.BUTTON_POSITIVE){
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.videoPicView)
    public void onClick() {
        finish();
    }

    @OnLongClick(R.id.videoPicView)
    public boolean onLongClick() {
        // Saving is offered only for http or https addresses; for a local path or an empty url the
        // long press does nothing visible.
        if(!TextUtils.isEmpty(url)&&(url.startsWith("http://")||url.startsWith("https://"))){
            ActionSheet actionSheet=new ActionSheet(getActivity());
            actionSheet.setItems("保存视频");
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer type) {
                    if(type==0){
                        downloadVideo();
                    }
                }
            });
            actionSheet.show(getActivity());
        }
        // True is returned even when no sheet was shown, so the long press is consumed and the tap
        // handler does not also close the screen.
        return true;
    }


    /**
     * Equal urls give equal file names, so saving the same video twice finds the existing file and
     * reports success without downloading again.
     */
    private void downloadVideo() {

        File root = Environment.getExternalStorageDirectory();

        String name = null;
        // The name is the MD5 of the url; if encoding throws, the last ten characters of the url
        // are used instead.
        try {
            name = MD5Encoder.encode(url);
        } catch (Exception e) {
            //截取url后10位作为文件名
            name = url.substring(url.length() - 10, url.length());
        }

        File path3 = new File(root + "/DCIM/Camera");
        if (!path3.exists()) {
            path3.mkdirs();
        }

        videoName = path3 + "/VIDEO_" + name + ".mp4";
        File file = new File(videoName);

        if (file.exists()) {
            showToast("保存成功");
        } else {
            Net request = Net.url(url);
            request.showProgress(false);
            request.download(videoName, new Task() {
                @Override
                public void onResult(Object result) {
                    showToast("保存成功");
                    scanFile(getActivity(),videoName);
                }
            });
        }
    }

    /***
     * 通知系统图库更新
     * @param context
     * @param filePath
     */
    private static void scanFile(Context context, String filePath) {

        File file = new File(filePath);
        // Nothing is broadcast when the file is missing after the download.
        if (!file.exists()) {
            return;
        }

        // The broadcast asks the system media scanner to index this single path so that the video
        // shows up in the gallery.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPicView.onRelease();
    }


}
