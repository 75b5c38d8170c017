package net.duohuo.magappx.video.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "videoColumnCardList" page.
 */
public class VideoDoubleColumnFragment extends TabFragment {
}
