package net.duohuo.magappx.find;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "activitylist" page.
 */
public class AllFindActivityFragment extends TabFragment {
}
