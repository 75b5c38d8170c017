package net.duohuo.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {

    /** Whether the file's content starts with the GIF signature "GIF8". */
    public static boolean isGifFile(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && "GIF8".equals(new String(head, "US-ASCII"));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The picture's EXIF "date" (as the camera wrote it) and "latitude" / "longitude" (decimal
     * degrees, as text); a value the file lacks is left out, so a picture without EXIF gives an
     * empty object.
     */
    public static JSONObject getPhotoInfo(String path) {
        JSONObject info = new JSONObject();
        try {
            ExifInterface exif = new ExifInterface(path);
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (date != null) {
                info.put("date", date);
            }
            float[] latLong = new float[2];
            if (exif.getLatLong(latLong)) {
                info.put("latitude", String.valueOf(latLong[0]));
                info.put("longitude", String.valueOf(latLong[1]));
            }
        } catch (IOException e) {
            // unreadable: no info
        }
        return info;
    }

    /**
     * Decodes the picture, subsampled by a power of two so that it is no smaller than width ×
     * height where it can be; null when the file can't be decoded.
     */
    public static Bitmap getLocalImage(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Shrinks the picture at path (as {@link #getLocalImage}) and writes it back to the same file
     * as a JPEG of the given quality (0 to 100). An undecodable file is left as it is.
     */
    public static File onPhotoZoom(String path, int width, int height, int quality) {
        File file = new File(path);
        Bitmap bitmap = getLocalImage(file, width, height);
        if (bitmap != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                // the file keeps whatever was written
            }
        }
        return file;
    }

    /** A small thumbnail of the video at path, or null. */
    public static Bitmap getVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
