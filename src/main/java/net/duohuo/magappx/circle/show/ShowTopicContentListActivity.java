package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A topic's content (link key "topicContentList", the topic in "topicId"), titled with the topic's
 * name: its most applauded posts in a {@link ShowTopicContentFragment}. The bar's action opens the
 * topic's applause ranking.
 */
public class ShowTopicContentListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(savedInstanceState, new ShowTopicContentFragment());
        final String topicId = getIntent().getStringExtra("topicId");
        Net.url(API.Show.topicInfo).param("topic_id", topicId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    setTitle(result.getData().getString("name"));
                }
            }
        });
        getNavigator().setActionText("活跃榜", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.animateList(getActivity()).topicId(topicId).go();
            }
        });
    }
}
