/*
 * Inflates its layout once and keeps it in view, so a later onCreateView returns the same tree
 * without rebuilding anything. init() sets up one adapter for both tabs; its data builder tags
 * each item's _type from style_type before parsing, and selectTab only swaps the adapter URL and
 * refreshes, keeping circle_id. A "show_post" listener, keyed by the host activity's simple class
 * name, is registered in onResume and removed in onStop, so reloads happen only while the page is
 * visible.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A show circle's posts (the circle of the activity's "circleId" extra), in two tabs: the latest
 * and the hottest. A "pintu" post shows as a jigsaw, a "friends" one in friend-circle style. The
 * navigation bar's action lists the circle's members, its third action opens the circle's
 * details, the floating button posts to the circle; a tap on the bar scrolls back to the top.
 */
public class ShowListFragment extends TabFragment {
    /**
     * Parallel to TABS: the tab at index i loads APIS[i], so both arrays must keep the same length
     * and order.
     */
    static final String[] APIS = {API.Show.contentNew, API.Show.contentHot2};
    static final String[] TABS = {"最新", "热门"};

    MagListView listview;
    ViewGroup tabsLayout;
    ImageView naviAction;
    ImageView floatAdV;
    ImageView shareV;
    ImageView details;
    DataPageAdapter adapter;
    View view;
    String circleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // circleId, the tabs and the adapter are set up only on the first call; later calls reuse
        // them.
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            view.setBackgroundResource(R.color.white);
            // Binds the view fields used below, so it must run before shareV and init() touch
            // them.
            ButterKnife.bind(this, view);
            view.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            ((TextView) view.findViewById(R.id.navi_title)).setText(R.string.tab_mid);
            circleId = getActivity().getIntent().getStringExtra("circleId");
            shareV.setVisibility(View.GONE);
            init();
        }
        return view;
    }

    private void init() {
        // Starts on the first tab's URL; selectTab(0) at the end of init sets it again and
        // triggers the first load.
        adapter = new DataPageAdapter(getActivity(), APIS[0], "show_item");
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                JSONArray list = result.getList();
                // A failed result, or one without a list, yields null for the page rather than an
                // empty list.
                if (!result.success() || list == null) {
                    return null;
                }
                for (int i = 0; i < list.size(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // For example, style_type "friends" becomes _type "show_friends" and "pintu"
                    // keeps its name; other style types are left unchanged.
                    if ("pintu".equals(item.getString("style_type"))) {
                        item.put("_type", "pintu");
                    } else if ("friends".equals(item.getString("style_type"))) {
                        item.put("_type", "show_friends");
                    }
                }
                // Re-serialised so TypeBean builds ShowItem beans that carry the _type just added.
                return TypeBean.parseList(list.toJSONString(), ShowItem.class);
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            TextView tabV = new TextView(getActivity());
            tabV.setText(TABS[i]);
            tabV.setGravity(Gravity.CENTER);
            // Copied into a final local because the listener needs the loop index.
            final int index = i;
            tabV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share, so the two tabs split the row
            // in half.
            tabsLayout.addView(tabV, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        listview.setAutoLoad();
        listview.setAdapter(adapter);
        selectTab(0);
    }

    /** Marks tab index and loads its list from the first page. */
    void selectTab(int index) {
        // Every tab is recoloured, so the previously selected one turns back to grey.
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(getActivity(),
                    i == index ? R.color.link : R.color.grey_dark));
        }
        // Only the URL changes; circle_id and any other params carry over, and refresh reloads the
        // list for the new tab.
        adapter.setUrl(APIS[index]);
        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new post ("show_post") reloads the list.
        Ioc.get(EventBus.class).registerListener("show_post", getActivity().getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Reloads whichever tab is currently selected.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the same event and name as onResume, so the listener added there is the one
        // removed.
        Ioc.get(EventBus.class).unregisterListener("show_post", getActivity().getClass().getSimpleName());
    }

    /** Lists the circle's members. */
    public void onNavActionClick(View view) {
        UrlSchemeProxy.showMember(getActivity()).circle_id(circleId).go();
    }

    /** Posts to the circle, after login. */
    public void floatButtonClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.showPost(getActivity()).circle_id(circleId).go();
            }
        });
    }

    /** Opens the circle's details. */
    public void detail() {
        UrlSchemeProxy.ShowInfodetail detail = UrlSchemeProxy.showInfodetail(getActivity());
        // circle_id is added only when known; otherwise the details page opens without it.
        if (!TextUtils.isEmpty(circleId)) {
            detail.data("circle_id", circleId);
        }
        detail.go();
    }

    public void naviBarClick() {
        // listview is bound only after the first onCreateView, so a bar tap before then does
        // nothing.
        if (listview != null) {
            listview.smoothScrollToPosition(0);
        }
    }
}
