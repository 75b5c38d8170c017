/*
 * Lists one chat group's members page by page. The groupId extra becomes the groupid request
 * parameter. The same id, the id extra and two role flags are stored on the adapter with set() for
 * use outside the request.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.ChatGroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The router's "groupMember" page: the members of the chat group groupId (extras as
 * GroupListInfoActivity takes them: groupId, id, is_master, isManager), rows of
 * ChatGroupMemberDataView.
 */
public class GroupMemberActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("群成员");
        String groupId = getIntent().getStringExtra("groupId");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, ChatGroupMemberDataView.class);
        adapter.param("groupid", groupId);
        adapter.set("group_id", groupId);
        adapter.set("id", getIntent().getStringExtra("id"));
        // The flags arrive as strings. "true" in any letter case gives true. "1", "yes", a missing
        // extra or a boolean-typed extra (which getStringExtra returns as null) all give false.
        adapter.set("is_master", Boolean.parseBoolean(getIntent().getStringExtra("is_master")));
        adapter.set("isManager", Boolean.parseBoolean(getIntent().getStringExtra("isManager")));
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
