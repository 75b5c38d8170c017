package net.duohuo.magappx.common.util;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Loads icons of varying width (level, medal, member-group icons, captcha) into a view of fixed
 * height: once the image is in, the view takes its aspect ratio, so a WRAP_CONTENT width follows
 * the image.
 */
public class FrescoResizeUtil {
    /** Loads url into view (nothing for a null or empty url) and sizes the view to the image. */
    public static void loadPic(final SimpleDraweeView view, String url) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable anim) {
                        if (info != null && info.getHeight() > 0) {
                            view.setAspectRatio((float) info.getWidth() / info.getHeight());
                        }
                    }
                })
                .build());
    }
}
