/*
 * Binds one forum post into the forum_friends_item layout and handles its taps. bindView fills the
 * header, title, pictures and time, then passes the applauds and replies to
 * ShowItemDataView.bindFeedback. The click methods read the bound item through getData, so they
 * need data to be set first. Picture views carry their index as a tag, and picClick reads it back.
 * An applaud changes the item only after the server reports success, then calls notifyChange. Each
 * tap that opens a sheet, a share window or a transition casts the context to Activity.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * A forum post in friend-circle style: avatar and name, title, one large picture or up to three in
 * a row (a video's cover carries a play mark), time, a more button (applaud, reply, share), and
 * under it who applauded and the first five replies. A tap opens the post.
 */
public class FroumFriendsDataView extends DataView<ForumDataItem> {
    FrescoImageView headV;
    FrescoImageView headTag;
    TextView contentV;
    LinearLayout layoutPicBoxV;
    FrescoImageView bigPicV;
    LinearLayout picBoxV;
    ImageView imageViewV;
    TextView timeV;
    TextView applaudsCount;
    LinearLayout applaudboxs;
    TextView firstComment;
    TextView secondComment;
    TextView thirdComment;
    TextView forthComment;
    TextView fifthComment;
    TextView commentMore;
    View commentLineV;
    LinearLayout commentBox;
    View llBoxV;
    FrescoImageView[] picsV;
    ImageView[] videoPlay;

    /**
     * Draws the name and user-group level from a User built fresh in each bindView, not from the
     * post's own user object.
     */
    private final UserNameDataView userNameDataView;

