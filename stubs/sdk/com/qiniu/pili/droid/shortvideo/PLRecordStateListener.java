// Stand-in for the Qiniu short-video SDK (not served on Maven Central): told how recording goes.
// Called on the main thread.
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    /** While a section records, about ten times a second. */
    void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void onRecordStopped();

    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);

    /** The maximum duration is reached: the last section has ended. */
    void onRecordCompleted();
}
