package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * The pictures of a post, in its view (a vertical LinearLayout): three to a row in square cells,
 * or in full-width mode one to a row at each picture's own aspect ratio. Outside detail mode at
 * most nine thumbnails show; detail mode shows every picture at its full url. A tap opens the
 * pictures in PhotoPagerActivity at the one tapped, or plays the video whose cover it is.
 */
public class PicBoxDataView extends DataView<List<Pic>> {
    private static final int COLUMNS = 3;
    private int width = IUtil.getDisplayWidth();
    private boolean fullWidth;
    private boolean detailMode;

    public PicBoxDataView(Context context, View view) {
        super(context, view);
    }

    /** The width in px the pictures fill. */
    public void width(int width) {
        this.width = width;
    }

    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void detailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    @Override
    public void bindView(List<Pic> pics) {
        LinearLayout box = (LinearLayout) getRootView();
        box.removeAllViews();
        int count = pics == null ? 0 : detailMode ? pics.size() : Math.min(pics.size(), 9);
        box.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        int gap = IUtil.dip2px(context, 4);
        int cell = (width - gap * (COLUMNS - 1)) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            Pic pic = pics.get(i);
            int w = fullWidth ? width : cell;
            int h = fullWidth && pic.getWidth() > 0 ? w * pic.getHeight() / pic.getWidth() : w;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            if (fullWidth || i % COLUMNS == 0) {
                row = new LinearLayout(context);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                box.addView(row, rowParams);
            } else {
                params.leftMargin = gap;
            }
            FrescoImageView picV = new FrescoImageView(context);
            picV.setWidthAndHeight(w, h);
            picV.loadView(detailMode || TextUtils.isEmpty(pic.getTburl()) ? pic.getUrl() : pic.getTburl(), R.color.image_def);
            final int index = i;
            picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(index);
                }
            });
            row.addView(picV, params);
        }
    }

    private void open(int index) {
        List<Pic> pics = getData();
        Pic pic = pics.get(index);
        if (!TextUtils.isEmpty(pic.getVideoThumbnail())) {
            UrlScheme.toUrl(context, UrlScheme.appcode + "://fullScreen?videoPath=" + Uri.encode(pic.getVideoThumbnail())
                    + "&picPath=" + Uri.encode(pic.getUrl() == null ? "" : pic.getUrl()));
            return;
        }
        String[] urls = new String[pics.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = pics.get(i).getUrl();
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
}
