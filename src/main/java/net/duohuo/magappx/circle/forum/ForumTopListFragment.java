package net.duohuo.magappx.circle.forum;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "forumToplist" page.
 */
public class ForumTopListFragment extends TabFragment {
}
