/*
 * Shows a topic's applause ranking in a paged list. The header is in place before any data arrives
 * and is filled from the first page's "initiator" object. The adapter fetches pages from
 * API.Show.topicAnimateList for the topic id and binds each AnimateItem into an AnimateDataView
 * row.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.AnimateDataView;
import net.duohuo.magappx.circle.show.dataview.AnimateHeadDataView;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A topic's applause ranking (link key "animateList", the topic in "topicId"): the initiator in {@link AnimateHeadDataView}, then the posters ranked by the applause their
 * posts got, rows of {@link AnimateDataView}; the first page brings the initiator ("initiator").
 */
public class AnimateListActivity extends MagBaseActivity {
    MagListView listView;
    DataPageAdapter adapter;
    AnimateHeadDataView headV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("活跃榜");
        listView = (MagListView) findViewById(R.id.listview);
        headV = new AnimateHeadDataView(this);
        // Bound with null first so the header exists before data arrives; it is bound again when
        // page 1 loads.
        headV.setData(null);
        listView.addHeaderView(headV.getRootView());
        adapter = new DataPageAdapter(this, API.Show.topicAnimateList, AnimateItem.class, AnimateDataView.class);
        // The "topicId" extra is sent as topic_id; getStringExtra gives null when the extra is
        // absent.
        adapter.param("topic_id", getIntent().getStringExtra("topicId"));
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                Result result = task.getResult();
                // Only page 1 carries the initiator, so later pages and failed loads leave the
                // header as it was.
                if (page == 1 && result.success()) {
                    headV.setData(result.getData().getObject("initiator", InitiatorItem.class));
                }
            }
        });
        listView.setAdapter(adapter);
        // Starts loading only after the callback above is attached, so the first page's result
        // reaches the header.
        adapter.next();
    }
}
