package net.duohuo.magappx.common.service.file;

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
}
