package net.duohuo.magappx.common.view;

/**
 * Media items of content the user composes. {@link Pic} is one picture on its way to the server.
 */
public class RichContent {

    /**
     * One picture. Before the upload, url is the local file and isUpload is false. The uploader
     * fills in pic_url and aid (the server's id of the stored file), sets isUpload, and reports the
     * outcome through {@link #onUploadSuccess()} or {@link #onUploadFailed()}, which pass it to the
     * callback. The public fields are what fastjson writes out for the picture.
     */
    public static class Pic {
        public String url;
        public String pic_url;
        public String aid;
        public boolean isUpload;
        /** Set by the uploader when a failure has a message of its own. */
        public String customErrorMsg;
        public String time_stamp;
        public String latitude;
        public String longitude;
        /** The caller's own id for this picture. */
        public String key;
        /** Where the picture came from, as the caller counts it (e.g. 1 = camera). */
        public int fromType;

        private transient MediaUploadCallback mediaUploadCallback;

        public void setMediaUploadCallback(MediaUploadCallback mediaUploadCallback) {
            this.mediaUploadCallback = mediaUploadCallback;
        }

        public void onUploadSuccess() {
            if (mediaUploadCallback != null) {
                mediaUploadCallback.sucess(this);
            }
        }

        public void onUploadFailed() {
            if (mediaUploadCallback != null) {
                mediaUploadCallback.failed(this);
            }
        }

        public interface MediaUploadCallback {
            void sucess(Pic pic);

            void failed(Pic pic);
        }
    }
}
