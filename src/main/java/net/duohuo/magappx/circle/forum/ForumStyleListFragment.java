package net.duohuo.magappx.circle.forum;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "forumThreadList" page.
 */
public class ForumStyleListFragment extends TabFragment {
}
