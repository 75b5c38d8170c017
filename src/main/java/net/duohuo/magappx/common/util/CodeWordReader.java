package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.WordOfCommandPopwindow;

/**
 * Reads a copied share code word each time the app comes to the front (its first screen starts
 * while none was started): the server discerns the clipboard's text (discernCodeWord), and what
 * it stands for shows as its card ({@link WordOfCommandPopwindow}, which empties the clipboard).
 */
public class CodeWordReader implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(final Activity activity) {
        if (started++ > 0) {
            return;
        }
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Net.url(API.Common.discernCodeWord).param("code_word", text.toString()).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success() && !activity.isFinishing()) {
                    new WordOfCommandPopwindow(activity, result.getData()).show(activity);
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
