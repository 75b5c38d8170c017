/*
 * An Html.ImageGetter whose icons come only from a disk cache keyed by a StrUtil.md5 of the
 * source. A cached file is scaled to 16dp high with its width kept in proportion. A missing or
 * unreadable file starts a background download and is drawn as nothing for now. The loading set,
 * guarded by fetch's lock, keeps one download per source.
 */
package net.duohuo.magappx.common.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Gives the inline icons (img tags) of HTML titles, 16dp high. An icon is drawn from its copy in
 * the cache folder; one not there yet is fetched for the next showing and takes no room now.
 */
public class IconImageGet implements Html.ImageGetter {
    private static IconImageGet instance;
    /**
     * Sources being downloaded. Each is removed when its download ends either way, so a failed one
     * is tried again the next time it is shown.
     */
    private final Set<String> loading = new HashSet<>();

    public static synchronized IconImageGet instance() {
        if (instance == null) {
            instance = new IconImageGet();
        }
        return instance;
    }

    @Override
    public Drawable getDrawable(String source) {
        Context context = Ioc.getApplicationContext();
        File file = new File(FileUtil.getCacheDir(), "icon_" + StrUtil.md5(String.valueOf(source)));
        // createFromPath gives null for a file it cannot decode, which is then treated like a
        // missing one.
        Drawable drawable = file.exists() ? Drawable.createFromPath(file.getPath()) : null;
        if (drawable == null) {
            fetch(source, file);
            drawable = new ColorDrawable(0);
            // Zero bounds make the image take no width in the text.
            drawable.setBounds(0, 0, 0, 0);
            return drawable;
        }
        int height = IUtil.dip2px(context, 16);
        // Keeps the aspect ratio: a 60×20 icon at 48px high becomes 144px wide. A non-positive
        // intrinsic height falls back to a square.
        int width = drawable.getIntrinsicHeight() > 0 ? height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private synchronized void fetch(final String source, File file) {
        // Only http sources are fetched. add returns false when the source is already downloading,
        // so only one request runs at a time for each source.
        if (source == null || !source.startsWith("http") || !loading.add(source)) {
            return;
        }
        Net.url(source).showProgress(false).download(file.getPath(), new Task<File>() {
            @Override
            public void onResult(File result) {
                loading.remove(source);
            }

            @Override
            public void onError() {
                loading.remove(source);
            }
        });
    }
}
