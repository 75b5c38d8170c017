/*
 * Renders one merchant entry from an AllMerchantBean into an inflated row, and opens the
 * merchant's home page when the row is tapped. The row shows an avatar, the name, an optional
 * description, colored tag chips, the address, a like count and a distance. The constructor
 * inflates the layout and takes a snapshot of the bound colors. bindView fills every view from the
 * bean and can be called again on the same instance, and merchantLayoutClick reads the bean back
 * through getData().
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView extends DataView<AllMerchantBean> {

    @BindView(R.id.businessHead)
    FrescoImageView businessHeadV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.address)
    TextView addressV;
    @BindView(R.id.distance)
    TextView distanceV;
    @BindView(R.id.like)
    TextView likeV;

    @BindColor(R.color.pink)
    int pink;
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.cyan)
    int cyan;
    @BindColor(R.color.violet_stop_car)
    int violet_stop_car;

    /**
     * Index 0 here and in tagTextColors is the fallback style for a tag with no color; bindView
     * reads only index 0.
     */
    int[] tagBorders = {R.drawable.btn_round_pink_border,R.drawable.bg_round_green_border,R.drawable.btn_round_cyan_border,R.drawable.btn_round_purple_border};
    int[] tagTextColors;

    public AllMerchantDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.all_merchant_layout, null));
        // Copies the bound color ints at this moment, so the color fields must already be filled
        // by setView; later changes to those fields do not reach this array.
        tagTextColors = new int[]{pink,green,cyan,violet_stop_car};
    }

    @Override
    public void bindView(AllMerchantBean data) {
        businessHeadV.loadView(data.getHead(), R.color.image_def);
        businessHeadV.asCircle(IUtil.dip2px(context, 5));
        titleV.setText(data.getName());
        if (!TextUtils.isEmpty(data.getDes())) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(data.getDes());
        } else {
            desV.setVisibility(View.GONE);
        }
        // Cleared first so that chips from an earlier bindView call on this view do not pile up.
        topicFlowLayoutV.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
                AllMerchantBean.Tags tags = data.getTags().get(i);
                textView.setText(tags.getName());
                //获取TextView的背景
                GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
                if (!TextUtils.isEmpty(tags.getColor())) {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on anything else; the stroke width 2 is in pixels,
                    // not dp.
                    gradientDrawable.setStroke(2, Color.parseColor(tags.getColor())); // 边框宽度和颜色
                    textView.setTextColor(Color.parseColor(tags.getColor()));
                }else {
                    // With no color the chip gets the pink border drawable and pink text, which
                    // replaces the background that was just mutated.
                    textView.setBackgroundResource(tagBorders[0]);
                    textView.setTextColor(tagTextColors[0]);
                }
                topicFlowLayoutV.addView(textView);
            }
        }
        addressV.setText(data.getShopAddress());
        // For example, a click count of 12 is shown as "12喜欢".
        likeV.setText(data.getClick() + "喜欢");
        distanceV.setText(data.getDistance());
        distanceV.setVisibility(TextUtils.isEmpty(data.getDistance()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.merchantLayout)
    public void merchantLayoutClick() {
        // Navigation happens only when the bean carries an openBusinessHome value; otherwise the
        // tap does nothing.
        if (getData().getOpenBusinessHome() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).openBusinessHome(getData().getOpenBusinessHome()).go();
        }
    }

}
