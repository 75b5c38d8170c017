/*
 * Binds one post into the friend-circle layout, handing avatar, name and pictures to HeadDataView,
 * UserNameDataView and PicBoxDataView built over the layout's boxes. It reuses ShowItemDataView's
 * static helpers for text folding, product, feedback box, applause, share and map, so both layouts
 * behave alike. bindView fills every part from the ShowItem, and the click methods read the bound
 * post back through getData(), so they assume a post has been bound. The expanded flag is the only
 * state kept between binds and clicks, and each bind resets it.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * A post in friend-circle style ("show_friends"): the avatar beside the post, the author's
 * certification under the name, text, pictures or a long post's card, product, place, time and
 * circle, a more button (applaud, comment, share), and under it who applauded and the first five
 * comments. A tap opens the post.
 */
public class ShowFriendsViewHolder extends DataView<ShowItem> {
    TextView contentV;
    TextView contentMoreV;
    TextView locationName;
    LinearLayout locationBox;
    TextView time;
    TextView longcontentV;
    FrescoImageView covepicV;
    ImageView more;
    TextView applaudsCount;
    LinearLayout applaudboxs;
    TextView firstComment;
    TextView secondComment;
    TextView thirdComment;
    TextView forthComment;
    TextView fifthComment;
    TextView commentMore;
    LinearLayout commentBox;
    View commentLineV;
    View llBoxV;
    View commentBoxTopV;
    ImageView videoPlayV;
    View viewLongV;
    TextView circleNameV;
    FrescoImageView topicPartivipationCover;
    View goodsContentBoxV;
    FrescoImageView goodsPicV;
    TextView goodsTitlev;
    TextView goodsLikeNumV;
    TextView goodsPriceV;
    View purchaseV;
    TextView certDesV;
    View headBoxV;
    View nameBoxV;
    View picBoxV;

    private final HeadDataView headDataView;
    private final UserNameDataView nameDataView;
    private final PicBoxDataView picBoxDataView;
    /**
     * True while the text shows all its lines; content_more toggles it and every bind sets it back
     * to false.
     */
    private boolean expanded;

    public ShowFriendsViewHolder(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_friends_item, null));
        headDataView = new HeadDataView(context, headBoxV);
        nameDataView = new UserNameDataView(context, nameBoxV);
        picBoxDataView = new PicBoxDataView(context, picBoxV);
        // Pictures get the display width less IUtil.dip2px(context, 70); ShowItemDataView uses 24
        // instead.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 70));
        // Without a movement method the link spans in the applause text would not react to taps.
        applaudsCount.setMovementMethod(LinkMovementMethod.getInstance());
        purchaseV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData().getGoods(), "link"));
            }
        });
    }

    @Override
    public void bindView(ShowItem item) {
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());
        certDesV.setText(item.getCertDes());
        certDesV.setVisibility(TextUtils.isEmpty(item.getCertDes()) ? View.GONE : View.VISIBLE);
        time.setText(item.getCreateTimeStr());
        ShowItemDataView.bindContent(item.getContent(), contentV, contentMoreV);
        // bindContent has just folded the text to MAX_LINES and set "全文", so the flag must match.
        // Left true from an earlier post, the next tap would fold text that is already folded and
        // change nothing visible.
        expanded = false;

        // A non-empty title marks a long post, whose card (title and cover) is shown and whose
        // picture box gets null instead of pictures.
        boolean longPost = !TextUtils.isEmpty(item.getTitle());
        viewLongV.setVisibility(longPost ? View.VISIBLE : View.GONE);
        longcontentV.setText(item.getTitle());
        covepicV.loadView(item.getCoverPicUrl(), R.color.image_def);
        picBoxDataView.setData(longPost ? null : ShowItemDataView.videoPics(item));
        // The play mark needs a short post with a video URL and at least one picture; a video post
        // whose pics list is empty gets no mark.
        videoPlayV.setVisibility(!longPost && !TextUtils.isEmpty(item.getVideoUrl()) && item.getPics() != null
                && !item.getPics().isEmpty() ? View.VISIBLE : View.GONE);

        ShowItemDataView.bindGoods(item.getGoods(), goodsContentBoxV, goodsPicV, goodsTitlev, goodsLikeNumV, goodsPriceV);
        locationName.setText(item.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);
        circleNameV.setVisibility(item.getCircle() == null ? View.GONE : View.VISIBLE);
        circleNameV.setText(item.getCircle() == null ? "" : item.getCircle().getName());
        topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getParticipationCover()) ? View.GONE : View.VISIBLE);
        topicPartivipationCover.loadView(item.getParticipationCover(), R.color.image_def);

        // Passes commentLineV as the separator, so this layout shows a line between applause and
        // comments when both are present.
        ShowItemDataView.bindFeedback(context, item.getApplauds(), item.getApplaudCount(), item.getComments(),
                item.getCommentCount(), llBoxV, applaudboxs, applaudsCount, commentLineV, commentBox,
                new TextView[]{firstComment, secondComment, thirdComment, forthComment, fifthComment}, commentMore);
        // Must follow bindFeedback, which decides llBoxV's visibility; the top view then shows and
        // hides together with the feedback box.
        commentBoxTopV.setVisibility(llBoxV.getVisibility());
    }

    public void itemClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * content_more folds or unfolds the text, comment_more opens the post at its comments, more
     * offers to applaud (or take it back), comment and share.
     */
    public void onClick(View view) {
        // Any id other than content_more and comment_more falls through to the action sheet.
        int id = view.getId();
        if (id == R.id.content_more) {
            expanded = !expanded;
            contentV.setMaxLines(expanded ? Integer.MAX_VALUE : ShowItemDataView.MAX_LINES);
            contentMoreV.setText(expanded ? "收起" : "全文");
        } else if (id == R.id.comment_more) {
            UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
        } else {
            ActionSheet sheet = new ActionSheet(context);
            // The first entry reads "取消赞" once the user has applauded, and applaud() then sends
            // the cancel request instead of the add request.
            sheet.setItems(getData().isIsApplaud() ? "取消赞" : "赞", "评论", "分享");
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer position) {
                    if (position == 0) {
                        ShowItemDataView.applaud(ShowFriendsViewHolder.this);
                    } else if (position == 1) {
                        UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
                    } else {
                        ShowItemDataView.share(ShowFriendsViewHolder.this);
                    }
                }
            });
            // The cast needs a context that is an Activity; any other Context throws
            // ClassCastException here.
            sheet.show((Activity) context);
        }
    }

    public void locationBoxClick() {
        ShowItemDataView.openMap(context, getData());
    }

    /** Lists everyone who applauded. */
    public void applaudsClick() {
        UrlSchemeProxy.praiseMember(context).circle_id(getData().getId()).go();
    }

    public void circleNameClick() {
        // Assumes the post has a circle; bindView hides circleNameV when getCircle() is null.
        UrlScheme.toUrl(context, getData().getCircle().getLink());
    }
}
