/*
 * Builds a share card from the extras and shares a picture of it when a platform entry is tapped.
 * onCreate fills the card's views, draws the QR code of linkUrl and adds one entry for each
 * platform of a ShareConfig. share parses mShareStr for the texts and attaches a bitmap drawn from
 * cardV at that moment. It then hands both to ShareHelper for the chosen platform.
 */
package net.duohuo.magappx.common.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * A share card that a page asks for: a head picture ("topicHeadBgUrl"), the "tips" and "des"
 * texts and a QR code of "linkUrl", titled "naviTitle"; below it the platforms (and saving the
 * picture), which share the card as a picture. "mShareStr" is the page's share (JSON of a Share),
 * whose texts go with the picture.
 */
public class JsCallNativeShareCardActivity extends MagBaseActivity {
    /**
     * The card's box, which share draws into a bitmap, so it must be laid out before a tap can
     * share.
     */
    private View cardV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_call_native_share_card_activity);
        String naviTitle = getIntent().getStringExtra("naviTitle");
        setTitle(TextUtils.isEmpty(naviTitle) ? "分享" : naviTitle);
        cardV = findViewById(R.id.share_card_box);
        ((FrescoImageView) findViewById(R.id.pic)).loadView(getIntent().getStringExtra("topicHeadBgUrl"), R.color.image_def);
        ((TextView) findViewById(R.id.tips)).setText(getIntent().getStringExtra("tips"));
        ((TextView) findViewById(R.id.des)).setText(getIntent().getStringExtra("des"));
        ((TextView) findViewById(R.id.fromApp)).setText("长按识别二维码，来「" + getString(com.umeng.R.string.app_name) + "」看看");
        String linkUrl = getIntent().getStringExtra("linkUrl");
        // Without a linkUrl the QR view keeps whatever the layout gives it. The size passed is
        // 96dp converted to pixels.
        if (!TextUtils.isEmpty(linkUrl)) {
            ((ImageView) findViewById(R.id.qrcode)).setImageBitmap(EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this, 96), null));
        }
        LinearLayout platsV = (LinearLayout) findViewById(R.id.plats);
        // Save-picture comes first, then the platforms of ShareConfig.platsExcludeLetter in the
        // order given.
        ShareConfig config = ShareConfig.newBuilder(this).appendPlatItem(MAG_SHARE.SAVE_PIC).appendPlatItems(ShareConfig.platsExcludeLetter).build();
        for (final ShareItem item : config.getPlatItems()) {
            View entry = LayoutInflater.from(this).inflate(R.layout.share_popwindow_item, platsV, false);
            ((ImageView) entry.findViewById(R.id.icon)).setImageResource(MAG_SHARE.getResIdFromType(item));
            ((TextView) entry.findViewById(R.id.des)).setText(MAG_SHARE.getNameFromType(item));
            IUtil.touchAlpha(entry);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap draws the card again, so a head picture that loaded late is
                    // included in the shared image.
                    share(item);
                }
            });
            platsV.addView(entry);
        }
    }

    private void share(ShareItem item) {
        // A missing, null or unparseable mShareStr yields a blank Share, so the picture can still
        // be sent without texts.
        Share share = null;
        try {
            share = JSON.parseObject(getIntent().getStringExtra("mShareStr"), Share.class);
        } catch (RuntimeException e) {
            // not a share: the picture goes alone
        }
        if (share == null) {
            share = new Share();
        }
        // Overrides whatever type the page sent, so the page's share always goes out with the card
        // picture attached.
        share.type = 1;
        share.mBitmap = drawCard();
        // Before the first layout drawCard has nothing to draw, so the tap is refused with a toast
        // rather than sharing an empty picture.
        if (share.mBitmap == null) {
            showToast("卡片还未生成，请稍候");
            return;
        }
        new ShareHelper(this, share).sharePlat(item);
    }

    /** The card drawn on white, or null before it is laid out. */
    private Bitmap drawCard() {
        // Bitmap.createBitmap throws on a zero width or height, which is what the view reports
        // before layout.
        if (cardV.getWidth() == 0 || cardV.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(cardV.getWidth(), cardV.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap starts transparent. Filling it white first keeps see-through parts of
        // the card white in the shared picture.
        canvas.drawColor(Color.WHITE);
        cardV.draw(canvas);
        return bitmap;
    }
}
