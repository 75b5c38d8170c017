package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;

/**
 * The app's list. With a {@link DataPageAdapter} it pages by itself:
 * <ul>
 * <li>the top: pulling the list down from its top shows a header row ("下拉刷新", then
 * "释放立即刷新"); releasing past it reloads page 1 (adapter.refresh()), and the header stays
 * ("正在刷新...") until page 1 arrives or {@link #onTopBack} is called;</li>
 * <li>the bottom: a "more" row after the rows. When the user's scroll stops at it, or when it is
 * tapped, the next page is loaded (adapter.next()). After {@link #setAutoLoad()} the next page loads
 * whenever the row comes into sight, also after a page that did not fill the screen. It reads
 * "上拉加载更多", "加载中..." while loading, and "没有更多了" once the adapter has reached the
 * end.</li>
 * </ul>
 * The top is the first header row, so item positions in the list listeners count it (subtract
 * {@link #getHeaderViewsCount()}), unless {@link #hideTopBottom()} took it away. With another
 * adapter neither the top nor the bottom does anything.
 */
public class MagListView extends ListView {
    private final LinearLayout topBox;
    private final TextView topV;
    private final LinearLayout moreBox;
    private final TextView moreV;
    private final int pullHeight;
    private final Set<DataPageAdapter> listened = new HashSet<>();
    private DataPageAdapter pageAdapter;
    private boolean topShown = true;
    private boolean moreShown = true;
    private boolean autoLoad;
    private boolean refreshing;
    private float startY = -1;
    private boolean pulling;

    public MagListView(Context context) {
        this(context, null);
    }

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullHeight = (int) (getResources().getDisplayMetrics().density * 60);
        topBox = new LinearLayout(context);
        topV = rowText(context);
        topBox.addView(topV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(topBox, null, false);
        moreBox = new LinearLayout(context);
        moreV = rowText(context);
        moreV.setText("上拉加载更多");
        moreV.setVisibility(GONE);
        moreBox.addView(moreV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pullHeight * 3 / 4));
        moreV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(moreBox, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (autoLoad && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    private static TextView rowText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(ContextCompat.getColor(context, R.color.grey_shallow));
        text.setTextSize(13);
        return text;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        pageAdapter = adapter instanceof DataPageAdapter ? (DataPageAdapter) adapter : null;
        if (pageAdapter != null && listened.add(pageAdapter)) {
            final DataPageAdapter listenedAdapter = pageAdapter;
            pageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {
                    if (listenedAdapter != pageAdapter) {
                        return;
                    }
                    if (page == 1 && refreshing) {
                        boolean success = task.getResult() != null && task.getResult().success();
                        onTopBack(success, success ? "" : task.getResult() == null ? "" : task.getResult().msg());
                    }
                    updateMore();
                }
            });
        }
        updateMore();
    }

    /** A header row, like addHeaderView. */
    public void addHeader(View view) {
        addHeaderView(view);
    }

    /** Loads the next page whenever the bottom row comes into sight, not only after a scroll. */
    public void setAutoLoad() {
        autoLoad = true;
    }

    /** Takes the bottom row away: no more pages are asked for. */
    public void hideMoreView() {
        if (moreShown) {
            moreShown = false;
            removeFooterView(moreBox);
        }
    }

    /** Takes both the top and the bottom rows away: no pull-to-refresh, no more pages. */
    public void hideTopBottom() {
        hideMoreView();
        if (topShown) {
            topShown = false;
            removeHeaderView(topBox);
        }
    }

    /**
     * Ends a refresh: the top row shows msg, or "刷新成功" / "刷新失败" when msg is empty, for a
     * moment and then closes.
     */
    public void onTopBack(boolean success, String msg) {
        refreshing = false;
        topV.setText(!TextUtils.isEmpty(msg) ? msg : success ? "刷新成功" : "刷新失败");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    setTopHeight(0);
                }
            }
        }, 500);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!topShown || refreshing || pageAdapter == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = -1;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                if (atTop && startY < 0) {
                    startY = ev.getY();
                }
                if (atTop && ev.getY() > startY) {
                    if (!pulling) {
                        // From here the gesture is a pull: the list itself lets go of it, so no row
                        // is tapped or long-pressed by it.
                        pulling = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    int height = (int) (ev.getY() - startY) / 2;
                    setTopHeight(height);
                    topV.setText(height >= pullHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                if (pulling) {
                    setTopHeight(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (pulling) {
                    pulling = false;
                    if (topV.getLayoutParams().height >= pullHeight) {
                        refreshing = true;
                        setTopHeight(pullHeight);
                        topV.setText("正在刷新...");
                        pageAdapter.refresh();
                    } else {
                        setTopHeight(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setTopHeight(int height) {
        topV.getLayoutParams().height = height;
        topV.requestLayout();
    }

    private void loadMore() {
        if (!moreShown || pageAdapter == null || pageAdapter.getCount() == 0 || pageAdapter.isEnd()) {
            return;
        }
        moreV.setText("加载中...");
        pageAdapter.next();
    }

    /** The bottom row shows once a page has rows, and says whether more can come. */
    private void updateMore() {
        if (pageAdapter == null || pageAdapter.getCount() == 0) {
            moreV.setVisibility(GONE);
            return;
        }
        moreV.setVisibility(VISIBLE);
        moreV.setText(pageAdapter.isEnd() ? "没有更多了" : "上拉加载更多");
    }
}
