package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * One clock-in post with its comments (link key "punchCardContentView"); for now the page only
 * opens with its title.
 */
public class ClockInContentDetailActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("打卡详情");
    }
}
