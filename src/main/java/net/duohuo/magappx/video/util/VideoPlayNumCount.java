package net.duohuo.magappx.video.util;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;

/** Tells the server a video was played once. */
public class VideoPlayNumCount {
    /** Reports one play of the video content contentId, without a progress dialog or a reply. */
    public static void videoPlayNumCount(String contentId) {
        Net.url(API.Video.playNumCount).param("id", contentId).showProgress(false).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }
}
