package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicApplaudDataView;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A topic's most applauded posts, two to a row ({@link TopicApplaudDataView}); the topic is the
 * activity's "topicId" extra.
 */
public class ShowTopicContentFragment extends TabFragment {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), API.Show.contentTopicApplaud, TopicApplaudItem.class, TopicApplaudDataView.class);
        adapter.param("topic_id", getActivity().getIntent().getStringExtra("topicId"));
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }
}
