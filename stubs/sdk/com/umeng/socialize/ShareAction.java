// Stand-in for the Umeng share SDK (not served on Maven Central): a share that goes nowhere and
// is reported as done, as for a user who completes it.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /** The shares made, oldest first, as "PLATFORM url" (a picture share: "PLATFORM picture"). */
    public static final List<String> SHARED = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String what = "picture";

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        what = web.url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Records the share, then calls onStart and onResult on the listener. */
    public void share() {
        SHARED.add(platform + " " + what);
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
