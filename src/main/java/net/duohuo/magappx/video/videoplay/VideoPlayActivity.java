package net.duohuo.magappx.video.videoplay;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/** A video played on its own (router key "videoPlayer"). For now it opens under its title only. */
public class VideoPlayActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_video_plain_activity);
        setTitle("视频");
    }
}
