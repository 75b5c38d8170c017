/*
 * Lists a circle's topics. A paged adapter fetches API.Show.topicAll for the circle id taken from
 * the intent and binds each IconName into a TopicItemDataView row.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A circle's topics (link key "topiclist", the circle in "circleId"), rows of {@link TopicItemDataView}; a topic opens its content.
 */
public class ShowAllTopicActivity extends MagBaseActivity {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部话题");
        listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.Show.topicAll, IconName.class, TopicItemDataView.class);
        // The "circleId" extra is sent as circle_id; getStringExtra gives null when the extra is
        // absent.
        adapter.param("circle_id", getIntent().getStringExtra("circleId"));
        listView.setAdapter(adapter);
        // Starts the first load once the adapter is attached to the list.
        adapter.next();
    }
}
