/*
 * Shows a single banner image, with a top spacing view above it, and opens the first item's link
 * when tapped. The image height follows the banner's style. The constructor inflates the item,
 * hides the title-and-more box and takes the display width as the image width. bindView works out
 * the height from the style, sizes the FrescoImageView and loads the first item's picture, and
 * picClick reads the same first item from getData().
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.BannerItem;

public class BannerDataView extends DataView<BannerItem> {
    @BindView(R.id.pic)
    FrescoImageView frescoImageView;
    TopBlankDataView topBlankDataView;

    private int width;
    private int height;
    public BannerDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.banner_item, null));
        View root = getRootView();
        topBlankDataView = new TopBlankDataView(context,root.findViewById(R.id.top_blank));
        root.findViewById(R.id.title_more_box).setVisibility(View.GONE);
        
        // Width is always the full display width, and the starting height is a quarter of it.
        width = IUtil.getDisplayWidth();
        height = width / 4;
    }

    @Override
    public void bindView(BannerItem bannerItem) {
        // Missing or empty items bind nothing, so the view keeps whatever it showed before.
        if (bannerItem == null || bannerItem.getItems() == null || bannerItem.getItems().isEmpty()) {
            return;
        }
        topBlankDataView.setData(bannerItem.getTop_blank());
        String type = bannerItem.getStyle();
        // Height is a field, so it is reset on every bind: an unknown style, or style 6 with a
        // missing ratio, falls back to a quarter of the width instead of keeping the previous
        // banner's height.
        height = width / 4;
        if("1".equals(type)){
            height = width;
        }else if("2".equals(type)){
            height = width * 3 / 4;
        }else if("3".equals(type)){
            height = width * 9 / 16;
        }else if("4".equals(type)){
            height = width * 1 / 4;
        }else if("5".equals(type)){
            height = width * 1 / 5;
        }else if("6".equals(type)){
            String ratioWidth = bannerItem.getCustom_width_ratio();
            String ratioHeight = bannerItem.getCustom_height_ratio();
            if(!TextUtils.isEmpty(ratioWidth) && !TextUtils.isEmpty(ratioHeight)){
                try {
                    // Ratios are scaled by 100 so that two decimal places survive intValue: for 16
                    // and 9 on a 1080 wide screen, 1080 * 900 / 1600 gives 607. A number that
                    // fails to parse, or a width ratio below 0.01 that truncates to zero and
                    // divides by zero, lands in the catch and uses a quarter of the width.
                    Double wDouble = new Double(ratioWidth) * 100;
                    Double hDouble = new Double(ratioHeight) * 100;
                    height = width * hDouble.intValue() /wDouble.intValue();
                } catch (Exception e) {
                    height = width / 4;
                }
            }
            
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frescoImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        frescoImageView.setLayoutParams(layoutParams);
        frescoImageView.setWidthAndHeight(width,height);
        BannerItem.ItemBean itemBean = bannerItem.getItems().get(0);
        String pic = "";
        if (itemBean != null) {
            pic = itemBean.getPic();
        }
        frescoImageView.loadView(pic, R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void picClick() {
        BannerItem data = getData();
        // Uses the same guard as bindView. Only the first item's link is used, and a null first
        // item passes an empty link to UrlScheme.toUrl.
        if (data == null || data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }
        BannerItem.ItemBean itemBean =  getData().getItems().get(0);
        String link = "";
        if (itemBean != null) {
            link = itemBean.getLink();
        }
        UrlScheme.toUrl(context, link);
    }
}
