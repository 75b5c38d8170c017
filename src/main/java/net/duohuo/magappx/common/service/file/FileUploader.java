package net.duohuo.magappx.common.service.file;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

/**
 * The app's uploader of pictures (one shared instance, from Ioc): a picture goes to the server as
 * {@link FileUploaderUtil} sends it, and the picture's callback hears how it went.
 */
public class FileUploader {

    /** Uploads the local file at pic.url; see {@link FileUploaderUtil#uploadPic}. */
    public void uploadPic(RichContent.Pic pic) {
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    /** Hears how uploading several pictures went. */
    public interface PicsCallback {
        /** All are uploaded: their aids, joined by commas. */
        void done(String aids);

        /** One failed, and those after it were not tried: the server's message, if it gave one. */
        void failed(String msg);
    }

    /** Uploads the local pictures one after another, then hands on their aids. */
    public void uploadPics(List<String> paths, PicsCallback callback) {
        uploadPics(paths, new ArrayList<String>(), callback);
    }

    private void uploadPics(final List<String> paths, final List<String> aids, final PicsCallback callback) {
        if (aids.size() == paths.size()) {
            callback.done(TextUtils.join(",", aids));
            return;
        }
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = paths.get(aids.size());
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                aids.add(pic.aid);
                uploadPics(paths, aids, callback);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                callback.failed(pic.customErrorMsg);
            }
        });
        uploadPic(pic);
    }
}
