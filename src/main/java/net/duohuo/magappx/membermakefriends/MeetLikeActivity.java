/*
 * Shows one of three paged user lists, chosen by tab, with a membership banner above it when the
 * server sends one. Each tab index is used to look up both its tab view and its endpoint. showTab
 * replaces the adapter each time, so each tab reloads from its first page. The first page's reply
 * alone decides whether the banner shows. onCreate picks the starting tab from the intent before
 * anything loads, and a scroll listener asks the current adapter for more pages.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.dataview.BuyMemberDataView;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankListViewHolder;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;

/**
 * The users of my likes (scheme "meetLike"; extra tabType "1" who like me, the default, "2" whom
 * I like, "3" my matches), from GET listLikeMe, listMyLike or listMatching (paged, rows
 * {@link MeetRankListItem}). A reply's data "member_author" ({@link MemberAuthorItem}), sent to
 * users whose list is for members, shows the banner offering membership above the list.
 */
public class MeetLikeActivity extends MagBaseActivity {
    /**
     * URLS and TABS are parallel: the view TABS[i] loads URLS[i], so both arrays must keep the
     * same order and length.
     */
    static final String[] URLS = {API.MemberMakeFriends.listLikeMe, API.MemberMakeFriends.listMyLike, API.MemberMakeFriends.listMatching};
    static final int[] TABS = {R.id.tab_like_me, R.id.tab_my_like, R.id.tab_matching};

    RecyclerView recyclerV;
    BuyMemberDataView buyMemberView;
    DataPageRecycleAdapter adapter;
    /**
     * Starts at -1 so that the first showTab call never matches the current tab and always loads.
     */
    int tab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_like_activity);
        setTitle("喜欢");
        recyclerV = (RecyclerView) findViewById(R.id.recycler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerV.setLayoutManager(layoutManager);
        recyclerV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fetches the next page on a downward scroll once the last visible row is within
                // three of the end; for example, with 20 rows, reaching position 17 calls next().
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    adapter.next();
                }
            }
        });
        buyMemberView = new BuyMemberDataView(getActivity());
        ((ViewGroup) findViewById(R.id.buy_member_box)).addView(buyMemberView.getRootView());
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        String tabType = getIntent().getStringExtra("tabType");
        // "2" gives index 1 and "3" gives index 2; any other value, null included, gives the first
        // tab.
        showTab("2".equals(tabType) ? 1 : "3".equals(tabType) ? 2 : 0);
    }

    void showTab(final int index) {
        // Tapping the tab already shown keeps its list as it is instead of reloading it.
        if (index == tab) {
            return;
        }
        tab = index;
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.link : R.color.grey_dark));
        }
        // Hidden until the new tab's first page says otherwise, so a banner from the previous tab
        // never lingers.
        findViewById(R.id.buy_member_box).setVisibility(View.GONE);
        // A fresh adapter per tab drops the old tab's pages; the scroll listener reads the adapter
        // field, so it follows the new one.
        adapter = new DataPageRecycleAdapter(getActivity(), URLS[index], MeetRankListItem.class, MeetRankListViewHolder.class);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 sets the banner; index != tab drops a reply that arrives after the
                // user has switched away from that tab.
                if (page != 1 || index != tab) {
                    return;
                }
                // A missing result or missing data hides the banner, the same as an absent
                // member_author.
                JSONObject data = task.getResult() == null ? null : task.getResult().getData();
                JSONObject author = data == null ? null : data.getJSONObject("member_author");
                findViewById(R.id.buy_member_box).setVisibility(author == null ? View.GONE : View.VISIBLE);
                if (author != null) {
                    buyMemberView.setData(author.toJavaObject(MemberAuthorItem.class));
                }
            }
        });
        recyclerV.setAdapter(adapter);
        // Loads page 1, which runs the callback above.
        adapter.refresh();
    }
}
