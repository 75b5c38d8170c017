// Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): the mark under the
// selected title, drawn over the row of titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** The pager shows page position moved positionOffset (0 to 1) towards the next one. */
    void onPageScrolled(ViewGroup titles, int position, float positionOffset);
}
