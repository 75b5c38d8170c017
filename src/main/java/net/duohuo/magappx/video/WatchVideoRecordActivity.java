package net.duohuo.magappx.video;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/** The videos the user watched (router key "videoHistory"). For now it opens under its title only. */
public class WatchVideoRecordActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_video_plain_activity);
        setTitle("观看历史");
    }
}
