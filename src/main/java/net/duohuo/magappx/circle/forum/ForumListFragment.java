package net.duohuo.magappx.circle.forum;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "forumList" page.
 */
public class ForumListFragment extends TabFragment {
}
