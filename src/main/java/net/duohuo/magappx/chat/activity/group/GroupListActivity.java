/*
 * Shows the chat groups the logged-in user has joined. A user who is not logged in is sent to
 * login and the screen closes. The list comes from a cached single-page adapter and shows a
 * placeholder when empty. Between onResume and onStop the screen listens for "removeGroup" and
 * "updateGroup" events and reloads the list on either.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.chat.dataview.GroupListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("groupChatlist")
public class GroupListActivity extends MagBaseActivity {

	@BindView(R.id.listview)
	MagListView listView;

	EventBus bus;

	private DataPageAdapter adapter;
	@BindString(R.string.contact_group)
	String contactGroup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning before setContentView leaves bus and adapter unset. Because finish is called
		// inside onCreate, the lifecycle skips onResume and onStop, so those fields are never
		// used.
		if (!UserApi.checkLogin()) {
			UrlSchemeProxy.login(this).go();
			finish();
			return;
		}
		setContentView(R.layout.activity_group_list);
		bus = Ioc.get(EventBus.class);
		initView();
		initAdapter();
	}
	

	private void initAdapter() {
		// cache and singlePage are set before next, so the first and only page is requested with
		// those options.
		adapter = new DataPageAdapter(this, "http://app.example/mag/easemob/ChatGroups/listJoinedChatGroupsv2", GroupListBean.class, GroupListDataView.class);
		adapter.cache();
		adapter.singlePage();
		adapter.next();
		listView.setAdapter(adapter);
		
		// A ViewStub can be inflated only once, which this method does on its single call from
		// onCreate.
		View emptyView = ((ViewStub)findViewById(R.id.empty_box)).inflate();
		ImageView listEmptyImage = (ImageView) emptyView.findViewById(R.id.list_empty_image);
		TextView listEmptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
		listEmptyImage.setImageResource(R.drawable.exception_no_notification_message);
		// The placeholder text is built from the bound contact_group string, the same string used
		// as the title.
		listEmptyText.setText("暂无加入的" + contactGroup);
		listView.setEmptyView(emptyView);
	}

	private void initView() {
		getNavigator().setTitle(contactGroup);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener key is the class's simple name, and onStop uses the same key to unregister
		// it.
		bus.registerListener("removeGroup", this.getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// Refreshing reloads the joined-group list so a removed group disappears.
				adapter.refresh(); 
				return super.doInUI(event);
			}
		});
		bus.registerListener("updateGroup", this.getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// "updateGroup" is fired after a successful group edit, so renamed groups show
				// their new data.
				adapter.refresh();
				return super.doInUI(event);
			}
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		bus.unregisterListener("removeGroup",this.getClass().getSimpleName());
		bus.unregisterListener("updateGroup",this.getClass().getSimpleName());
	}
	
}
