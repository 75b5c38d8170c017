package net.duohuo.magappx.info;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "infoWaterfallList" page.
 */
public class InforStaggeredFragment extends TabFragment {
}
