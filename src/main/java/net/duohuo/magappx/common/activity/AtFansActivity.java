/*
 * Builds one list from two sources. The recently mentioned users are read from a local cache and
 * added as fixed header rows. The fans list is fetched in pages of 20 through the adapter. The
 * first page is requested in onCreate and each later page when the list is scrolled to its bottom.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.AtFansShowDataView;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.util.List;

/**
 * Chooses someone to mention among the fans of the "user_id" extra (the logged-in user when
 * absent), the recently mentioned first. The row tapped hands back RESULT_OK with "atName" and
 * "atUerId" (see AtFansShowDataView).
 */
public class AtFansActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_fans_activity);
        setTitle("选择提醒的人");
        String userId = getIntent().getStringExtra("user_id");
        if (TextUtils.isEmpty(userId)) {
            // The logged-in user's id is turned into a string to match the extra's type.
            userId = Ioc.get(UserPreference.class).getUserId() + "";
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        List<AtFansData> recent = SafeJsonUtil.parseList(CacheUtils.getString(this, CacheUtils.addAtUsers), AtFansData.class);
        if (recent != null) {
            for (AtFansData fans : recent) {
                AtFansShowDataView row = new AtFansShowDataView(this);
                row.setData(fans);
                // Each recent entry becomes its own header row, bound once now; headers are added
                // before setAdapter below, which older ListView versions require.
                listView.addHeaderView(row.getRootView());
            }
        }
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.fansList, AtFansData.class, AtFansShowDataView.class);
        adapter.param("user_id", userId);
        adapter.param("step", 20);
        adapter.next();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list is skipped, since 0 + 0 >= 0 would otherwise hold. Otherwise this
                // fires once the last row is on screen: first 16 with 5 visible of 21 gives 21 >=
                // 21 and asks for the next page. The total also counts the header rows.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    adapter.next();
                }
            }
        });
    }
}
