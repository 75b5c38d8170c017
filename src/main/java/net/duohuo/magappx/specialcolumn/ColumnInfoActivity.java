package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/** The home of a paid column (router key "columnHome"). For now it opens under its title only. */
public class ColumnInfoActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_video_plain_activity);
        setTitle("专栏");
    }
}
