// Stand-in for LRecyclerView (com.github.jdsjlzx, not served on Maven Central): a RecyclerView
// that refreshes when pulled down at its top and asks for more when scrolled to its end.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    /** How far, in dp, a pull at the top must travel to refresh. */
    private static final int PULL_DP = 80;
    private LRecyclerViewAdapter adapter;
    private View refreshHeader;
    private View loadMoreFooter;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private float downY;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /** Shown as the first row while refreshing. */
    public void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    /** Shown as the last row while loading more. */
    public void setLoadMoreFooter(View loadMoreFooter) {
        this.loadMoreFooter = loadMoreFooter;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** True stops asking for more pages, until the next refresh. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** Scrolls to the top, shows the header and calls the refresh listener. */
    public void forceToRefresh() {
        scrollToPosition(0);
        refreshing = true;
        noMore = false;
        show(refreshHeader, null);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Ends a refresh or a load-more, hiding the header or footer. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
        show(null, null);
    }

    private void show(View header, View footer) {
        if (adapter != null) {
            adapter.header = header;
            adapter.footer = footer;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && !refreshing
                && !canScrollVertically(-1) && e.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
            forceToRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && onLoadMoreListener != null && !refreshing && !loading && !noMore
                && !canScrollVertically(1)) {
            loading = true;
            show(null, loadMoreFooter);
            onLoadMoreListener.onLoadMore();
        }
    }
}
