/*
 * Sets up a list with a paged adapter that fetches the forum's members as ForumMemberItem rows.
 * Both the "fid" and "circle_id" extras are passed as parameters, null where an extra is missing.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumMemeberDataView;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The router's "threadMember" page: the members of a forum (extras "fid" and "circle_id"), rows of
 * {@link ForumMemeberDataView}.
 */
public class ThreadMemberActivity extends MagBaseActivity {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("成员");
        listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.Forum.forumMember, ForumMemberItem.class, ForumMemeberDataView.class);
        adapter.param("fid", getIntent().getStringExtra("fid"));
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        listView.setAdapter(adapter);
        // Both parameters are set before next(), so the request for the first page already carries
        // the two ids.
        adapter.next();
    }
}
