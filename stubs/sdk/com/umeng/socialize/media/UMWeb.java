// Stand-in for the Umeng share SDK (not served on Maven Central): a shared web link; the
// stand-in share does not send it.
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
