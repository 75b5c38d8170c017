package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * A Fresco image view (Fresco must be initialized first, as the Application does). Each load shows
 * the given resource (a drawable or a colour) as placeholder and on failure, plays animated images
 * such as GIFs, decodes at the size set by {@link #setWidthAndHeight} when there is one, and
 * reports to the listener set by {@link #setControllerListener}. Rounding set on the view stays for
 * later loads.
 */
public class FrescoImageView extends SimpleDraweeView {
    private int width;
    private int height;
    private ControllerListener<? super ImageInfo> controllerListener;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads url; a null or empty url shows just the placeholder. */
    public void loadView(String url, int placeholderId) {
        load(TextUtils.isEmpty(url) ? null : Uri.parse(url), placeholderId);
    }

    /** Loads url, as a circle when circle is true. */
    public void loadView(String url, int placeholderId, boolean circle) {
        if (circle) {
            asCircle();
        }
        loadView(url, placeholderId);
    }

    /** Loads url as a circle, with a 1dp white ring when border is true. */
    public void loadCircleView(String url, int placeholderId, boolean border) {
        if (border) {
            setCircle(0xFFFFFFFF);
        } else {
            asCircle();
        }
        loadView(url, placeholderId);
    }

    /** Loads the image file at path. */
    public void loadLocalImage(String path, int placeholderId) {
        load(Uri.fromFile(new File(path)), placeholderId);
    }

    /** The size images are decoded to (in px), for the loads that follow. */
    public void setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Rounds the image to a circle, keeping any border already set. */
    public void asCircle() {
        RoundingParams params = getHierarchy().getRoundingParams();
        getHierarchy().setRoundingParams((params == null ? new RoundingParams() : params).setRoundAsCircle(true));
    }

    /** Rounds the image's corners with the given radius in px. */
    public void asCircle(int radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    /** Rounds the image to a circle with a 1dp ring of borderColor. */
    public void setCircle(int borderColor) {
        getHierarchy().setRoundingParams(RoundingParams.asCircle()
                .setBorder(borderColor, getResources().getDisplayMetrics().density));
    }

    public void setControllerListener(ControllerListener<? super ImageInfo> controllerListener) {
        this.controllerListener = controllerListener;
    }

    private void load(Uri uri, int placeholderId) {
        getHierarchy().setPlaceholderImage(placeholderId);
        getHierarchy().setFailureImage(placeholderId);
        ImageRequestBuilder request = null;
        if (uri != null) {
            request = ImageRequestBuilder.newBuilderWithSource(uri);
            if (width > 0 && height > 0) {
                request.setResizeOptions(new ResizeOptions(width, height));
            }
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request == null ? null : request.build())
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .build());
    }
}
