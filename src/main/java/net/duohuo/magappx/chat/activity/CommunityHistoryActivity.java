/*
 * Shows the community assistant's earlier messages as a paged list drawn by AssistantMsgDataView,
 * with a fixed empty-state text when nothing comes back.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.AssistantMsg;
import net.duohuo.magappx.chat.dataview.AssistantMsgDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/** The community assistant's past messages (communityHistory with id = the assistantId extra). */
public class CommunityHistoryActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("历史消息");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // The adapter is built and given its parameters before it is attached to the list, so the
        // first request already carries them.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.communityHistory, AssistantMsg.class, AssistantMsgDataView.class);
        adapter.param("id", getIntent().getStringExtra("assistantId"));
        // Page size is 20 entries per request.
        adapter.param("step", 20);
        // The first page is requested here, before the list receives the adapter.
        adapter.next();
        listView.setAdapter(adapter);
        // A ViewStub can be inflated only once because it removes itself from the layout, so this
        // runs a single time per creation.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无历史消息");
        listView.setEmptyView(emptyView);
    }
}
