/*
 * Built with the activity and the Share to send, then driven one tapped item at a time. sharePlat
 * sends SAVE_PIC to savePic and maps any other type through toPlatform before calling share. share
 * builds a ShareAction: share type 1 sends an image, and any other type sends a web page card.
 * Every SDK result comes back to the one listener field, and each outcome, like a save, ends in a
 * short toast.
 */
package net.duohuo.magappx.common.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * Carries out one share sheet entry for a share: a platform gets the link (type 0) or the picture
 * (type 1) through the share SDK; SAVE_PIC puts the picture into the device's gallery.
 */
public class ShareHelper {
    private final Activity activity;
    private final Share share;

    public ShareHelper(Activity activity, Share share) {
        this.activity = activity;
        this.share = share;
    }

    /**
     * A type that toPlatform does not map returns null and does nothing, with no toast.
     */
    public void sharePlat(ShareItem item) {
        if (item.type == MAG_SHARE.SAVE_PIC) {
            savePic();
            return;
        }
        SHARE_MEDIA platform = toPlatform(item.type);
        if (platform != null) {
            share(platform);
        }
    }

    /**
     * Public, so a caller can also share straight to a known platform and skip the type mapping.
     */
    public void share(SHARE_MEDIA platform) {
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(listener);
        // Only type 1 sends a bare image. Type 0, and any other value, takes the web branch.
        if (share.type == 1) {
            // A bitmap already held in mBitmap wins over pic.
            action.withMedia(share.mBitmap != null ? new UMImage(activity, share.mBitmap) : new UMImage(activity, share.pic));
        } else {
            UMWeb web = new UMWeb(share.url);
            web.setTitle(share.title);
            // An empty description falls back to a fixed prompt text so the card never shows a
            // blank line.
            web.setDescription(TextUtils.isEmpty(share.description) ? "点击查看详情" : share.description);
            // With no pic, the app's own icon drawable is used as the thumbnail.
            web.setThumb(TextUtils.isEmpty(share.pic) ? new UMImage(activity, R.drawable.icon_256x256) : new UMImage(activity, share.pic));
            action.withMedia(web);
        }
        action.share();
    }

    /** The share's bitmap, or else the local picture at pic, into the gallery. */
    private void savePic() {
        Bitmap bitmap = share.mBitmap;
        if (bitmap == null && !TextUtils.isEmpty(share.pic)) {
            // decodeFile reads pic as a local file path. A remote url decodes to null, and the
            // save then reports failure.
            bitmap = BitmapFactory.decodeFile(share.pic);
        }
        // insertImage returns null when it fails. The millisecond timestamp makes each saved
        // picture's title distinct.
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
        showToast(uri != null ? "图片已保存到相册" : "保存失败");
    }

    private static SHARE_MEDIA toPlatform(int type) {
        if (type == MAG_SHARE.WEIXIN) return SHARE_MEDIA.WEIXIN;
        if (type == MAG_SHARE.WEIXIN_CIRCLE) return SHARE_MEDIA.WEIXIN_CIRCLE;
        if (type == MAG_SHARE.QQ) return SHARE_MEDIA.QQ;
        if (type == MAG_SHARE.QZONE) return SHARE_MEDIA.QZONE;
        if (type == MAG_SHARE.SINA) return SHARE_MEDIA.SINA;
        return null;
    }

    private void showToast(String text) {
        Ioc.get(IDialog.class).showToastShort(activity, text);
    }

    /**
     * One listener serves every share started by this helper. onStart does nothing, and each final
     * outcome shows its own toast.
     */
    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享已取消");
        }
    };
}
