package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The daily clock-in reminder setting (link key "clockInRemind"); for now the page only opens with
 * its title.
 */
public class ClockInRemindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("打卡提醒");
    }
}
