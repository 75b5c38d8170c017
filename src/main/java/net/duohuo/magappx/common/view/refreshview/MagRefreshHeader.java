package net.duohuo.magappx.common.view.refreshview;

import android.content.Context;

import net.duohuo.magappx.common.view.MagLoadingFooter;

/**
 * The row a {@link net.duohuo.magappx.common.view.MagScollerRecyclerView} shows at its top while
 * it refreshes: the loading footer's row, with its own text.
 */
public class MagRefreshHeader extends MagLoadingFooter {

    public MagRefreshHeader(Context context) {
        super(context, "正在刷新...");
    }
}
