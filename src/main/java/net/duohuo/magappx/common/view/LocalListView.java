package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A plain list for rows the page already holds: no pull-to-refresh and no load-more footer
 * (compare {@link MagListView}).
 */
public class LocalListView extends ListView {

    public LocalListView(Context context) {
        super(context);
    }

    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
