/*
 * Binds a list of forum posts into the two-column post-pair row that PostPairDataView draws. posts
 * passes the list through unchanged and bindPost fills one column. The applaud, open and author
 * hooks tell the base class which fields of a post to read and write and which request to send.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.PostPairDataView;

/**
 * A grid row of one or two forum posts side by side (see {@link PostPairDataView}): the text is the
 * post's title, the video mark that of its first picture, a tap opens the post's link.
 */
public class FroumDataView extends PostPairDataView<List<ForumDataItem>, ForumDataItem> {

    public FroumDataView(Context context) {
        super(context);
    }

    @Override
    protected List<ForumDataItem> posts(List<ForumDataItem> items) {
        return items;
    }

    @Override
    protected void bindPost(int i, ForumDataItem post) {
        List<ForumDataItem.PicsData> pics = post.getPics();
        // A null picture list counts as none, so pics is read below only when count is above zero.
        int count = pics == null ? 0 : pics.size();
        showPics(i, count > 0 ? pics.get(0).getTburl() : null, count);
        // The video mark follows only the first picture, the one shown, so a video later in the
        // list leaves it hidden.
        iconPlays[i].setVisibility(count > 0 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
        des[i].setText(post.getTitleSpannable());
        // A missing user object gives a null certification url instead of an error.
        showAuthor(i, post.getUserHead(), post.getUser() == null ? null : post.getUser().getCertPicUrl(), post.getUserName());
    }

    @Override
    protected boolean isApplaud(ForumDataItem post) {
        return post.isApplaud();
    }

    @Override
    protected int applaudCount(ForumDataItem post) {
        return post.getApplaudCount();
    }

    @Override
    protected void setApplaud(ForumDataItem post, boolean applaud, int applaudCount) {
        // Stores the state and count that the base class passes in; this method does not work them
        // out.
        post.setApplaud(applaud);
        post.setApplaudCount(applaudCount);
    }

    @Override
    protected Net applaudNet(ForumDataItem post, boolean applauded) {
        // The request is chosen from the state before the tap: an applauded post sends the cancel
        // call and any other post sends the add call, both keyed by the post's tid.
        return Net.url(applauded ? API.Forum.contentCancelApplaud : API.Forum.contentAddApplaud).param("content_id", post.getTid());
    }

    @Override
    protected void open(ForumDataItem post) {
        UrlScheme.toUrl(context, post.getLink());
    }

    @Override
    protected void openAuthor(ForumDataItem post) {
        UrlSchemeProxy.userHome(context).userId(post.getUserId()).go();
    }
}
