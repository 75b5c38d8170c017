package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.chat.dataview.ChatRoomDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The router's "chatRoomlist" page: the chat rooms (chatRoomList, with the keywords extra when
 * given); a room opens its chat when joined, its home page otherwise.
 */
public class ChatRoomListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("聊天室");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.chatRoomList, ChatRoomBean.class, ChatRoomDataView.class);
        adapter.param("keywords", getIntent().getStringExtra("keywords"));
        adapter.param("step", 20);
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
