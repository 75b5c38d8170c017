/*
 * Shows the chat groups the current user has joined so the user can pick one. The list comes from
 * the server in a single page. Share info passed in the intent is parsed and handed to the adapter
 * under the same key. If no group comes back, a hint to sign up for an activity is shown instead.
 */
package net.duohuo.magappx.openimui.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.openimui.group.dataview.GroupListMemberDataView;

/**
 * 群聊列表
 */
@SchemeName("grouplistActivity")
public class GroupListActivity extends MagBaseActivity {

  @BindView(R.id.listview)
  ListView listView;
  DataPageAdapter adapter;
  Share share;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_list);
    setTitle("选择一个群");
    // The shareInfo extra is a JSON string that is parsed into a Share object.
    share = JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class);
    // The empty-state stub is inflated once here; inflating the same ViewStub again would fail
    // because it has already been replaced in its parent.
    View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();

    ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.list_empty_image);
    TextView emptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
    emptyText.setText("报名活动后可加入群聊哦");
    // The list shows this view in place of rows whenever the adapter has no items.
    listView.setEmptyView(emptyView);

    adapter = new DataPageAdapter(GroupListActivity.this, "http://app.example/mag/easemob/ChatGroups/listJoinedChatGroups", GroupListBean.class, GroupListMemberDataView.class);
    adapter.set("shareInfo", share);
    // All adapter settings are made before next() starts the first load.
    adapter.cache();
    adapter.singlePage();
    adapter.next();
    listView.setAdapter(adapter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
