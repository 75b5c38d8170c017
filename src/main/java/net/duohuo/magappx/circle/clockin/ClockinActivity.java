/*
 * Sets up a list with a paged adapter that fetches the circle's newest posts as ShowDetail items
 * and binds each one to a ClockInContentDataView. The circle id is set as a parameter before
 * next() asks for the first page.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentDataView;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A clock-in circle's page (link key "punchCardList", the circle in "circleId" or, from links,
 * "circle_id"): its newest clock-in posts, rows of {@link ClockInContentDataView}.
 */
public class ClockinActivity extends MagBaseActivity {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡");
        String circleId = getIntent().getStringExtra("circleId");
        listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.Clock.clockIncontentNew, ShowDetail.class, ClockInContentDataView.class);
        // A non-empty "circleId" wins; otherwise "circle_id" is used, which is null when that
        // extra is also absent.
        adapter.param("circle_id", TextUtils.isEmpty(circleId) ? getIntent().getStringExtra("circle_id") : circleId);
        listView.setAdapter(adapter);
        adapter.next();
    }
}
