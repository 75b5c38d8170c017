// Stand-in for the Qiniu short-video SDK (not served on Maven Central): a still from the camera.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class PLVideoFrame {
    private final byte[] jpeg;
    private final int rotation;

    PLVideoFrame(byte[] jpeg, int rotation) {
        this.jpeg = jpeg;
        this.rotation = rotation;
    }

    /** The frame upright. */
    public Bitmap toBitmap() {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
