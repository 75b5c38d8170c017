// Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): a tab title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelectedChanged(boolean selected);
}
