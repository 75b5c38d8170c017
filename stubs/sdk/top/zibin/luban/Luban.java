// Stand-in for the Luban image compressor (top.zibin, not served on Maven Central): shrinks an
// image with Android's BitmapFactory (power-of-two sampling) and re-encodes it as JPEG.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    /** Images are sampled down until their longer side is at most this many pixels. */
    private static final int MAX_SIDE = 1280;
    private String path;
    private int ignoreByKb;
    private int quality = 60;
    private File targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        targetDir = context.getCacheDir();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    /** Files of at most this many KB are handed back uncompressed. */
    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    /** JPEG quality, 0 to 100. */
    public Luban setCompressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = new File(dir);
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Compresses on the calling thread: onStart, then onSuccess with the new file in the target
     * dir (or the original when the filter declines it or it is small enough), or onError.
     */
    public void launch() {
        listener.onStart();
        File source = new File(path);
        if ((filter != null && !filter.apply(path)) || source.length() <= ignoreByKb * 1024L) {
            listener.onSuccess(source);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            listener.onError(new IOException("Not an image: " + path));
            return;
        }
        targetDir.mkdirs();
        File out = new File(targetDir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            listener.onError(e);
            return;
        } finally {
            bitmap.recycle();
        }
        listener.onSuccess(out);
    }
}
