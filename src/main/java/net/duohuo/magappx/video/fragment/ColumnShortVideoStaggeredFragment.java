package net.duohuo.magappx.video.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "videoColumnWaterfallList" page.
 */
public class ColumnShortVideoStaggeredFragment extends TabFragment {
}
