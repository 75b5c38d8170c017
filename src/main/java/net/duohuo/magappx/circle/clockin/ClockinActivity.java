package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A clock-in circle's page (link key "punchCardList"); for now the page only opens with its title.
 */
public class ClockinActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("打卡");
    }
}
