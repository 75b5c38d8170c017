/*
 * Shows a two-column staggered grid of a circle's video content, with pull-to-refresh and
 * load-more. Once the activity is created, it builds the list, points a paging adapter at a
 * content endpoint filtered by the circle_id argument, and starts the first load. Pulling to
 * refresh reloads the first page, and reaching the end requests the next one. Each successful load
 * ends the refresh animation and, when a page arrives short, turns off further loading.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagTestFragment2 extends TabFragment{
    /**
     * Expected page size: a page with fewer items than this is taken as the last one.
     */
    private static final int REQUEST_COUNT = 10;
    MagRecycleAdapter recycleAdapter;
    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        return inflater.inflate(R.layout.mag_test_fragment,null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists only after onCreateView has returned, which is why setup happens here.
        mRecyclerView = (MagScollerRecyclerView)getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));


        recycleAdapter = new MagRecycleAdapter(getActivity(),"http://app.example/mag/circle/v2/show/contentVideo");
        // The arguments must be set; the request is sent with whatever circle_id string they hold.
        recycleAdapter.param("circle_id",getArguments().getString("circle_id"));
        recycleAdapter.refresh();
        // Pull-to-refresh stays on when the refreshable argument is absent.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable",true));
        // Wrapped so the list can place its refresh header and loading footer around the data
        // adapter's items.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack(){

            @Override
            public void onLoadSuccess(Task result, int pn) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // Example: a page of 7 items is under 10, so loading stops; a full page of 10
                // leaves load-more on.
                if(result.getResult().getList().size() < REQUEST_COUNT){
                    mRecyclerView.setNoMore(true);
                }
            }

        });
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();

            }
        });
    }

    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }

    @Override
    public void refresh() {
        // Before onActivityCreated the list is null and nothing happens. Away from the top it only
        // scrolls back, and a later call once at the top triggers the reload.
        if(mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }

    }
}
