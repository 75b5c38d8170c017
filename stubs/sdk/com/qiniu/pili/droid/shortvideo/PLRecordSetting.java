// Stand-in for the Qiniu short-video SDK (not served on Maven Central): how long a recording may
// be, where its sections go and where the joined video goes.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    long maxRecordDuration = 10000;
    String videoCacheDir;
    String videoFilepath;

    public PLRecordSetting setMaxRecordDuration(long maxRecordDurationMs) {
        this.maxRecordDuration = maxRecordDurationMs;
        return this;
    }

    public PLRecordSetting setVideoCacheDir(String videoCacheDir) {
        this.videoCacheDir = videoCacheDir;
        return this;
    }

    public PLRecordSetting setVideoFilepath(String videoFilepath) {
        this.videoFilepath = videoFilepath;
        return this;
    }
}
