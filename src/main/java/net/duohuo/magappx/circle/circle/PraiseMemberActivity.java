/*
 * Lists the users who praised one piece of circle content, paged from the applaud endpoint, under
 * a header that shows the total. onCreate sets the navigator title, then runs setDataList, which
 * builds the header and an adapter; the adapter's first successful page makes onLoadSuccess fill
 * in the count.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 一起点赞的人列表
 */
@SchemeName("praiseMember")
public class PraiseMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listView;
    CircleTitleDataView titleDataView;

    @Extra
    String url;
    /**
     * Content id from the caller, sent to the server as content_id.
     */
    @Extra
    String circle_id;
    Title title;
    @Extra
    String des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        setDataNavi();
        setDataList();
    }

    private void setDataNavi() {
        getNavigator().setTitle("一起点赞的人");
    }

    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        listView.addHeaderView(titleDataView.getRootView());

        // Rows are parsed into PraiseItem and drawn by PraiseDataView.
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "http://api.example/mag/circle/v1/show/applaudPage", PraiseItem.class, PraiseDataView.class);
        adapter.param("content_id", circle_id);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int i) {
        // Only page 1 sets the header, and only when the response carries applaud_count; otherwise
        // the header is left without a count.
        if (task.getResult().success() && i == 1) {
            if (task.getResult().json() != null && task.getResult().json().containsKey("applaud_count")) {
                // The count is read as a string, parsed back by fastjson, then cast; "12" becomes
                // 12 and the header reads 共12人点赞.
                int mApplaud_count = (Integer) JSON.parse(task.getResult().json().getString("applaud_count"));
                title.setTitle("共" + mApplaud_count + "人点赞");
                titleDataView.setData(title);
            }
        }
    }
}
