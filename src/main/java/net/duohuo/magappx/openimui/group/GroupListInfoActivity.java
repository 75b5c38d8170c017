/*
 * Shows a paged list of a group's members, with a search box header and a header that opens the
 * group blacklist. The group id and the caller's role flags come from the intent. They are stored
 * in fields, sent with the member request and passed on to the blacklist screen. Typing only
 * stores the keyword. The IME search action reloads with it, and clearing the box leaves search
 * mode and reloads the full list. After each successful load of type 1, the title is updated with
 * the member count from the result.
 */
package net.duohuo.magappx.openimui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.group.GroupBlackListActivity;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class GroupListInfoActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{

    @BindView(R.id.listview)
    MagListView groupMemberLv;
    @BindView(R.id.toast)
    TextView toast;

    private DataPageAdapter adapter;
    View blackLayout;
    EditText searchV;
    boolean isManager;
    boolean is_master;
    String id;
    String group_id;
    /**
     * True after a search action and false once the box is cleared; it decides whether the load
     * callback may show or hide the no-results toast.
     */
    private boolean searching;
    /**
     * Makes sure the search-result callback is registered only once, even when the search key is
     * pressed repeatedly.
     */
    private boolean searchCallBackAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        // initView must run first: it reads group_id, isManager, is_master and id from the intent,
        // and initAdapter uses them to build the request.
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new DataPageAdapter(GroupListInfoActivity.this, "http://app.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, GroupMemberDataView.class);
        // groupid goes with the request as a parameter; the set calls attach the id and role flags
        // to the adapter under their own keys.
        adapter.param("groupid",group_id);
        adapter.set("group_id",group_id);
        adapter.set("isManager",isManager);
        adapter.set("is_master",is_master);
        adapter.set("id",id);
        adapter.cache();
        // Registers this activity's onLoadSuccess, which rewrites the title with the member count.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        groupMemberLv.setAdapter(adapter);
    }

    private void initView() {

        toast.setVisibility(View.GONE);
        //搜索头
        View searchHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_add_manager_search, null);
        searchV = (EditText) searchHeaderView.findViewById(R.id.short_search_edit);
        searchV.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only updates the keyword parameter; nothing reloads until the
                // search action fires.
                if (searchV.getText().toString().length() > 0) {
                    adapter.param("keywords", searchV.getText().toString());
                } else {
                    // An emptied box drops the keyword and leaves search mode. It also hides the
                    // toast, shows the blacklist header again and reloads the unfiltered list.
                    adapter.param("keywords", null);
                    searching = false;
                    toast.setVisibility(View.GONE);
                    blackLayout.setVisibility(View.VISIBLE);

                    adapter.refresh();
                }
            }
        });

        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searching = true;
                    // The blacklist entry is hidden while search results are shown and comes back
                    // when the box is cleared.
                    blackLayout.setVisibility(View.GONE);
                    adapter.refresh();
                    if (!searchCallBackAdded) {
                    searchCallBackAdded = true;
                    adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int type) {
                            // Only successful loads during a search touch the toast: a null or
                            // empty list shows it as the no-results message, and a non-empty list
                            // hides it.
                            if (searching && task.getResult().success()) {
                                if (task.getResult().getList()!=null && task.getResult().getList().size() > 0) {
                                    toast.setVisibility(View.GONE);
                                } else {
                                    toast.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    }
                }
                // Returning false leaves the editor action unconsumed, so default handling of the
                // key still runs.
                return false;
            }
        });

        groupMemberLv.addHeader(searchHeaderView);
        //黑名单头部
        View blackHeaderView = LayoutInflater.from(GroupListInfoActivity.this).inflate(R.layout.include_black_header, null);
        blackLayout = blackHeaderView.findViewById(R.id.black_list_layout);
        blackHeaderView.findViewById(R.id.black_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GroupBlackListActivity.class);
                intent.putExtra("groupId", group_id);
                intent.putExtra("isManager", isManager);
                intent.putExtra("is_master",is_master);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        groupMemberLv.addHeaderView(blackHeaderView);
        // Placeholder title until the first load reports the real count.
        getNavigator().setTitle("成员(0)");

        Intent intent  = getIntent();
        // These fields are filled only here, which is why initAdapter must run after initView.
        group_id=intent.getStringExtra("groupId");
        isManager = intent.getBooleanExtra("isManager", false);
        is_master= intent.getBooleanExtra("is_master", false);
        id = intent.getStringExtra("id");
    }

    @Override
    public void onLoadSuccess(Task task, int type) {
        // For example, a successful type-1 result with members_number 12 sets the title to 成员(12);
        // failed loads and other types leave the title unchanged.
        if (task.getResult().success() && type == 1) {
            int count = (Integer) task.getResult().get("members_number");
            getNavigator().setTitle("成员("+count+")");
        }
    }
}
