package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The thumbnail of a video the user attached, with its upload progress over it ("35%") until the
 * upload is done.
 */
public class VideoUploadView extends FrameLayout {
    private final ImageView thumbnailV;
    private final TextView progressV;

    public VideoUploadView(Context context) {
        this(context, null);
    }

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbnailV = new ImageView(context);
        thumbnailV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnailV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressV = new TextView(context);
        progressV.setTextColor(Color.WHITE);
        progressV.setGravity(Gravity.CENTER);
        progressV.setBackgroundColor(0x80000000);
        progressV.setVisibility(GONE);
        addView(progressV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows a frame of the local video file at path. */
    public void setVideo(String path) {
        thumbnailV.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
    }

    /** The upload progress in percent; from 100 on it is hidden. */
    public void setProgress(int percent) {
        progressV.setText(percent + "%");
        progressV.setVisibility(percent < 100 ? VISIBLE : GONE);
    }
}
