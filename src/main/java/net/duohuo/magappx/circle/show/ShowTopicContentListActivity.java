package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A topic's content (link key "topicContentList", the circle in "circle_id", the topic in
 * "topic"): its most applauded posts in a {@link ShowTopicContentFragment}. The bar's action opens
 * the topic's applause ranking.
 */
public class ShowTopicContentListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout box = new FrameLayout(this);
        box.setId(R.id.tab_content);
        setContentView(box);
        final String circleId = getIntent().getStringExtra("circle_id");
        final String topic = getIntent().getStringExtra("topic");
        setTitle(topic);
        getNavigator().setActionText("活跃榜", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AnimateListActivity.class).putExtra("circle_id", circleId).putExtra("topic", topic));
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.tab_content, new ShowTopicContentFragment()).commitNow();
        }
    }
}
