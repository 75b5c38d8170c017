// Stand-in for the Qiniu short-video SDK (not served on Maven Central): what the editor edits and
// where it saves.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String sourceFilepath;
    String destFilepath;
    boolean keepOriginFile;

    public void setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
    }

    public void setDestFilepath(String destFilepath) {
        this.destFilepath = destFilepath;
    }

    /** False deletes the source once the edited video is saved. */
    public void setKeepOriginFile(boolean keepOriginFile) {
        this.keepOriginFile = keepOriginFile;
    }
}
