// Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): a tab title that
// also grows when selected and shrinks when not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        float scale = selected ? 1f : MIN_SCALE;
        animate().scaleX(scale).scaleY(scale);
    }
}
