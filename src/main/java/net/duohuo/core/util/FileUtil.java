package net.duohuo.core.util;

import android.content.Context;
import android.os.Environment;

import net.duohuo.core.ioc.Ioc;

import java.io.File;

public class FileUtil {

    /** The app's external cache folder, or its internal one when external storage isn't there. */
    public static File getCacheDir() {
        Context context = Ioc.getApplicationContext();
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** A video folder on external storage, e.g. "/.MagVideo/". */
    public static File getDirVideo(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /** Deletes the file or folder at path, as {@link #deleteDir(File)}. */
    public static void deleteFile(String path) {
        deleteDir(new File(path));
    }
}
