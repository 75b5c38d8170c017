package net.duohuo.magappx.video.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "videoColumnList" page.
 */
public class MovieListFragment extends TabFragment {
}
