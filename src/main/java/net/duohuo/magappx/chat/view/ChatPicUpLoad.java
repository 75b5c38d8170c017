package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Takes one picture from the camera or the album for a chat screen and uploads it; the callback
 * hears the uploaded picture (its aid and pic_url) or the failure. The screen passes its
 * onActivityResult on (after checking RESULT_OK), the result told apart by the request code.
 */
public class ChatPicUpLoad {
    private static final int code_camera = 0x3001;
    private static final int code_photo = 0x3002;

    private final Activity activity;
    private String cameraPath;
    private UploadCallback uploadCallback;

    public interface UploadCallback {
        void onSucess(RichContent.Pic pic);

        void onFail();
    }

    public ChatPicUpLoad(Activity activity) {
        this.activity = activity;
    }

    public void setUploadCallBack(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void getPicFromCamera() {
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.rwcyh.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, code_camera);
    }

    public void getPicFromPhoto() {
        Intent intent = new Intent(activity, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        activity.startActivityForResult(intent, code_photo);
    }

    /**
     * Uploads the picture a request of this class returned, first showing it in imageView when
     * one is given. Other request codes are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, FrescoImageView imageView) {
        String path = null;
        if (requestCode == code_camera) {
            path = cameraPath;
        } else if (requestCode == code_photo && data != null) {
            List<String> paths = JSON.parseArray(data.getStringExtra("result"), String.class);
            path = paths == null || paths.isEmpty() ? null : paths.get(0);
        }
        if (path == null) {
            return;
        }
        if (imageView != null) {
            imageView.loadLocalImage(path, R.color.image_def);
        }
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = path;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                if (uploadCallback != null) {
                    uploadCallback.onSucess(pic);
                }
            }

            @Override
            public void failed(RichContent.Pic pic) {
                if (uploadCallback != null) {
                    uploadCallback.onFail();
                }
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }
}
