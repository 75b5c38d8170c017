package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "showStaggeredVideolist" page.
 */
public class ShowStaggeredVideoFragment extends TabFragment {
}
