/*
 * Fills the two-column layout of PostPairDataView from grid-row posts. These overrides tell the
 * base class where a row's posts come from, how to draw one post into column i, and how to read
 * and write its applaud state. They also set which request applauds or un-applauds it and where a
 * tap on the post or its author leads. Applaud state is kept on the post objects themselves, so
 * setApplaud writes the new values back into the list item the row was bound from.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A grid row ("show_waterfally") of one or two posts side by side (see {@link PostPairDataView}):
 * the text is the post's content, a tap opens the post.
 */
public class ShowWaterfallDataView extends PostPairDataView<ShowItem, ShowItem.WetherFallyItem> {

    public ShowWaterfallDataView(Context context) {
        super(context);
    }

    @Override
    protected List<ShowItem.WetherFallyItem> posts(ShowItem item) {
        return item.getWetherFallyItems();
    }

    @Override
    protected void bindPost(int i, ShowItem.WetherFallyItem post) {
        // A null picture list counts as zero pictures. The first picture's thumbnail is the cover
        // only when there is at least one, so an empty list passes a null url with a count of 0.
        int pics = post.getPics() == null ? 0 : post.getPics().size();
        showPics(i, pics > 0 ? post.getPics().get(0).getTburl() : null, pics);
        // The play mark shows for any non-empty video url; null and empty both hide it.
        iconPlays[i].setVisibility(TextUtils.isEmpty(post.getVideoUrl()) ? View.GONE : View.VISIBLE);
        des[i].setText(TextFaceUtil.chatParseFaceLink(post.getContent()));
        // Author details are set only when the post carries a user.
        if (post.getUser() != null) {
            showAuthor(i, post.getUser().getHead(), post.getUser().getCertPicUrl(), post.getUser().getName());
        }
    }

    @Override
    protected boolean isApplaud(ShowItem.WetherFallyItem post) {
        return post.isIsApplaud();
    }

    @Override
    protected int applaudCount(ShowItem.WetherFallyItem post) {
        return post.getApplaudCount();
    }

    @Override
    protected void setApplaud(ShowItem.WetherFallyItem post, boolean applaud, int applaudCount) {
        post.setIsApplaud(applaud);
        post.setApplaudCount(applaudCount);
    }

    @Override
    protected Net applaudNet(ShowItem.WetherFallyItem post, boolean applauded) {
        // applauded is the current state, so an applauded post sends the cancel call and one not
        // yet applauded sends the add call, both keyed by content_id.
        return Net.url(applauded ? API.Show.cancelApplaud : API.Show.addApplaud).param("content_id", post.getId());
    }

    @Override
    protected void open(ShowItem.WetherFallyItem post) {
        UrlSchemeProxy.showView(context).id(post.getId()).go();
    }

    @Override
    protected void openAuthor(ShowItem.WetherFallyItem post) {
        // Without a user there is no id to open, so the tap does nothing.
        if (post.getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(post.getUser().getId()).go();
        }
    }
}
