// Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): a horizontally
// scrolling row of titles with an indicator drawn over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Unlike the library's CommonNavigator, which is a FrameLayout, this one is a HorizontalScrollView
 * holding the title row with the indicator layered over it.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout content;
    private final LinearLayout titles;
    private IPagerIndicator indicator;
    private float scrollPivotX = 0.5f;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Where the selected title's centre is scrolled to, as a fraction of the strip's width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** Builds the titles and the indicator, with the first title selected. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Titles and the indicator from an earlier adapter are not removed first, unlike the
        // library, which rebuilds its views when the adapter is set.
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        content.addView((View) indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        indicator.onPageScrolled(titles, position, positionOffset);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            ((IPagerTitleView) titles.getChildAt(i)).onSelectedChanged(i == position);
        }
        indicator.onPageScrolled(titles, position, 0);
        View title = titles.getChildAt(position);
        if (title != null) {
            smoothScrollTo((int) (title.getLeft() + title.getWidth() / 2f - getWidth() * scrollPivotX), 0);
        }
    }
}
