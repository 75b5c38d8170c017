package net.duohuo.magappx.common.util;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;

/** The rounded corners of pictures in lists. */
public class PicSetUitl {
    /** Corners of a post's pictures: 4dp. */
    public static void picWithRadius(FrescoImageView picV) {
        picV.asCircle(IUtil.dip2px(picV.getContext(), 4));
    }

    /** Corners of the pictures of a page block (four palaces and the like): 6dp. */
    public static void assemblyPicWithRadius(FrescoImageView picV) {
        picV.asCircle(IUtil.dip2px(picV.getContext(), 6));
    }
}
