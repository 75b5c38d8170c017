/*
 * Builds its screen in code, a ScrollView wrapping the head view's root. It then fetches the post
 * named by the "id" extra and fills the head once the answer arrives. Until then, or for good if
 * the call fails, the head stays unbound and only a toast with the server's message shows.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentHeadDetailDataview;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * One clock-in post (link key "punchCardContentView", the post in "id"): its head, a
 * {@link ClockInContentHeadDetailDataview} filled from the post's detail call.
 */
public class ClockInContentDetailActivity extends MagBaseActivity {
    ClockInContentHeadDetailDataview headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headView = new ClockInContentHeadDetailDataview(this);
        // A ScrollView takes a single child, so the head's root goes in alone and scrolls when it
        // is taller than the screen.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(headView.getRootView());
        setContentView(scrollView);
        setTitle("打卡详情");
        Net.url(API.Clock.clockIncontentList).param("id", getIntent().getStringExtra("id")).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    headView.setData(JSON.parseObject(result.getData().toJSONString(), ShowDetail.class));
                } else {
                    showToast(result.msg());
                }
            }
        });
    }
}
