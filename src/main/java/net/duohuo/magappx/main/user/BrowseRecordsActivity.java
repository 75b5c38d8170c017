/*
 * Lists BrowseRecordsDbBean rows from the local database through DbBeanAdapter, each drawn by
 * BrowseRecordsDataView. When there are no rows, an empty view with an image and text is shown
 * instead.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.BrowseRecordsDataView;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

/** The user's browse history, newest first, as kept on this device. Each row can be swiped away. */
public class BrowseRecordsActivity extends MagBaseActivity {
    private DbBeanAdapter<BrowseRecordsDbBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("浏览记录");
        MagListView listV = (MagListView) findViewById(R.id.listview);
        listV.hideTopBottom();
        // A ViewStub can be inflated only once, so this happens here in onCreate and nowhere else.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_content);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无浏览记录");
        listV.setEmptyView(emptyView);
        // The where clause 1 = 1 matches every row, leaving only the ORDER BY on time, newest
        // first.
        adapter = new DbBeanAdapter<>(this, BrowseRecordsDbBean.class, BrowseRecordsDataView.class, "1 = 1 ORDER BY time DESC");
        listV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requerying on each resume, not just after onCreate, shows records added or removed while
        // the screen was hidden.
        adapter.refresh();
    }
}
