package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The clock-in ranking (link key "rankList"); for now the page only opens with its title.
 */
public class RankListActivtiy extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("排行榜");
    }
}
