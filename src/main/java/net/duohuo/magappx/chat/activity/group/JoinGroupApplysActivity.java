/*
 * Fills a MagListView with pages of join requests that DataPageAdapter fetches, each row drawn by
 * JoinGroupApplyDataView, and shows a "暂无入群申请" text when the list is empty.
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
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.chat.dataview.JoinGroupApplyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/** The requests to join a group (pageApplyJoinMember with id = the groupId extra), to agree or delete. */
@SchemeName("groupchatapplylist")
public class JoinGroupApplysActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("入群申请");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.pageApplyJoinMember, GroupApplyBean.class, JoinGroupApplyDataView.class);
        // The groupId extra becomes the id parameter and is null when the extra is absent; step is
        // fixed at 20.
        adapter.param("id", getIntent().getStringExtra("groupId"));
        adapter.param("step", 20);
        // The first load is requested here, before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
        // The ViewStub is inflated once only; a second inflate fails because the stub has already
        // left the view hierarchy.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无入群申请");
        listView.setEmptyView(emptyView);
    }
}
