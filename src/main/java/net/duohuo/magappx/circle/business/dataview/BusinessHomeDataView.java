/*
 * Binds a merchant's home page from one JSON object: bindView fills each section and hides the
 * ones with no data. The like and follow actions run only after login, post to the server and
 * write the reply into the data object that was held when the tap came. They redraw only while
 * that same object is still shown. The other tap handlers open related pages through
 * UrlSchemeProxy, a dial screen or a chat. bindTags is static so any FlowLayout can be filled with
 * the same chips.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A merchant's home page (layout business_home_view), from the merchant home call's data:
 * <pre>
 * {"user_id", "circle_id" (the merchant's circle, followed by the follow button), "name", "pic"
 *  (cover), "level_pic", "is_like", "click" (likes), "shop_time", "coupons": [{"title"}], "pics":
 *  [url, ...] (photos), "phone", "title" and "content" (introduction), "shop_count" (stores),
 *  "is_attention", "tags": [{"name", "color"}], "detail_url" (a page shown at the bottom),
 *  "shop": {"pic", "name", "score" (0-5), "starting_price", "distribution_price", "coupon",
 *  "promotion", "pay" (which labels show), "link"} (its ordering shop, if any)}
 * </pre>
 * Liking and following need a login; the other entries open the merchant's coupons, circles,
 * photos, stores, a call, or a chat with the merchant.
 */
public class BusinessHomeDataView extends DataView<JSONObject> {
    /** Likes or unlikes a merchant (user_id); the reply's data carries "is_like" and "click". */
    public static final String LIKE_URL = API.basePre + "mag/user/v1/Merchant/businessLike";
    /**
     * The photo row shows at most this many thumbnails, and its width is split into this many
     * squares.
     */
    private static final int MAX_PICS = 4;