    public FroumFriendsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.forum_friends_item, null));
        // Built after setView so that it works on this row's inflated layout.
        userNameDataView = new UserNameDataView(context, getRootView());
        // Lets links inside the applaud line respond to taps, since a TextView ignores clickable
        // spans unless it has a movement method.
        applaudsCount.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindView(ForumDataItem data) {
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        // A null user gives a null cert url, and the line below then hides the mark.
        String cert = data.getUser() == null ? null : data.getUser().getCertPicUrl();
        headTag.setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
        headTag.loadView(cert, R.color.image_def);
        User user = new User();
        user.setName(data.getUserName());
        // The group icon url is passed through API.fixUrl before it is used as the level.
        user.setLevel(API.fixUrl(data.getGroup_ico_src()));
        userNameDataView.setData(user);
        contentV.setText(data.getTitleSpannable());
        timeV.setText(data.getLastpost());

        // One picture shows large; two or three fill the row, an empty slot keeping its space.
        List<ForumDataItem.PicsData> pics = data.getPics();
        // Capped at three. With five pictures, count is 3 and only the first three show here, but
        // picClick still passes every non-video picture to the pager.
        int count = pics == null ? 0 : Math.min(pics.size(), 3);
        layoutPicBoxV.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        bigPicV.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
        // count == 1 is tested first, so pics.get(0) is reached only when the list has an entry.
        imageViewV.setVisibility(count == 1 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
        picBoxV.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        if (count == 1) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
            // The tag is the picture's index in the post's list, and picClick reads it back.
            bigPicV.setTag(0);
        }
        for (int i = 0; i < 3; i++) {
            boolean shown = count > 1 && i < count;
            // With count 2, i = 2 fails i < count, so the third slot is hidden but still takes its
            // space. With count 1, all three slots are hidden, but picBoxV is gone anyway.
            picsV[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            // shown is tested first, so pics.get(i) runs only for an index below count. Unlike the
            // slot, the play mark collapses.
            videoPlay[i].setVisibility(shown && !TextUtils.isEmpty(pics.get(i).getVideoUrl()) ? View.VISIBLE : View.GONE);
            if (shown) {
                picsV[i].loadView(pics.get(i).getTburl(), R.color.image_def);
                picsV[i].setTag(i);
            }
        }

        // The reply count arrives as text, is read as a double and then cut to an int: "12" gives
        // 12.
        int replies = (int) SafeJsonUtil.getDouble(data.getReplyCount());
        // The five reply views are passed in display order, together with the applaud and reply
        // totals.
        ShowItemDataView.bindFeedback(context, data.getApplauds(), data.getApplaudCount(), data.getComments(), replies,
                llBoxV, applaudboxs, applaudsCount, commentLineV, commentBox,
                new TextView[]{firstComment, secondComment, thirdComment, forthComment, fifthComment}, commentMore);
    }

    public void toUserHomeClick(View view) {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    /** Plays a video's picture; opens the other pictures in the pager at the one tapped. */
    public void picClick(View view) {
        List<ForumDataItem.PicsData> pics = getData().getPics();
        // This is the tag set in bindView: 0 for the large picture, or the slot's index in the
        // row.
        int index = (Integer) view.getTag();
        ForumDataItem.PicsData tapped = pics.get(index);
        // A video cover opens the player, with the video url and the thumbnail as its still.
        if (!TextUtils.isEmpty(tapped.getVideoUrl())) {
            Intent intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", tapped.getVideoUrl());
            intent.putExtra("urlPic", tapped.getTburl());
            context.startActivity(intent);
        } else {
            List<String> urls = new ArrayList<>();
            int at = 0;
            // Only pictures without a video are collected, so the pager index can differ from the
            // tag. For [picture A, video B, picture C], tapping C (tag 2) gives urls [A, C] and at
            // = 1.
            for (ForumDataItem.PicsData pic : pics) {
                if (TextUtils.isEmpty(pic.getVideoUrl())) {
                    // Matched by identity, so two entries with equal urls still map to the one
                    // that was tapped.
                    if (pic == tapped) {
                        at = urls.size();
                    }
                    // Uses the full url, falling back to the thumbnail when the full url is empty.
                    urls.add(TextUtils.isEmpty(pic.getUrl()) ? pic.getTburl() : pic.getUrl());
                }
            }
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", urls.toArray(new String[0]));
            intent.putExtra("index", at);
            context.startActivity(intent);
        }
        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
    }

    /** Opens the post, recording the browse and marking it read. */
    public void linkClick(View view) {
        // Records the browse and the read mark before leaving. The read mark uses the same
        // "forum_item" key that ForumDataItem.isReadContent checks.
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");
        // Marks the item as well, so isReadContent is true at once without needing the stored
        // record.
        getData().setReadContent(true);
        UrlScheme.toUrl(context, getData().getLink());
    }

    /** Offers to applaud (or take it back), reply and share. */
    public void moreClick(View view) {
        ActionSheet sheet = new ActionSheet(context);
        // The first entry's label follows the current applaud state. Positions 0, 1 and 2 map to
        // the branches below in that order.
        sheet.setItems(getData().isApplaud() ? "取消赞" : "赞", "回复", "分享");
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer position) {
                if (position == 0) {
                    applaud();
                } else if (position == 1) {
                    // Opens the post with go_reply=1 added to its link.
                    UrlScheme.toUrl(context, UrlUtils.addGetUrlParameter(getData().getLink(), "go_reply=1"));
                } else {
                    share();
                }
            }
        });
        sheet.show((Activity) context);
    }

    private void applaud() {
        // The item and its state are read inside the callback, so they reflect the moment it runs,
        // not the moment of the tap.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final ForumDataItem item = getData();
                // Captured before the request so that the result flips from this value: a post
                // that is applauded with count 5 becomes not applauded with count 4 on success.
                final boolean applauded = item.isApplaud();
                Net net = Net.url(applauded ? API.Forum.contentCancelApplaud : API.Forum.contentAddApplaud);
                net.param("content_id", item.getTid());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes, so the view keeps the old state.
                        if (result.success()) {
                            item.setApplaud(!applauded);
                            // The count moves by one against the captured state; no count is read
                            // from the server.
                            item.setApplaudCount(item.getApplaudCount() + (applauded ? -1 : 1));
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    /** Shares the post with its first share entry; nothing without one. */
    private void share() {
        List<ForumDataItem.ShareInfo> infos = getData().getShareInfo();
        // A post without share entries opens no window.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        Share share = new Share();
        // Only the first entry is used. The share targets all platforms, and the chat share
        // carries the post's link.
        share.platforms = "ALL";
        share.title = infos.get(0).getTitle();
        share.description = infos.get(0).getDes();
        share.pic = infos.get(0).getSharePic();
        share.url = infos.get(0).getShareUrl();
        share.shareType = Share.shareChat;
        share.toChatUrl = getData().getLink();
        SharePopWindow window = new SharePopWindow((Activity) context, true);
        window.setShare(share);
        window.hideShareCard();
        window.show((Activity) context);
    }
}
