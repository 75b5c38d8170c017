/*
 * Shows a circle's post feed as a paged list, with optional header blocks above it built from JSON
 * passed in the fragment arguments. onCreateView inflates the layout once, reads the arguments and
 * resolves the circle id, then calls init. init builds a DataPageAdapter whose data builder turns
 * each server page into typed rows: one post per row, or pairs of posts per row for the grid
 * style. Every header view is added before the adapter is attached. Between onResume and onStop, a
 * "show_post" event on the shared EventBus refreshes the list, as does a successful activity
 * result.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "showMultiplelist")
public class ShowMultipleFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    DataPageAdapter adapter;
    View view;
    LayoutInflater inflater;
    /**
     * Each is parsed from a fragment argument in onCreateView and read by init to decide which
     * header blocks to add.
     */
    private JSONObject params;
    private JSONObject circleInfomation;
    private JSONObject activeUser;
    private JSONObject circleTopForum;
    private List<ShowCircleFriendInfo> lists;
    private JSONArray componentArray;
    private JSONObject circleIndexConfig;
    /**
     * The value "grid" switches the data builder to rows holding two posts each.
     */
    private String card_style;
    String circleId;

    String apis[] = {"http://app.example/mag/circle/v1/show/contentNew",
            "http://app.example/mag/circle/v1/show/contentHotv2"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a repeated onCreateView returns the same tree and
        // binding, argument parsing and init run once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            View naviBack = view.findViewById(R.id.navi_back);
            naviBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            View naviBar = view.findViewById(R.id.navigator_bar);
            naviBar.setVisibility(View.GONE);
            ButterKnife.bind(this, view);
            params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
            circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
            activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
            circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
            componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
            circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));
            card_style = getArguments().getString("style_type");
            circleId = getActivity().getIntent().getStringExtra("circleId");
          // With no circleId in the activity intent, the id falls back to circle_id from the
          // site's tab config, then to the literal "tab_circle_id". In this case only, the title
          // is set to the tab string and the back button is removed from its parent.
          if(TextUtils.isEmpty(circleId)){
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            if(siteConfig.tabcontent != null){
              circleId=siteConfig.tabcontent.getString("circle_id");
            }

            if (TextUtils.isEmpty(circleId)) {
              circleId = "tab_circle_id";
            }
            TextView title = (TextView) view.findViewById(R.id.navi_title);
            title.setText(getResources().getString(R.string.tab_mid));

            ViewGroup parent = (ViewGroup) naviBack.getParent();
            parent.removeView(naviBack);
          }

            // init needs the bound views and circleId, so it must run after ButterKnife.bind and
            // the argument parsing above.
            init();
        }
        return view;
    }

    public void init() {
        floatAdV.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/show/contentNewv3", "show_item");
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                adapter.param(entry.getKey(), entry.getValue());
            }

        }
        // circle_id is added after every entry of the passed params.
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int nextPage) {
                if (result.success()) {
                    JSONObject rJ = result.json();

                    JSONArray olist = rJ.getJSONArray("list");
                    if (olist.size() > 0) {

                        // On the first page only, the wrap layout is chosen from the first item:
                        // pintu wraps rows in dataview_wrap_layout, anything else turns wrapping
                        // off with (0, 0).
                        if (nextPage == 1) {
                            //获取第一条数据
                            JSONObject firstItem = olist.getJSONObject(0);
                            if (firstItem.getString("style_type") != null && firstItem.getString("style_type").equals("pintu")) {
                                firstItem.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        // Outside the grid style, pintu and friends items get their own _type
                        // values and other items are left unchanged.
                        if (!"grid".equals(card_style)) {
                            for (int i = 0; i < olist.size(); i++) {
                                JSONObject item = olist.getJSONObject(i);
                                if (item.getString("style_type") != null && item.getString("style_type").equals("pintu")) {
                                    item.put("_type", "pintu");
                                }
                                if (item.getString("style_type") != null && item.getString("style_type").equals("friends")) {
                                    item.put("_type", "show_friends");
                                }
                            }
                        } else {
                            JSONArray gridData = new JSONArray();
                            int oIndex = 0;
                            // Any exception while checking or filling the last adapter row, such
                            // as a failed cast, is swallowed, and the page is then paired from its
                            // first item.
                            try {
                                // Fill the half-empty last row of the previous page with the first new item
                                if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(olist.getJSONObject(oIndex).toJSONString(), ShowItem.WetherFallyItem.class));
                                    // Removing the moved post keeps oIndex at 0 for the pairing
                                    // loop, so the post is not shown twice.
                                    olist.remove(oIndex);
                                }
                            } catch (Exception e) {

                            }

                            // Each pass wraps up to two consecutive posts in one show_waterfally
                            // row and moves oIndex by 2. Example with 5 posts: rows [0,1], [2,3],
                            // then [4] alone, since index 5 is past the end; a single-post row
                            // like this is what the next page can fill.
                            int listSize = olist.size();
                            for (; oIndex < olist.size() + (olist.size() - listSize) % 2; ) {
                                JSONObject fo = new JSONObject();
                                JSONArray subItems = new JSONArray();
                                gridData.add(fo);
                                fo.put("show_item", subItems);
                                fo.put("_type", "show_waterfally");
                                subItems.add(olist.getJSONObject(oIndex));
                                oIndex++;
                                if (oIndex < olist.size()) {
                                    subItems.add(olist.getJSONObject(oIndex));
                                }
                                oIndex++;
                            }
                            // The grid rows replace the raw list, so the parse below yields
                            // ShowItem rows whose show_item arrays hold the paired posts.
                            olist = gridData;
                        }

                        return TypeBean.parseList(olist.toJSONString(), ShowItem.class);
                    }


                }

                return null;
            }
        });
        // Only the string "1" in circle_index_config enables a block. One blank spacer is added
        // ahead of the blocks when either basic information or active users is enabled.
        boolean insertBlankOne = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
        boolean insertBlankTwo = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
        if (insertBlankOne || insertBlankTwo) {
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        }
        // A block is added only when its data is non-empty and its flag is on, giving the order
        // basic information, active users, top forum, components.
        if (circleInfomation != null && circleInfomation.size() > 0 && insertBlankOne) {
            CircleBasicInfomationDataView circleInfomationView = new CircleBasicInfomationDataView(getActivity());
            circleInfomationView.setData(circleInfomation);
            listview.addHeaderView(circleInfomationView.getRootView());
        }
        if (activeUser != null && activeUser.size() > 0 && insertBlankTwo) {
            ActiveUserDataView activeUserView = new ActiveUserDataView(getActivity());
            activeUser.put("type", "show");
            activeUser.put("circle_id", circleId);
            activeUserView.setData(activeUser);
            listview.addHeaderView(activeUserView.getRootView());
        }
        if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))) {
            CircleInfoCoverDataView circleInfoCoverDataView = new CircleInfoCoverDataView(getActivity());
            // The cover size comes from circleInfomation, while the shown data comes from
            // circleTopForum.
            circleInfoCoverDataView.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"), SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
            circleInfoCoverDataView.setData(circleTopForum);
            listview.addHeaderView(circleInfoCoverDataView.getRootView());
        }
        // Components are laid out inside one vertical container that is added as a header before
        // DataViewUtil fills it.
        if (componentArray != null && componentArray.size() > 0) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            listview.addHeaderView(layout);
            layout.removeAllViews();
            DataViewUtil.addView(layout, componentArray);
        }

        // This trailing blank header is added whatever the flags are.
        listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        listview.setAutoLoad();
        // The first page is requested before the adapter is attached to the list.
        adapter.next();
        listview.setAdapter(adapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is keyed by the activity's simple class name and removed under the same key
        // in onStop, so refreshes happen only while the fragment is between onResume and onStop.
        Ioc.get(EventBus.class).registerListener("show_post", getActivity().getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("show_post", getActivity().getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result leaves the list untouched.
        if (resultCode != -1) {
            return;
        }
        adapter.hideProgress();
        adapter.refresh();

    }

    /**
     * Position 0 is the first header, so this scrolls to the very top.
     */
    @OnClick({R.id.navi_bar})
    public void naviBarClick() {
        if (listview != null) {
            listview.smoothScrollToPosition(0);
        }
    }
}
