package net.duohuo.magappx.info;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "channelList" page.
 */
public class ChanelListFragment extends TabFragment {
}
