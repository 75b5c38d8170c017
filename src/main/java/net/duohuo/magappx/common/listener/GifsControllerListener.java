package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v4.content.ContextCompat;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.magapp.R;

/** Puts a GIF mark over a drawee once its final image turns out to be animated. */
public class GifsControllerListener extends BaseControllerListener<ImageInfo> {
    private final SimpleDraweeView draweeView;
    private final Context context;

    public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
        this.draweeView = draweeView;
        this.context = context;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        // Only an animated image comes with an Animatable.
        draweeView.getHierarchy().setControllerOverlay(anim == null ? null : ContextCompat.getDrawable(context, R.drawable.gif));
    }
}
