/*
 * Lists the notices of one category in pages of 20 from API.Common.rolling, asking for the next
 * page whenever the list is scrolled to its last row. DataPageAdapter does the loading and makes
 * one NoticeDataView per row. Each row binds a notice's title and time and opens its link on a
 * tap.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The notices of the category in the "catId" extra, as the rolling notice bar shows them one by
 * one: each row its title and time; a tap opens its link.
 */
public class RollingNoticeActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rolling_notice_activity);
        setTitle("公告");
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Common.rolling, JSONObject.class, NoticeDataView.class);
        // catId is passed on as cat_id, and step is the page size asked for.
        adapter.param("cat_id", getIntent().getStringExtra("catId"));
        adapter.param("step", 20);
        // Starts loading the first page before the list is shown; later pages come from the scroll
        // listener.
        adapter.next();
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for more once the last row is on screen. The count check stops an empty
                // list, before the first page arrives, from asking. onScroll fires repeatedly, so
                // next may be called many times while the last row stays visible.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    adapter.next();
                }
            }
        });
    }

    /** One notice: "title", "create_time" and "link". */
    public static class NoticeDataView extends DataView<JSONObject> {
        private final TextView titleV;
        private final TextView timeV;

        public NoticeDataView(Context context) {
            // Inflated with no parent, so the list supplies its layout params.
            super(context, LayoutInflater.from(context).inflate(R.layout.rolling_notice_item, null));
            titleV = (TextView) getRootView().findViewById(R.id.title);
            timeV = (TextView) getRootView().findViewById(R.id.time);
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's current data at tap time, so a reused row opens the link of
                    // the notice it now shows.
                    UrlScheme.toUrl(getContext(), getData().getString("link"));
                }
            });
        }

        @Override
        public void bindView(JSONObject data) {
            titleV.setText(data.getString("title"));
            timeV.setText(data.getString("create_time"));
        }
    }
}
