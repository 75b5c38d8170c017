package net.duohuo.magappx.common.model;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.ShareItem;

/**
 * The entries of a share sheet, as ShareItem types: the platforms, a private letter in the app's
 * chat and saving the picture; each with its name and icon.
 */
public class MAG_SHARE {
    public static final int WEIXIN = 1;
    public static final int WEIXIN_CIRCLE = 2;
    public static final int QQ = 3;
    public static final int QZONE = 4;
    public static final int SINA = 5;
    public static final int LETTER = 6;
    public static final int SAVE_PIC = 7;

    private static final String[] NAMES = {"", "微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博", "私信", "保存图片"};
    private static final int[] ICONS = {0, R.drawable.share_icon_wx, R.drawable.share_icon_circle, R.drawable.share_icon_qq,
            R.drawable.share_icon_qzone, R.drawable.share_icon_sina, R.drawable.share_icon_letter,
            R.drawable.share_icon_save_pic};

    public static String getNameFromType(ShareItem item) {
        return NAMES[item.type];
    }

    public static int getResIdFromType(ShareItem item) {
        return ICONS[item.type];
    }
}
