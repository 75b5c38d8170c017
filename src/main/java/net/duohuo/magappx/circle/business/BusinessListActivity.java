/*
 * Reads the circle id and fid from the intent, puts a cover image in as the list's header and
 * attaches a paged merchant adapter whose first page loads at once. A separate home call then
 * fills the title, cover, share data, float ad and category tabs. Every scroll change re-runs
 * fade, and picking a tab swaps the adapter's cat_id and refreshes it. The navigation buttons open
 * the merchant picker, a share popup, the float ad's link and the circle's detail page.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A business circle (link key "businessCircle", extras "circleId" and "fid"): its cover and its
 * merchants, filtered by the category tabs. The circle home call gives
 * <pre>
 * {"name", "cover", "share": {Share}, "float_ad": {"link"}, "cats": [{"id", "name"}]}
 * </pre>
 * and the merchant list pages come from the merchant list call (params circle_id, fid, cat_id).
 * The navigation bar lies over the cover, transparent at the top, and fades in (navi_fade_bg, its
 * icons in navigator_action) as the list scrolls over the cover.
 */
public class BusinessListActivity extends LyeahActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.navi_action)
    ImageView searchV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_bar)
    RelativeLayout naviBar;
    @BindView(R.id.navi_line)
    View naviLine;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action_third)
    ImageView detailV;
    @BindDrawable(R.drawable.navi_fade_bg)
    Drawable navi_fade_bg;
    @BindColor(R.color.navigator_action)
    int navigator_action;

    String circleId;
    String fid;
    /**
     * Null until the home call succeeds, and also when its reply has no "share"; shareClick and
     * detailsClick both test for this.
     */
    Share share;
    String floatLink;
    DataPageAdapter adapter;
    FrescoImageView coverV;
    /** The cat_id of the tab shown; "" for all. */
    String catId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        circleId = getIntent().getStringExtra("circleId");
        fid = getIntent().getStringExtra("fid");
        iconNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coverV = new FrescoImageView(this);
        // The cover is half the display width tall, so on a 1080 px wide screen it is 540 px high.
        coverV.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.getDisplayWidth() / 2));
        // Added before setAdapter, which older Android versions require for header views.
        listView.addHeaderView(coverV);
        adapter = new DataPageAdapter(this, API.Business.businessAllBusiness, AllMerchantBean.class, AllMerchantDataView.class);
        adapter.param("circle_id", circleId);
        adapter.param("fid", fid);
        // catId starts as "", so the first page covers all categories.
        adapter.param("cat_id", catId);
        listView.setAdapter(adapter);
        // Loads the first page right away, without waiting for the home call.
        adapter.next();
        // Mutating gives this activity its own drawable state, so the alpha changes below don't
        // reach other users of the same drawable.
        navi_fade_bg.mutate();
        navigatorBar.setBackground(navi_fade_bg);
        listView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                fade();
            }
        });
        // Runs once before any scroll so the bar starts out transparent with white icons.
        fade();
        loadHome();
    }

    private void loadHome() {
        Net.url(API.Business.merchantCircleHome).param("circle_id", circleId).param("fid", fid).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // On failure the cover, title, tabs and float button are left as they are and
                    // share stays null.
                    return;
                }
                JSONObject data = result.getData();
                naviBackText.setText(SafeJsonUtil.getString(data, "name"));
                coverV.loadView(SafeJsonUtil.getString(data, "cover"), R.color.image_def);
                // The share object is round-tripped through JSON text into a Share bean.
                share = data.containsKey("share") ? JSON.parseObject(SafeJsonUtil.getJSONObject(data, "share").toJSONString(), Share.class) : null;
                floatLink = SafeJsonUtil.getString(data, "float_ad.link");
                // The float button only shows when the ad has a link.
                floatAdV.setVisibility(floatLink.isEmpty() ? View.GONE : View.VISIBLE);
                showTabs(SafeJsonUtil.getJSONArray(data, "cats"));
            }
        });
    }

    /** One tab for all merchants, then one per category; the chosen one is in the link colour. */
    private void showTabs(JSONArray cats) {
        // Cleared first so a repeated load doesn't add the tabs twice.
        tabsLayout.removeAllViews();
        // With no categories the bar is hidden, even though the "all" tab is still built.
        tabsLayout.setVisibility(cats.isEmpty() ? View.GONE : View.VISIBLE);
        // Starting at -1 builds the "all" tab with id "" first; two categories give three tabs: 全部
        // (""), the first and the second.
        for (int i = -1; i < cats.size(); i++) {
            final String id = i < 0 ? "" : SafeJsonUtil.getString(cats.getJSONObject(i), "id");
            TextView tabV = (TextView) View.inflate(this, R.layout.business_list_tab, null);
            tabV.setText(i < 0 ? "全部" : SafeJsonUtil.getString(cats.getJSONObject(i), "name"));
            // The tag keeps the tab's id so selectTab can match it against catId.
            tabV.setTag(id);
            tabV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters: the new catId is recoloured and put into the adapter's
                    // params before refresh, so the reload asks for the new category.
                    catId = id;
                    selectTab();
                    adapter.param("cat_id", catId);
                    adapter.refresh();
                }
            });
            tabsLayout.addView(tabV);
        }
        // Colours the tabs for the current catId, which is "" on the first build.
        selectTab();
    }

    private void selectTab() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tabV = (TextView) tabsLayout.getChildAt(i);
            tabV.setTextColor(ContextCompat.getColor(this, catId.equals(tabV.getTag()) ? R.color.link : R.color.grey_dark));
        }
    }

    /** Fades the bar in over the cover's height: transparent with white icons at the top. */
    private void fade() {
        // Row 0 is the list's pull-to-refresh header, row 1 the cover.
        float alpha = listView.getFirstVisiblePosition() > 1 ? 1
                : Math.min(1, Math.max(0, -coverV.getTop() / (float) Math.max(1, coverV.getHeight() - navigatorBar.getHeight())));
        // Alpha runs from 0 with the cover at its top to 1 once the cover has scrolled up by its
        // height minus the bar's; with a 540 px cover and a 140 px bar, a cover top of -200 gives
        // 200 / 400 = 0.5, so 127 out of 255. The Math.max(1, ...) keeps the divisor positive when
        // the cover is no taller than the bar.
        navi_fade_bg.setAlpha((int) (alpha * 255));
        // The divider under the bar only shows once the bar is fully opaque.
        naviLine.setVisibility(alpha >= 1 ? View.VISIBLE : View.GONE);
        for (ImageView iconV : new ImageView[]{iconNaviBack, searchV, shareV, detailV}) {
            // Above half opacity the icons take the navigation action colour; at or below it the
            // filter is cleared and they keep their own colours.
            if (alpha > 0.5f) {
                iconV.setColorFilter(navigator_action);
            } else {
                iconV.clearColorFilter();
            }
        }
        // The title turns white over the cover, so at alpha 0.5 it is still white.
        naviBackText.setTextColor(alpha > 0.5f ? navigator_action : 0xFFFFFFFF);
    }

    /** Picks among all the circle's merchants. */
    @OnClick(R.id.navi_action)
    public void selectClick() {
        // Opens the merchant picker for this circle only.
        UrlSchemeProxy.allBusiness(this).circleId(circleId).go();
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        if (share == null) {
            return;
        }
        // The popup is built on each tap and given the share parsed in loadHome.
        SharePopWindow popWindow = new SharePopWindow(this, true);
        popWindow.setShare(share);
        popWindow.show(this);
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // floatLink comes from "float_ad.link"; the button is only visible when that is not empty.
        UrlScheme.toUrl(this, floatLink);
    }

    /** Opens the circle's details. */
    @OnClick(R.id.navi_action_third)
    public void detailsClick() {
        // The share is passed on as JSON text, or null when the home call has not filled it.
        Intent intent = new Intent(this, BusinessInfoActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("fid", fid);
        intent.putExtra("type_share", "0");
        intent.putExtra("shareCardData", share == null ? null : JSON.toJSONString(share));
        startActivity(intent);
    }
}
