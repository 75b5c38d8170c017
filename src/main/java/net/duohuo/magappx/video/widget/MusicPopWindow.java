/*
 * Builds a bottom popup of track rows. The "无音乐" row is added at once, and one row is appended for
 * each entry that API.Video.voiceList returns. A tap either reports straight away (no url, or the
 * file is already cached) or downloads into a ".part" file, renames it and then reports. The field
 * selected holds the highlighted index, and mark recolours every row after each change.
 */
package net.duohuo.magappx.video.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.video.util.Config;

/**
 * Background music for a short video: a row of the server's tracks (API.Video.voiceList, rows
 * {name, url}) after "无音乐" at position 0. A chosen track is downloaded once into
 * Config.MUSIC_DIR; the listener then gets its local path and position ("无音乐" gives null, 0).
 */
public class MusicPopWindow extends PopupWindow {
    private final Activity activity;
    private final LinearLayout itemsV;
    private AddOnClickListener addOnClickListener;
    /**
     * Index of the highlighted row; it matches the child index in itemsV because rows are added in
     * position order.
     */
    private int selected;

    public MusicPopWindow(Activity activity, int position) {
        super(LayoutInflater.from(activity).inflate(R.layout.short_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.selected = position;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        itemsV = (LinearLayout) getContentView().findViewById(R.id.items);
        addItem(0, "无音乐", null);
        // At this point only row 0 exists, so a position above 0 is highlighted only when mark
        // runs again after the list arrives.
        mark();
        Net.url(API.Video.voiceList).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONArray list = result.getList();
                // On failure or a missing list, only the no-music row stays.
                if (!result.success() || list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    JSONObject track = list.getJSONObject(i);
                    // The index is shifted by one because row 0 is taken, so the server's first
                    // track becomes position 1.
                    addItem(i + 1, track.getString("name"), track.getString("url"));
                }
                mark();
            }
        });
    }

    private void addItem(final int position, String name, final String url) {
        TextView item = new TextView(activity);
        item.setText(name);
        item.setTextSize(14);
        item.setGravity(Gravity.CENTER);
        int padding = IUtil.dip2px(activity, 14);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(position, url);
            }
        });
        itemsV.addView(item);
    }

    /**
     * A null url belongs to the no-music row, which reports a null path without touching files.
     */
    private void choose(final int position, String url) {
        if (url == null) {
            chosen(position, null);
            return;
        }
        new File(Config.MUSIC_DIR).mkdirs();
        // The cached file is named by the MD5 of the url, so the same url always maps to the same
        // file and a second choice skips the network.
        final File file = new File(Config.MUSIC_DIR, MD5Encoder.encode(url) + ".mp3");
        if (file.exists()) {
            chosen(position, file.getPath());
            return;
        }
        // The download goes to a separate ".part" name, so the exists check above only ever finds
        // finished files.
        final File part = new File(file.getPath() + ".part");
        Net.url(url).download(part.getPath(), new Task<File>() {
            @Override
            public void onResult(File result) {
                part.renameTo(file);
                chosen(position, file.getPath());
            }

            @Override
            public void onError() {
                // On a failed download, the partial file is removed and the listener is not
                // called, so the highlight stays on the previous row.
                part.delete();
            }
        });
    }

    /**
     * Updates the highlight before telling the listener, so both agree on the position.
     */
    private void chosen(int position, String path) {
        selected = position;
        mark();
        if (addOnClickListener != null) {
            addOnClickListener.addOnClickListener(path, position);
        }
    }

    private void mark() {
        for (int i = 0; i < itemsV.getChildCount(); i++) {
            ((TextView) itemsV.getChildAt(i)).setTextColor(ContextCompat.getColor(activity,
                    i == selected ? R.color.short_red : R.color.white));
        }
    }

    public void show(Activity activity) {
        // Anchored to the decor view at the bottom of the activity's window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    /** Told the chosen track's local path (null for none) and position. */
    public interface AddOnClickListener {
        void addOnClickListener(String path, int position);
    }
}
