package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link MagListView} whose rows may slide open a menu ({@link SwipeMenuLayout}); the rows handle
 * the sliding themselves.
 */
public class SlideMagListView extends MagListView {

    public SlideMagListView(Context context) {
        super(context);
    }

    public SlideMagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
