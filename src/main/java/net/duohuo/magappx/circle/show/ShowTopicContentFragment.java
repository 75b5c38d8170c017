package net.duohuo.magappx.circle.show;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicApplaudDataView;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.main.indextab.ListTabFragment;

/**
 * A topic's most applauded posts, two to a row ({@link TopicApplaudDataView}); the topic is the
 * "topicId" argument (the link's, or its page's extra).
 */
public class ShowTopicContentFragment extends ListTabFragment {

    @Override
    protected DataPageAdapter adapter() {
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Show.contentTopicApplaud, TopicApplaudItem.class, TopicApplaudDataView.class);
        adapter.param("topic_id", getArguments().getString("topicId"));
        return adapter;
    }
}