    @BindView(R.id.layout)
    ViewGroup layoutV;
    @BindView(R.id.webView)
    WebView bottomWebView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.leav)
    FrescoImageView leavPic;
    @BindView(R.id.like_pic)
    ImageView likePic;
    @BindView(R.id.click_count)
    TextView clickCount;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.shop_count)
    TextView shopCount;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.shop_circle)
    View shopCircle;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.scrollView)
    View scrollView;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.business_shop)
    View businessShopV;
    @BindView(R.id.shop_img)
    FrescoImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.score)
    TextView scoreV;
    @BindView(R.id.starting_price)
    TextView startingPrice;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.discount)
    View discountView;
    @BindView(R.id.shop_view)
    ViewGroup shopView;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    /**
     * Five star images, filled from the left up to the score.
     */
    @BindViews({R.id.score_img1, R.id.score_img2, R.id.score_img3, R.id.score_img4, R.id.score_img5})
    ImageView[] scoreImgs;
    /**
     * Kept in the same order as labelKeys in bindView, which pairs them by index.
     */
    @BindViews({R.id.coupon, R.id.promotion, R.id.pay})
    TextView[] labels;

    public BusinessHomeDataView(Context context) {
        super(context);
        // Inflated once here; each bindView call refills these views for new data.
        setView(View.inflate(context, R.layout.business_home_view, null));
    }

    @Override
    public void bindView(JSONObject data) {
        // Undoes the hiding done by the host activity until data arrives.
        layoutV.setVisibility(View.VISIBLE);
        picV.loadView(SafeJsonUtil.getString(data, "pic"), R.color.image_def);
        storeName.setText(SafeJsonUtil.getString(data, "name"));
        String level = SafeJsonUtil.getString(data, "level_pic");
        // The level badge is hidden when there is no picture; the load still runs either way.
        leavPic.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
        leavPic.loadView(level, R.color.image_def);
        // showLike and showAttention read getData() rather than the argument, so the like and
        // follow callbacks can reuse them after changing that object.
        showLike();
        shopTime.setText("营业时间：" + SafeJsonUtil.getString(data, "shop_time"));

        JSONArray coupons = SafeJsonUtil.getJSONArray(data, "coupons");
        // The coupon section is hidden when there are none; its rows are rebuilt on every bind,
        // each a red TextView with 4 dp of vertical padding.
        youhuiView.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        youhuiCardView.removeAllViews();
        for (int i = 0; i < coupons.size(); i++) {
            TextView couponV = new TextView(context);
            couponV.setText(SafeJsonUtil.getString(coupons.getJSONObject(i), "title"));
            couponV.setTextColor(ContextCompat.getColor(context, R.color.red));
            couponV.setPadding(0, IUtil.dip2px(context, 4), 0, IUtil.dip2px(context, 4));
            youhuiCardView.addView(couponV);
        }

        JSONArray pics = SafeJsonUtil.getJSONArray(data, "pics");
        pivView.removeAllViews();
        // The screen width less 24 dp and three 6 dp gaps, split four ways: at 1080 px and 3 px
        // per dp that is (1080 - 126) / 4 = 238 px per square.
        int size = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 24 + 6 * (MAX_PICS - 1))) / MAX_PICS;
        // Photos beyond the fourth are not shown.
        for (int i = 0; i < pics.size() && i < MAX_PICS; i++) {
            FrescoImageView thumbV = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // 6 dp between thumbnails, none before the first.
            params.leftMargin = i == 0 ? 0 : IUtil.dip2px(context, 6);
            thumbV.setWidthAndHeight(size, size);
            thumbV.loadView(pics.getString(i), R.color.image_def);
            pivView.addView(thumbV, params);
        }
        pivView.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        // Without photos the error view takes the row's place.
        errorView.setVisibility(pics.isEmpty() ? View.VISIBLE : View.GONE);

        phoneTextView.setText(SafeJsonUtil.getString(data, "phone"));
        titleText.setText(SafeJsonUtil.getString(data, "title"));
        contentV.setText(SafeJsonUtil.getString(data, "content"));
        shopCount.setText("共" + SafeJsonUtil.getInteger(data, "shop_count") + "家门店");
        showAttention();
        bindTags(topicFlowLayoutV, SafeJsonUtil.getJSONArray(data, "tags"));

        String detailUrl = SafeJsonUtil.getString(data, "detail_url");
        bottomWebView.setVisibility(TextUtils.isEmpty(detailUrl) ? View.GONE : View.VISIBLE);
        // With no detail_url the web view is hidden and nothing is loaded.
        if (!TextUtils.isEmpty(detailUrl)) {
            bottomWebView.loadUrl(detailUrl);
        }

        JSONObject shop = SafeJsonUtil.getJSONObject(data, "shop");
        // With no shop the section is hidden, though its fields below are still filled from the
        // empty object.
        shopView.setVisibility(shop.isEmpty() ? View.GONE : View.VISIBLE);
        shopImg.loadView(SafeJsonUtil.getString(shop, "pic"), R.color.image_def);
        shopName.setText(SafeJsonUtil.getString(shop, "name"));
        int score = SafeJsonUtil.getInteger(shop, "score");
        scoreV.setText(score + "分");
        for (int i = 0; i < scoreImgs.length; i++) {
            // A score of 3 fills the first three stars and leaves two empty; a score above 5 fills
            // all five and one below 1 fills none.
            scoreImgs[i].setImageResource(i < score ? R.drawable.business_score_star_f : R.drawable.business_score_star_n);
        }
        startingPrice.setText("起送 ￥" + SafeJsonUtil.getString(shop, "starting_price"));
        distributionPrice.setText("配送 ￥" + SafeJsonUtil.getString(shop, "distribution_price"));
        String[] labelKeys = {"coupon", "promotion", "pay"};
        boolean anyLabel = false;
        for (int i = 0; i < labels.length; i++) {
            boolean shown = SafeJsonUtil.getBoolean(shop, labelKeys[i]);
            labels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            // The discount row shows only when at least one of the three labels is shown.
            anyLabel |= shown;
        }
        discountView.setVisibility(anyLabel ? View.VISIBLE : View.GONE);
    }

    /** Fills layout with a chip (layout text_merchant) per tag, in the tag's colour when it has one. */
    public static void bindTags(FlowLayout layout, JSONArray tags) {
        // Cleared first so a repeat call replaces the chips rather than adding to them.
        layout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(layout.getContext()).inflate(R.layout.text_merchant, null);
            textView.setText(SafeJsonUtil.getString(tags.getJSONObject(i), "name"));
            String color = SafeJsonUtil.getString(tags.getJSONObject(i), "color");
            if (!TextUtils.isEmpty(color)) {
                ((GradientDrawable) textView.getBackground().mutate()).setStroke(2, Color.parseColor(color));
                textView.setTextColor(Color.parseColor(color));
            }
            layout.addView(textView);
        }
        // With no tags the whole layout is hidden.
        layout.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showLike() {
        // The filled or empty praise icon follows "is_like", and the count comes from "click".
        likePic.setImageResource(SafeJsonUtil.getBoolean(getData(), "is_like") ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        clickCount.setText(SafeJsonUtil.getInteger(getData(), "click") + "人喜欢");
    }

    private void showAttention() {
        boolean attention = SafeJsonUtil.getBoolean(getData(), "is_attention");
        attentionTextV.setText(attention ? "已关注" : "关注");
        attentionImg.setImageResource(attention ? R.drawable.shape_rectange_attention : R.drawable.shape_rectange_unattention);
    }

    private String userId() {
        return SafeJsonUtil.getString(getData(), "user_id");
    }

    /** Opens the cover picture full screen. */
    @OnClick(R.id.pic)
    public void clickPic() {
        // Does nothing until data has been bound.
        if (getData() == null) {
            return;
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The viewer gets a one-picture array, opened at its only index.
        intent.putExtra("pics", new String[]{SafeJsonUtil.getString(getData(), "pic")});
        intent.putExtra("index", 0);
        context.startActivity(intent);
    }

    /** Likes the merchant, or takes the like back. */
    @OnClick(R.id.like_view)
    public void lickClick() {
        if (getData() == null) {
            return;
        }
        // The like request only runs inside the login callback.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The data is captured at login time so the reply updates the object that was
                // liked, even if new data is bound meanwhile.
                final JSONObject data = getData();
                Net.url(LIKE_URL).param("user_id", userId()).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The server's values replace the local ones rather than the client
                            // toggling them itself.
                            data.put("is_like", SafeJsonUtil.getBoolean(result.getData(), "is_like"));
                            data.put("click", SafeJsonUtil.getInteger(result.getData(), "click"));
                            // Redraws only if this object is still the one shown, so a late reply
                            // does not draw over another merchant.
                            if (data == getData()) {
                                showLike();
                            }
                        } else {
                            // On failure the data is left unchanged and only the server's message
                            // is shown.
                            Ioc.get(IDialog.class).showToastShort(context, result.msg());
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.youhui_text)
    public void YouhuiClick() {
        UrlSchemeProxy.allCoupon(context).userId(userId()).go();
    }

    @OnClick({R.id.shop_circle, R.id.photo_layout, R.id.phone_layout, R.id.address_layout, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View view) {
        if (getData() == null) {
            return;
        }
        // Each id maps to one destination; ids not listed in the annotation never reach here.
        int id = view.getId();
        if (id == R.id.shop_circle) {
            UrlSchemeProxy.business_circle(context).userId(userId()).go();
        } else if (id == R.id.photo_layout) {
            UrlSchemeProxy.photoActivity(context).userId(userId()).title("相册").go();
        } else if (id == R.id.phone_layout) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SafeJsonUtil.getString(getData(), "phone"))));
        } else if (id == R.id.address_layout) {
            UrlSchemeProxy.storeActivity(context).userId(userId()).go();
        } else if (id == R.id.guanzhu_layout) {
            attentionClick();
        } else if (id == R.id.consultation) {
            // The chat is opened with the merchant's user id and name.
            UrlSchemeProxy.letterChat(context).uid(userId()).name(SafeJsonUtil.getString(getData(), "name")).go();
        }
    }

    /** Follows the merchant's circle, or leaves it; the change is fired as "circle_join_change". */
    private void attentionClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final JSONObject data = getData();
                final boolean attention = SafeJsonUtil.getBoolean(data, "is_attention");
                final String circleId = SafeJsonUtil.getString(data, "circle_id");
                // The current state picks the endpoint: a followed circle is unfollowed, otherwise
                // it is followed.
                Net net = Net.url(attention ? API.Show.cancelAttention : API.Show.circleAttention);
                net.param("circle_id", circleId).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The flag is flipped locally only after the server confirms the
                            // change.
                            data.put("is_attention", !attention);
                            if (data == getData()) {
                                showAttention();
                            }
                            // The event carries the circle id and the new state, and fires even
                            // when the view now shows other data.
                            Ioc.get(EventBus.class).fireEvent("circle_join_change", circleId, !attention);
                        } else {
                            Ioc.get(IDialog.class).showToastShort(context, result.msg());
                        }
                    }
                });
            }
        });
    }

    /** Opens the merchant's ordering shop. */
    @OnClick({R.id.business_shop, R.id.order})
    public void orderClick() {
        // The link is read by the path "shop.link" inside the bound data.
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData(), "shop.link"));
    }
}
