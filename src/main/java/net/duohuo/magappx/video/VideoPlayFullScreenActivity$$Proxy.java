/*
 * Copies four string extras from the full-screen activity's launching Intent into its fields. For
 * each one it tries the exact camelCase key first and otherwise the underscore form built by
 * StrUtil.camel2Underline; the two event hooks do nothing.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPlayFullScreenActivity$$Proxy implements IProxy<VideoPlayFullScreenActivity> {

    @Override
    public void inject(Context context, VideoPlayFullScreenActivity target) {
        // hasExtra picks the key, so the underscore form is read only when the exact key is
        // absent.
        if (target.getIntent().hasExtra("videoPross")) {
            target.videoPross = target.getIntent().getStringExtra("videoPross");
        } else {
            target.videoPross = target.getIntent().getStringExtra(StrUtil.camel2Underline("videoPross"));
        }
        // Only videoPross gets a fallback: null or empty becomes "0", so the later Long.parseLong
        // calls never receive null or an empty string.
        if (!((target.videoPross != null) && target.videoPross.length() > 0)) {
            target.videoPross = "0";
        }
        // The other three fields stay null when neither key is present.
        if (target.getIntent().hasExtra("picPath")) {
            target.picPath = target.getIntent().getStringExtra("picPath");
        } else {
            target.picPath = target.getIntent().getStringExtra(StrUtil.camel2Underline("picPath"));
        }
        if (target.getIntent().hasExtra("contentId")) {
            target.contentId = target.getIntent().getStringExtra("contentId");
        } else {
            target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if (target.getIntent().hasExtra("videoPath")) {
            target.videoPath = target.getIntent().getStringExtra("videoPath");
        } else {
            target.videoPath = target.getIntent().getStringExtra(StrUtil.camel2Underline("videoPath"));
        }
    }

    @Override
    public void injectEvent(VideoPlayFullScreenActivity target) {
    }

    @Override
    public void unInjectEvent(VideoPlayFullScreenActivity target) {
    }

}
