package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.main.login.MagTestFragment2;

/**
 * The router's "showStaggeredVideolist" page: a circle's videos in two columns, which
 * MagTestFragment2 shows.
 */
public class ShowStaggeredVideoFragment extends MagTestFragment2 {
}
