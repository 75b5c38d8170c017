package net.duohuo.magappx.video.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "videoHome" page.
 */
public class VideoGridFragment extends TabFragment {
}
