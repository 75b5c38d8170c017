/*
 * Lets an image view hosted in an activity take or pick a photo, crop or compress it, show it in
 * place and upload it as the user's head image or background picture. getPicfromCamera or
 * getPicFromPhoto launches another screen and records a cache path in pictemp. The host activity
 * must then pass each result to onActivityResult, which routes by request code to the zoom screen,
 * to PhotoUtil cropping or to Luban compression. Both end paths show the local file first, then
 * uploadPic posts it and, on success, notifies the UploadSuccess listener. pictemp links the
 * launch call to the later result, so one instance must handle both.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.tongdun.android.shell.FMAgent;

import java.io.File;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 获取图片视图
 */
public class PicView extends FrescoImageView {
    private Activity mActivity;
    /**
     * Path chosen by the last getPic call and empty until then; later reused as the zoom output
     * and crop input.
     */
    String pictemp = "";
    /**
     * Optional listener; while it is null, a successful upload gives no callback.
     */
    private UploadSuccess uploadSuccess;

    public PicView(Context context) {
        super(context);
        // The context is cast to Activity, so inflating this view with any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity)context;
    }


    /**
     * 拍照获取图片
     */
    public void getPicfromCamera(int code) {
        // The name is the current millisecond time plus .jpg, so each capture gets a fresh cache
        // file.
        File cache = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        pictemp = cache.getAbsolutePath();
        Uri uri;
        // From Android N on, file URIs cannot be handed to another app, so a FileProvider content
        // URI is used there and a plain file URI below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity,
                    "net.duohuo.magapp.rwcyh.fileprovider", cache);
        }else {
            uri = Uri.fromFile(cache);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into this file rather than returning the image in the result intent,
        // which is why pictemp must keep its value until onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mActivity.startActivityForResult(intent, code);
    }

    /**
     * 从相册获取图片
     */
    public void getPicFromPhoto(int code) {
        File cache = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // The file is not created here; its path only becomes the output target of the later zoom
        // step.
        pictemp = cache.getAbsolutePath();
        Intent intent = new Intent(mActivity, PicPickAlbumActivity.class);
        // Asks the album screen for one picture; the chosen path comes back as a JSON array string
        // under "result".
        intent.putExtra("single", true);
        mActivity.startActivityForResult(intent, code);
    }

    /**
     * onActivityResult处理 要在Activity里调用
     */
    public void onActivityResult(int requestCode, Intent data) {
        // For 4097 pictemp is both the zoom input and its output, so the zoomed image replaces the
        // captured file.
        if (requestCode == 4097) {
            UrlSchemeProxy.image_zoom(mActivity).file(pictemp).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
        } else if (requestCode == 4098) {
            String result = data.getStringExtra("result");
            try {
                JSONArray obj = new JSONArray(result);
                // The first array element is the picked path; any parse error leaves the view
                // unchanged.
                UrlSchemeProxy.image_zoom(mActivity).file(obj.getString(0)).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
            } catch (Exception e) {
            }
        } else if (requestCode == IntentUtils.code_image_zoom) {
            // 图片裁剪
            File photoFile = PhotoUtil.onPhotoZoom(pictemp, 200, 200, 30);
            // The cropped 200x200 file is shown before the upload answers, so the view changes
            // even if the upload fails.
            loadLocalImage(photoFile.getAbsolutePath(), R.drawable.default_avatar);
            // Mode 1 selects the head image endpoint and the "image" parameter.
            uploadPic(1, photoFile);
        } else if (requestCode == IntentUtils.code_bg_came) {
            // 拍照
            if(StringUtils.isEmpty(pictemp)) {
                showToast("文件不存在");
                return;
            }
            try {
                // Compression runs asynchronously, so this catch covers only errors raised while
                // starting it.
                compressPhotoBg(pictemp);
            } catch (Exception e) {
                showToast("拍照出现异常");
            }
        } else if (requestCode == IntentUtils.code_bg_pick) {
            // 相册
            String result = data.getStringExtra("result");
            try {
                JSONArray obj = new JSONArray(result);
                // An empty selection returns without a toast.
                if (obj.length() == 0) {
                    return;
                }
                compressPhotoBg(obj.getString(0));
            } catch (Exception e) {
            }
        }

    }

    public void compressPhotoBg(String filePath) {
        // Files under 100 KB skip compression, quality comes from SiteConfig, and output goes to
        // the cache directory.
        Luban.with(mActivity).load(filePath)
                .ignoreBy(100)
                .setCompressQuality(Ioc.get(SiteConfig.class).getPicCompressRatio())
                .setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are passed through uncompressed, so an animated
                        // image reaches onSuccess as it was.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }

                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        loadLocalImage(file.getAbsolutePath(), R.color.image_def);
                        // Mode 2 uploads as the background picture under the "file" parameter.
                        uploadPic(2, file);
                    }

                    // Compression errors are ignored, so nothing is shown or uploaded.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();

    }
    private void uploadPic(int code, File file) {
        // Code 1 picks the head image endpoint; any other value picks the background endpoint.
        Net request = Net.url(code == 1 ? "http://app.site.example/mag/user/v1/user/changUserHead"
                : "http://app.site.example/mag/user/v1/User/changeHeadpic");
        request.param(code == 1 ? "image" : "file", file);
        request.param("user_id", Ioc.get(UserPreference.class).getUserId());
        // The "auth" token from FMAgent.onEvent is added only when the partner key string resource
        // is non-empty.
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.upload(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    if(code == 1) {//修改头像同步信息到环信
                        // Only head image uploads pass the returned "data" value, the new image
                        // URL, on to syncChatInfor.
                        syncChatInfor(data.json().getString("data"));
                    }
                    // Failed results give no callback and no message.
                    if (uploadSuccess != null) {
                        uploadSuccess.onPicSuccess();
                    }
                }
            }
        });
    }

    private void syncChatInfor(String headUrl) {
        // Sends the new head image URL as icon_url; the response is not used.
        Net request = Net.url("http://app.site.example/mag/easemob/ChatGroups/updateUserInfo");
        request.param("icon_url", headUrl);
        request.get(new Task() {
            @Override
            public void onResult(Object data) {

            }
        });
    }


    public void showToast(String str) {
        // A null message is dropped instead of reaching Toast.
        if (str == null) {
            return;
        }
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }

    public void setUploadSuccess(UploadSuccess uploadSuccess) {
        // Replaces any earlier listener; null turns callbacks off.
        this.uploadSuccess = uploadSuccess;
    }

    public interface UploadSuccess{
        void onPicSuccess();
    }

}
