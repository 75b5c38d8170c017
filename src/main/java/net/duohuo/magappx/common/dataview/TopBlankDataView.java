package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;

/** The blank above a page block: shown when the block's top_blank is "1", gone otherwise. */
public class TopBlankDataView extends DataView<String> {
    public TopBlankDataView(Context context, View blankView) {
        super(context, blankView);
    }

    @Override
    public void bindView(String topBlank) {
        getRootView().setVisibility("1".equals(topBlank) ? View.VISIBLE : View.GONE);
    }
}
