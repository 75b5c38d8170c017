/*
 * Shows the tools as one row of icons with names. bindView clears the row on every call, hides the
 * box for a null or empty list and adds one equal-width cell per bean; a tap opens that bean's
 * link through UrlScheme.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.more.bean.IndexSearchBean;

/** The search screen's tools: a row of icons with names (in the box R.id.layout); a tap opens the tool's link. */
public class IndexSearchDataView extends DataView<List<IndexSearchBean>> {
    private final LinearLayout itemsV;

    public IndexSearchDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.index_search_tools, null));
        itemsV = (LinearLayout) getRootView().findViewById(R.id.items);
    }

    @Override
    public void bindView(List<IndexSearchBean> list) {
        // Clearing first lets bindView run again without doubling the tools.
        itemsV.removeAllViews();
        getRootView().findViewById(R.id.layout).setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        // The box is already hidden above, so a null list only needs to skip the loop.
        if (list == null) {
            return;
        }
        for (final IndexSearchBean bean : list) {
            View item = LayoutInflater.from(context).inflate(R.layout.index_search_tool_item, itemsV, false);
            ((FrescoImageView) item.findViewById(net.duohuo.core.R.id.icon)).loadView(bean.getIcon(), R.color.image_def);
            ((TextView) item.findViewById(R.id.name)).setText(bean.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is final and captured, so each cell opens its own link.
                    UrlScheme.toUrl(context, bean.getLink());
                }
            });
            // Width 0 with weight 1 splits the row evenly; with 4 tools, each gets a quarter.
            itemsV.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
