/*
 * Lists a group's managers in a MagListView paged by DataPageAdapter, with a search box in a
 * header above them. A search runs a member query, and the results are offered in an ActionSheet;
 * picking one posts addGroupsManager and refreshes the list. Two ids come in through the Intent:
 * longGroupId is used to query members, while groupId addresses manager changes and is handed to
 * the rows through the adapter. toastV is the no-result hint.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupSetManagerDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A group's managers (members of the chat group longGroupId with is_manager=1); a row's swipe
 * takes the role away. Searching the members by name above the list offers the ones found, and
 * the one picked becomes a manager of the group groupId.
 */
public class SetManagerActivity extends MagBaseActivity {
    /**
     * Sent as id when adding a manager and stored on the adapter as group_id; it is null if the
     * extra is absent.
     */
    private String groupId;
    /**
     * Sent as groupid both for the manager list and for the search.
     */
    private String longGroupId;
    private DataPageAdapter adapter;
    /**
     * Hidden at start; search() shows it when a search finds nobody and hides it when it finds
     * someone.
     */
    private TextView toastV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        setTitle("设置管理员");
        groupId = getIntent().getStringExtra("groupId");
        longGroupId = getIntent().getStringExtra("longGroupId");
        toastV = (TextView) findViewById(R.id.toast);
        toastV.setVisibility(View.GONE);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        View header = LayoutInflater.from(this).inflate(R.layout.header_add_manager_search, null);
        final EditText searchV = (EditText) header.findViewById(R.id.short_search_edit);
        searchV.setHint("搜索成员，设为管理员");
        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-blank text starts a search, and the
                // text is trimmed, so "  li " searches "li". Returning false in every other case
                // leaves the EditText to handle the action as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchV.getText().toString().trim())) {
                    IUtil.hideSoftInput(searchV);
                    search(searchV.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        listView.addHeader(header);
        adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, GroupSetManagerDataView.class);
        // is_manager=1 limits the list to managers. groupId is stored with set instead of param,
        // the form in which row views read adapter values through get.
        adapter.param("groupid", longGroupId);
        adapter.param("is_manager", 1);
        adapter.set("group_id", groupId);
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * Queries the members of longGroupId by keywords. A failed request changes nothing on screen,
     * not even the hint.
     */
    private void search(String keywords) {
        Net.url(API.Chat.groupMembers).param("groupid", longGroupId).param("keywords", keywords).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                // A missing list and an empty list are treated alike: the hint shows and no sheet
                // opens.
                final List<GroupMemberBean> members = result.getList() == null ? null : result.getList().toJavaList(GroupMemberBean.class);
                toastV.setVisibility(members == null || members.isEmpty() ? View.VISIBLE : View.GONE);
                if (members == null || members.isEmpty()) {
                    return;
                }
                // The names keep the order of members, so the position the sheet reports indexes
                // the same member; with members [A, B], picking position 1 adds B.
                String[] names = new String[members.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = members.get(i).getName();
                }
                ActionSheet sheet = new ActionSheet(getActivity());
                sheet.setItems(names);
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer position) {
                        add(members.get(position));
                    }
                });
                sheet.show(getActivity());
            }
        });
    }

    /**
     * Posts groupId as id together with the member's user id. On success it reloads the list; on
     * failure it shows the server message, or "设置失败" when that message is empty.
     */
    private void add(GroupMemberBean member) {
        Net.url(API.Chat.addGroupsManager).param("id", groupId).param("user_id", member.getUserId()).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("设置成功");
                    adapter.refresh();
                } else {
                    showToast(TextUtils.isEmpty(result.msg()) ? "设置失败" : result.msg());
                }
            }
        });
    }
}
