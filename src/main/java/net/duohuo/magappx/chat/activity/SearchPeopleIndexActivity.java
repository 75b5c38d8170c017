/*
 * Shows the contact index: a paged list of followed users below a header that shows fan, follow
 * and group counts. onCreate sets the navigator titles and then builds the DataPageAdapter, which
 * calls buildList to turn each response into rows and calls onLoadSuccess when a load finishes.
 * Only the first page contributes rows. Official customer-service accounts come first, followed by
 * the followed users, and the first entry of each group is flagged.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("contactIndex")
public class SearchPeopleIndexActivity extends MagBaseActivity implements
		DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
 	
	@BindView(R.id.friend_listView)
    MagListView friendListView;
	
	/**
	 * Created in setAdapter and filled by onLoadSuccess for page 1, so setAdapter must run before
	 * any load completes.
	 */
	private FriendSearchHeaderDataView headerDataView;
	
	DataPageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_people_index);
		initView();
		setAdapter();
	}
	
	/**
	 * The header is added before the list gets its adapter, and both callbacks are registered
	 * before next() requests the first page.
	 */
	private void setAdapter(){
		adapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class,
				ConcernedUsersDataView.class);// 加载好友列表
		headerDataView = new FriendSearchHeaderDataView(this);
		this.friendListView.addHeaderView(headerDataView.getRootView());
		adapter.cache();
		adapter.param("step", 100);// 最大每页显示数
		adapter.addOnLoadSuccessCallBack(this);
		adapter.setDataBuilder(this);
		adapter.next();
		
		friendListView.setAutoLoad();
		friendListView.setAdapter(adapter);
	}

	
	
 	private void initView() {
 		getNavigator().setTitle("通讯录");// 设置标题
 		getNavigator().setNaviBackTitle("消息");
 		
 	}


	@Override
	public List buildList(Result r, int nextPage) {
		// A failed request yields null rather than an empty list.
		if (!r.success()) {// 请求失败
			return null;
		}
		
		List<ConcernedUsers> users =new ArrayList<>();
		List<ConcernedUsers> concernedUsers = JSON.parseArray(r.getList()
				.toJSONString(), ConcernedUsers.class);
		
		// Pages after the first return the empty users list. For example, 2 officials and 5
		// followed users give 7 rows on page 1 and none after that.
		if(nextPage==1){
			// Page 1 must carry official_customer_arr; its string form is parsed again as
			// ConcernedUsers.
			List<ConcernedUsers> officials =JSON.parseArray(r.get("official_customer_arr").toString(), ConcernedUsers.class );//官方客服
			if(officials!=null&&officials.size()>0){
				officials.get(0).setOfficialTop(true);
				ListUtil.addAll(users, officials);
			}
			if(concernedUsers!=null&&concernedUsers.size()>0){
				concernedUsers.get(0).setUserTop(true);
				ListUtil.addAll(users, concernedUsers);
			}
		}
		return users;
	}

	@Override
    public void onLoadSuccess(Task task, int nextPage) {
		// Counts are refreshed only for page 1. A missing count becomes 0, and a present one is
		// parsed from its string form, so a fans_count of 12 gives setFans(12).
		if (task.getResult().success()) {
            if (nextPage == 1) {
            	// friend_count is stored on the adapter as it arrives, without parsing.
            	adapter.set("friend_count", task.getResult().get("friend_count"));
            	
            	OptionData data = new OptionData();
            	data.setFans(task.getResult().get("fans_count") != null
            			? Integer.valueOf(task.getResult().get("fans_count").toString()) : 0);
            	data.setFollow(task.getResult().get("follow_count") != null
            			? Integer.valueOf(task.getResult().get("follow_count").toString()) : 0);
            	data.setGroup(task.getResult().get("group_count") != null
            			? Integer.valueOf(task.getResult().get("group_count").toString()) : 0);
            	headerDataView.setData(data);
            }
        }
	}
}
