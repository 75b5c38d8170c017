package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The app's pull-to-refresh, load-more RecyclerView.
 */
public class MagScollerRecyclerView extends LRecyclerView {

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when the list is scrolled to its very top. */
    public boolean isOnTop() {
        return !canScrollVertically(-1);
    }
}
