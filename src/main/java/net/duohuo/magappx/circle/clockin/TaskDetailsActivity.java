package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A clock-in task (link key "taskDetail"), titled by the "title" extra when given; for now the
 * page only opens with its title.
 */
public class TaskDetailsActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "任务详情");
    }
}
