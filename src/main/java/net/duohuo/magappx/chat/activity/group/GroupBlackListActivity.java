/*
 * Lists a group's muted members page by page. The groupId extra goes into the request as groupid.
 * The same id and the two role flags are also stored on the adapter with set(), apart from the
 * request parameters.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupBlackDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A group's muted members (groupBlackList with groupid = the groupId extra, the chat group id).
 * The owner or a manager (extras is_master, isManager) can lift a mute.
 */
@SchemeName("groupBlack")
public class GroupBlackListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("黑名单");
        // A missing extra leaves groupId null, and that null goes into both the request parameter
        // and the stored value.
        String groupId = getIntent().getStringExtra("groupId");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupBlackList, GroupMemberBean.class, GroupBlackDataView.class);
        adapter.param("groupid", groupId);
        adapter.set("group_id", groupId);
        // Read with getBooleanExtra, so both flags must be sent as boolean extras. A missing flag,
        // or one of another type, reads as false.
        adapter.set("is_master", getIntent().getBooleanExtra("is_master", false));
        adapter.set("isManager", getIntent().getBooleanExtra("isManager", false));
        // The first page is requested before the adapter is attached; the empty view is set
        // afterwards.
        adapter.next();
        listView.setAdapter(adapter);
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("黑名单为空");
        listView.setEmptyView(emptyView);
    }
}
