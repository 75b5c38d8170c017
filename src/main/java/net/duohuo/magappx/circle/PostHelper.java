package net.duohuo.magappx.circle;

import android.app.Activity;

import net.duohuo.core.build.UrlSchemeProxy;

/**
 * Opens a posting screen for a circle: a show post (toShow) or a forum thread (toDiscuzz).
 * predata, when not null, is handed to that screen as the post's prefilled content. An id below 0
 * means none and is not passed on.
 */
public class PostHelper {
    private final Activity activity;
    private final String predata;

    public PostHelper(Activity activity, String predata) {
        this.activity = activity;
        this.predata = predata;
    }

    /** A show post in the circle: type is the kind of post, topicId the topic it joins. */
    public void toShow(String circleId, String circleTitle, long type, long topicId, boolean showCamera) {
        UrlSchemeProxy.ShowPost post = UrlSchemeProxy.showPost(activity).circle_id(circleId).circleTitle(circleTitle)
                .predata(predata).type(type < 0 ? null : type).showCamera(showCamera);
        if (topicId >= 0) {
            post.data("topicId", topicId);
        }
        post.go();
    }

    /** A thread in forum fid of the circle, in thread type typeId and sort sortId. */
    public void toDiscuzz(String fid, String circleId, String name, long typeId, long sortId, boolean showSort) {
        UrlSchemeProxy.threadPost(activity).fid(fid).circleId(circleId).name(name).predata(predata)
                .typeId(typeId < 0 ? null : typeId).sortId(sortId < 0 ? null : sortId).showSort(showSort).go();
    }
}
