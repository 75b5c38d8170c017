/*
 * Shows the detail page for a store circle, using one of two layouts depending on whether a
 * non-empty "fid" extra was passed. With a fid, it reveals the thread box and builds a
 * thread-style header and join bar over the root view. It then loads a single page from the forum
 * detail endpoint into the category list, and the load callback fills the header and join bar from
 * that same response. Without a fid, it adds a show-style header and join bar into show_top and
 * fills them from the circle view endpoint. The share card, circle id and share type all come from
 * the starting intent.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

/**
 * @Desc circle 门店详情
 */
@SchemeName("businessInfo")
public class BusinessInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    
    //门店分类title
    @BindView(R.id.child_title)
    @Nullable
    TextView childTitle;

    //门店分类列表
    @BindView(R.id.childs)
    @Nullable
    LinearListView childsV;

    //分享对象
    Share share;

    //门店分类列表adpater
    DataPageAdapter adapter;

    //帖子类型的容器
    @BindView(R.id.thread_box)
    View threadBoxV;

    //门店详情页头部，帖子类型的
    ThreadInfoTopView circleInfoTopView;

    //门店底部
    CircleJoinBottomView joinBottomView;

    /**
     * Read from the "circle_id" extra; both load paths send it as the circle_id parameter.
     */
    String circleId;
    String fid ;

    @BindView(R.id.show_box)
    View showBoxV;

    //门店详情页头部，无fid时使用
    ShowInfoDataView showInfoDataView;

    @BindView(R.id.show_top)
    @Nullable
    LinearLayout showTopV;


    /**
     * Read from the "type_share" extra in onCreate; it stays 0 if that extra is
     * absent or not a number.
     */
    int type = 0;
    @Extra
    String typeShare;

    //是否带有fid
    private boolean hasFid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        Intent intent = getIntent();
        share = JSON.parseObject(intent.getStringExtra("shareCardData"),Share.class);
        circleId = intent.getStringExtra("circle_id");
        fid = intent.getStringExtra("fid");
        try {
            type = Integer.parseInt(intent.getStringExtra("type_share"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        setDataNavi();
        // An empty string counts the same as a missing fid, so "" takes the show-style branch.
        hasFid = !TextUtils.isEmpty(fid);
        if(hasFid) {
            threadBoxV.setVisibility(View.VISIBLE);
            showBoxV.setVisibility(View.GONE);
            setDataList();
        }else{
            setDataTop();
        }
    }
    
    //设置导航栏
    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }
    
    //加载门店头部和底部信息
    private void setDataTop() {
        // The header is added before the join bar, so it sits above the bar inside showTopV.
        showInfoDataView = new ShowInfoDataView(this , type, share);
        showTopV.addView(showInfoDataView.getRootView());

        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());

        Net net = Net.url("http://app.example/mag/circle/v1/show/circleView");
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The views are filled only when the request succeeds; otherwise header and bar
                // stay empty. hasFid is always false on this path, so JoinInfo always receives 4
                // here.
                if(result.success()) {
                    ShowInfo info = JSON.parseObject(result.getData().toJSONString(), ShowInfo.class);
                    info.setBusiness(true);
                    joinBottomView.setData(new JoinInfo(info.isjoined(), circleId,hasFid?1:4));
                    showInfoDataView.setData(info);
                }
            }
        });
    }

    //门店详情页头部和分类列表
    private void setDataList() {
        // Unlike the other path, these views attach to the existing root view instead of being
        // added to a container.
        circleInfoTopView = new ThreadInfoTopView(this , getRootView() , 2, share);

        joinBottomView = new CircleJoinBottomView(this , getRootView());
        
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid",fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        adapter.singlePage();
        // The success callback is registered before next() starts the single load, so the first
        // result reaches onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        childsV.setAdapter(adapter);
    }


    @Override
    public List buildList(Result res, int loadId) {
        return JSON.parseArray((res.getData()
                .getJSONArray("children")).toJSONString(),
                CircleSortItem.class);
    }

    @Override
    public void onLoadSuccess(Task task, int loadId) {
        // Only the load numbered 1 is handled. It reuses the list response for the header, so one
        // request fills the list, the header and the join bar. The category title is hidden when
        // the adapter holds no rows. hasFid is true here, so JoinInfo receives 1.
        if(loadId == 1 ) {
            childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            ThreadInfoModel model = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
            model.setBusiness(true);
            joinBottomView.setData(new JoinInfo(model.isjoined(), circleId,hasFid?1:4));
            circleInfoTopView.setData(model);
        }
    }
}
