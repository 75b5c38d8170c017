package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "topicContentList" page.
 */
public class ShowTopicContentFragment extends TabFragment {
}
