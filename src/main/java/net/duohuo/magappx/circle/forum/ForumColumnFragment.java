package net.duohuo.magappx.circle.forum;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "forumColumn" page.
 */
public class ForumColumnFragment extends TabFragment {
}
