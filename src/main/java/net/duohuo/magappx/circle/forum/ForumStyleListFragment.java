/*
 * onCreateView returns the list at once with an empty head, then asks for the forum's detail. Only
 * its answer binds the head, titles the host activity and builds the thread adapter, whose row
 * type depends on the detail's style. Until that answer arrives adapter is null, so refresh() does
 * nothing and no threads load; a failed call leaves the page that way.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumItemDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleFriend;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleWeiBo;
import net.duohuo.magappx.circle.forum.dataview.FroumFriendsDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumListHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A circle's forum (fragment key "forumThreadList", argument "fid"): the forum's detail as a
 * {@link FroumListHeadDataView} head, then its threads in the rows of the style that detail gives
 * ("style"): "weibo", "friend" and "friends" rows, "grid" two threads to a row, or else plain
 * {@link ForumItemDataView} rows.
 */
public class ForumStyleListFragment extends TabFragment {
    MagListView listView;
    FroumListHeadDataView head;
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        // The fid argument is required; it is final because the callback below and threads() both
        // use it.
        final String fid = getArguments().getString("fid");
        listView = (MagListView) view.findViewById(R.id.listview);
        head = new FroumListHeadDataView(getActivity());
        // The header is added before any adapter is set, which ListView requires on Android
        // versions before 4.4.
        listView.addHeaderView(head.getRootView());
        Net.url(API.Forum.thread_form_detail).param("fid", fid).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A detached fragment has no activity, so the answer is dropped instead of
                // touching views or building an adapter.
                if (!result.success() || getActivity() == null) {
                    return;
                }
                ThreadCircle circle = result.getData().toJavaObject(ThreadCircle.class);
                head.setData(circle);
                // Only the standalone activity takes the forum name as its title; other hosts keep
                // their own.
                if (getActivity() instanceof ForumStyleListActivity) {
                    getActivity().setTitle(circle.getName());
                }
                adapter = threads(SafeJsonUtil.getString(result.getData(), "style"), fid);
                listView.setAdapter(adapter);
                adapter.next();
            }
        });
        return view;
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /** The forum's threads in the rows of the style. */
    DataPageAdapter threads(String style, String fid) {
        // Comparing from the literal side means a null or unknown style falls through to
        // ForumItemDataView.
        Class<? extends DataView> rowClass = "weibo".equals(style) ? FroumDataViewStyleWeiBo.class
                : "friend".equals(style) ? FroumDataViewStyleFriend.class
                : "friends".equals(style) ? FroumFriendsDataView.class
                : "grid".equals(style) ? FroumDataView.class : ForumItemDataView.class;
        DataPageAdapter threads = new DataPageAdapter(getActivity(), API.Forum.thread_list, ForumDataItem.class, rowClass);
        threads.param("fid", fid);
        if (rowClass == FroumDataView.class) {
            // Only grid rows take pairs, so only they replace the list builder.
            threads.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    JSONArray list = result.getList();
                    List<List<ForumDataItem>> rows = new ArrayList<>();
                    // Slices the page into pairs: five threads give rows [0,1], [2,3] and [4], the
                    // last row holding one thread; a null list gives no rows.
                    for (int i = 0; list != null && i < list.size(); i += 2) {
                        rows.add(new JSONArray(list.subList(i, Math.min(i + 2, list.size()))).toJavaList(ForumDataItem.class));
                    }
                    return rows;
                }
            });
        }
        return threads;
    }
}
