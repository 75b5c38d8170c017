/*
 * Shows the meet tab's rank page: a recently-online strip placed above a three-column grid whose
 * rows a DataPageRecycleAdapter pages in from makeFriendList. The overridden refresh() serves the
 * first load, pull-to-refresh and the tab's own calls. It restarts the grid's paging and fetches
 * the online users with a separate request. Scrolling down near the end asks the adapter for the
 * next page, and each successful page load stops the refresh spinner.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankGrildViewHolder;
import net.duohuo.magappx.membermakefriends.dataview.RecentOnlineUserDataView;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.model.MeetUserItem;

/**
 * The rank page of the meet tab: the users recently online (GET latelyOnline, rows
 * {@link MeetUserItem}) above a three-column grid of the ranking (GET makeFriendsList, paged,
 * rows {@link MeetRankListItem}). Pull to refresh; the next page loads near the end.
 */
public class MeetRankFragment extends TabFragment {
    DataPageRecycleAdapter adapter;
    RecentOnlineUserDataView onlineView;
    SwipeRefreshLayout refreshV;
    RecyclerView recyclerV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_rank_fragment, container, false);
        refreshV = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        recyclerV = (RecyclerView) view.findViewById(R.id.recycler);
        // The strip is built here and its root view is added to online_box, so it is a separate
        // view beside the grid rather than a row of it.
        onlineView = new RecentOnlineUserDataView(getActivity(), false);
        ((ViewGroup) view.findViewById(R.id.online_box)).addView(onlineView.getRootView());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerV.setLayoutManager(layoutManager);
        adapter = new DataPageRecycleAdapter(getActivity(), API.MemberMakeFriends.makeFriendList, MeetRankListItem.class, MeetRankGrildViewHolder.class);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Stops the pull-to-refresh spinner once a page has loaded, including the first
                // page after refresh().
                refreshV.setRefreshing(false);
            }
        });
        recyclerV.setAdapter(adapter);
        recyclerV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 ignores upward scrolls. With 30 items loaded, next() runs once the last
                // visible position reaches 27, three from the end, and it is called again on every
                // further downward scroll event while that holds.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    adapter.next();
                }
            }
        });
        refreshV.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    @Override
    public RecyclerView.Adapter getRecycleAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        // refresh() can arrive before onActivityCreated has built the adapter; until then it does
        // nothing.
        if (adapter == null) {
            return;
        }
        recyclerV.scrollToPosition(0);
        adapter.refresh();
        Net.url(API.MemberMakeFriends.latelyOnline).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A reply that arrives after the view is gone is dropped; a failed reply, or one
                // without a list, passes null to the strip.
                if (getView() != null) {
                    onlineView.setData(result.success() && result.getList() != null ? result.getList().toJavaList(MeetUserItem.class) : null);
                }
            }
        });
    }
}
