package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Intents that open a local file in another app, through the app's FileProvider (authority
 * "net.duohuo.magapp.rwcyh.fileprovider", as PicUpload uses it) with read access granted.
 */
public class OpenFileUtil {
    private static final String AUTHORITY = "net.duohuo.magapp.rwcyh.fileprovider";

    /** Views the file as the MIME type of its extension (any type when unknown). */
    public static Intent openFile(Context context, String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString()).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return view(context, path, type == null ? "*/*" : type);
    }

    /** Views the file as any type, so the user picks the app. */
    public static Intent getAllIntent(Context context, String path) {
        return view(context, path, "*/*");
    }

    private static Intent view(Context context, String path, String type) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
