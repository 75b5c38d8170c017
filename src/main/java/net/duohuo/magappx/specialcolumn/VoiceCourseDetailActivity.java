package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/** A paid audio of a column (router key "columnAudioView"). For now it opens under its title only. */
public class VoiceCourseDetailActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_video_plain_activity);
        setTitle("音频");
    }
}
