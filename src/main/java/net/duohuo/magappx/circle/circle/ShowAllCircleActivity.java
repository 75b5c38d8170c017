/*
 * Lists the circles a given user has joined, with a header stating how many and an empty-state
 * view when there are none. setDataList builds the header, pages CircleItem entries from the user
 * circle endpoint through JoinCircleDataView, and inflates the empty view. onLoadSuccess then
 * fills the header from the first successful page.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 用户"已加入"的圈子
 */

@SchemeName("showAllCircle")
public class ShowAllCircleActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Id of the user whose circles are listed, sent as user_id.
     */
    @Extra
    String user_id;
    @Extra
    String mark;
    /**
     * Header model, created once in setDataList and rewritten when the first page loads.
     */
    private Title title;

    CircleTitleDataView titleDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        setDataNavi();
        setDataList();
    }

    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        listView.addHeaderView(titleDataView.getRootView());

        String url = "http://api.example/mag/user/v1/user/userCircle";
        DataPageAdapter adapter = new DataPageAdapter(this, url, CircleItem.class, JoinCircleDataView.class);
        adapter.param("user_id", user_id);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);

        //添加空布局
        ViewStub viewStub = (ViewStub) findViewById(R.id.empty_box);
        viewStub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_empty);
        emptyText.setText("暂无加入的圈子 ");
        // From here on, the list shows the empty view whenever the adapter holds no rows.
        listView.setEmptyView(emptyView);
    }

    private void setDataNavi() {
        setTitle("加入的圈子");
    }

    @Override
    public void onLoadSuccess(Task task, int i) {
        // Only the first page updates the header; later pages keep the count from page 1.
        if (task.getResult().success() && i == 1) {
            // circleNumber is read as a string, parsed by fastjson and cast to Integer; "5" gives
            // 5 and the header reads 共加入了5个圈子.
            int join_num = (Integer) JSON.parse(task.getResult().json().getString("circleNumber"));
            title.setTitle("共加入了" + join_num + "个圈子");
            titleDataView.setData(title);
        }

    }
}
