// Stand-in for the Umeng share SDK (not served on Maven Central): a share thumbnail (from a
// drawable or a URL); the stand-in share does not send it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String url) {
    }
}
