package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * Head of a forum's detail page, shown as {@link ShowInfoDataView} shows a show circle's (set with a
 * ThreadInfoModel), and put at the top of the page's thread_box (a ViewGroup in root).
 */
public class ThreadInfoTopView extends ShowInfoDataView {

    public ThreadInfoTopView(Activity activity, View root, int type, Share share) {
        super(activity, type, share);
        ((ViewGroup) root.findViewById(R.id.thread_box)).addView(getRootView(), 0);
    }
}
