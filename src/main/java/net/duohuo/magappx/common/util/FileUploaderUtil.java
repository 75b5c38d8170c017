package net.duohuo.magappx.common.util;

import java.io.File;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Uploads files to the server: a multipart POST to API.Circle.uploadPicNew with the file as
 * "file" and the uploader's type ("1" pictures, "2" videos, "3" voice), answered with data {aid, pic_url}.
 */
public class FileUploaderUtil {
    private final String type;

    private FileUploaderUtil(String type) {
        this.type = type;
    }

    /** An uploader of files of type ("1" pictures) for pic. */
    public static FileUploaderUtil getFileUploader(String type, RichContent.Pic pic) {
        return new FileUploaderUtil(type);
    }

    /**
     * Uploads the local file at pic.url. On success pic gets pic_url and aid from the reply and
     * isUpload true, then its callback's sucess; otherwise its failed, with the server's message
     * as customErrorMsg when there is one.
     */
    public void uploadPic(final RichContent.Pic pic) {
        Net.url(API.Circle.uploadPicNew).param("file", new File(pic.url)).param("type", type)
                .showProgress(false).upload(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success() && result.getData() != null) {
                            pic.pic_url = result.getData().getString("pic_url");
                            pic.aid = result.getData().getString("aid");
                            pic.isUpload = true;
                            pic.onUploadSuccess();
                        } else {
                            pic.customErrorMsg = result.msg();
                            pic.onUploadFailed();
                        }
                    }

                    @Override
                    public void onError() {
                        pic.onUploadFailed();
                    }
                });
    }
}
