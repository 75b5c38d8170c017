package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "showStaggeredVideoListFragment" page.
 */
public class ShowStaggeredVideoListFragment extends TabFragment {
}
