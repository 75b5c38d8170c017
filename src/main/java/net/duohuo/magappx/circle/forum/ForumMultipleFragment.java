package net.duohuo.magappx.circle.forum;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "forumMultiplelist" page.
 */
public class ForumMultipleFragment extends TabFragment {
}
