/*
 * Shows a share card for a column or its content, built from a JSON string passed in as an extra:
 * cover image, title, description, a type icon, an app download line and a QR code for the shared
 * link. Once the card box has been laid out, its size is recorded. Tapping a platform in the
 * horizontal list then draws the card box into a bitmap through getScreen and hands it to
 * ShareHelper as an image share. If the extra does not parse, onCreate stops right after setting
 * the title, so the card stays empty and the platform list is never filled.
 */
package net.duohuo.magappx.specialcolumn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

@SchemeName("columnShare")
public class ColumnShareActivity extends MagBaseActivity {

    /**
     * Raw JSON text for the card; the keys read from it are pic_url, title, des, type and qr_link.
     */
    @Extra
    String sharedata;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.qrcode)
    ImageView qrcodeV;
    @BindString(com.umeng.R.string.app_name)
    String appName;
    @BindView(R.id.fromApp)
    TextView fromAppV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;
    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(R.id.type_icon)
    ImageView typeIconV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    /**
     * Upper bound in pixels on the shared bitmap's height; taller captures are scaled down to it
     * with the aspect ratio kept.
     */
    private int maxHeight = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_share);
        setTitle("分享");
        JSONObject data = SafeJsonUtil.parseJSONObject(sharedata);
        // A null parse result skips all later setup, including the platform list and the layout
        // listener that records the card size.
        if (data == null) return;
        picV.loadView(data.getString("pic_url"), R.color.image_def);
        titleV.setText(data.getString("title"));
        desV.setText(data.getString("des"));
        String type = data.getString("type");
        // A missing type maps to an empty string so the switch does not throw on null; unknown
        // values leave the icon as the layout sets it.
        switch (type == null ? "" : type) {
            case "content_audio":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_audio);
                break;
            case "content_video":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_video);
                break;
            case "content_image":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_imagetext);
                break;
            case "column":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_column);
                break;
        }
        fromAppV.setText("下载 「" + appName + "」APP");
        // The QR image is requested at 96 dp converted to pixels for this screen's density.
        Bitmap qrBitmap = EncodingHandler.createQRImage(data.getString("qr_link"), IUtil.dip2px(this, 96),null);
        qrcodeV.setImageBitmap(qrBitmap);
        initAdapter();
        // The card's size is unknown until the first layout pass; the listener records it once and
        // then removes itself, so later layouts do not overwrite it.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });
    }

    public void initAdapter() {
        // The platform list is the save-picture item followed by the platsExcludeLetter items, in
        // that order.
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity()).appendPlatItem(MAG_SHARE.SAVE_PIC).appendPlatItems(ShareConfig.platsExcludeLetter).build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(layoutManager);
        RecyclerCommonAdapter<ShareItem> shareAdapter = new RecyclerCommonAdapter<ShareItem>(getActivity(), R.layout.item_dynamic_popup, shareConfig.getPlatItems()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem item, int position) {
                holder.setText(R.id.des, MAG_SHARE.getNameFromType(item));
                holder.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(item));
                // Tags the row with its item so the click listener can read it back from the view
                // holder instead of looking it up by position.
                holder.itemView.setTag(item);
                IUtil.touchAlpha(holder.itemView);
            }
        };
        shareplatRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View parent, RecyclerView.ViewHolder viewHolder, int position) {

                ShareItem item = (ShareItem) viewHolder.itemView.getTag();
                Share share = new Share();
                // Captures the card at tap time, so the image shows what is drawn now; getScreen
                // returns null if no size has been recorded.
                share.mBitmap = getScreen();
                // share the rendered card as an image
                share.type = 1;
                ShareHelper helper = new ShareHelper(getActivity(), share);
                helper.sharePlat(item);
            }

            @Override
            public boolean onItemLongClick(View parent, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /**
     * Card box size in pixels, set by the layout listener in onCreate; both stay 0 until that pass
     * runs.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Renders the card box onto a white ARGB_8888 bitmap of the recorded size, or returns null
     * while either dimension is 0. Example: a 1080 x 5000 capture exceeds maxHeight 4000, so scale
     * is 0.8 and the result is 864 x 4000, with the full-size bitmap recycled.
     */
    public Bitmap getScreen() {
        // Height falls back to the live view height if the listener has not run yet; width has no
        // such fallback, so a zero width still yields null.
        if (imageHeight == 0) {
            imageHeight = shareCardBoxV.getHeight();
        }
        if (imageHeight == 0 || imageWidth == 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas white first so transparent parts of the card come out white rather than
        // transparent in the image.
        canvas.drawColor(Color.WHITE);
        shareCardBoxV.draw(canvas);
        if (bitmap != null && bitmap.getHeight() > maxHeight) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scale = maxHeight / (float) h;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
                    true);
            // The unscaled bitmap is freed as soon as the scaled copy exists, since only the copy
            // is returned.
            bitmap.recycle();
            return bitmap2;
        }
        return bitmap;

    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        finish();
    }
}
