// Stand-in for the Umeng share SDK (not served on Maven Central): a share thumbnail or a shared
// picture (from a drawable, a URL or a bitmap); the stand-in share does not send it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
