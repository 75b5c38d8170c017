package net.duohuo.magappx.video.videorecord;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/** Recording a video (router key "videoRecord"). For now it opens under its title only. */
public class VideoRecordActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_video_plain_activity);
        setTitle("拍摄");
    }
}
