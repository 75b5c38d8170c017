package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * A grid row of one or two video posts, shown as {@link ShowWaterfallDataView} shows posts; a tap
 * on a cover plays that post's video, with the cover as its picture.
 */
public class ShowCircleVideoDataView extends ShowWaterfallDataView {

    public ShowCircleVideoDataView(Context context) {
        super(context);
        for (int i = 0; i < picVs.length; i++) {
            final int index = i;
            picVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(index);
                }
            });
        }
    }

    private void play(int index) {
        ShowItem.WetherFallyItem post = post(index);
        if (post == null) {
            return;
        }
        Intent intent = new Intent(context, VideoPicActivity.class);
        intent.putExtra("url", post.getVideoUrl());
        intent.putExtra("urlPic", post.getPics() == null || post.getPics().isEmpty() ? "" : post.getPics().get(0).getTburl());
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}
