package net.duohuo.magappx.info;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "infolist" page.
 */
public class InfoListFragment extends TabFragment {
}
