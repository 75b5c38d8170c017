package net.duohuo.magappx.video.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "videoColumn" page.
 */
public class VideoContainerFragment extends TabFragment {
}
