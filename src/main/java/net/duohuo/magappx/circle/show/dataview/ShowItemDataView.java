/*
 * Binds one post into the show_item layout and holds the static helpers that ShowFriendsViewHolder
 * reuses, so both layouts fold text, show products and the feedback box, applaud, share, delete
 * and open the map the same way. Construction takes two steps. The layout constructor inflates the
 * layout and prepares the applause text. setBoxes then builds the avatar, name and picture views
 * that bindView needs. Click methods act on the post that getData() returns, and applaud and
 * delete change the post or its list only after the request reports success.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A post of a show circle's list ("show_item"): author, time, text (long text folds behind
 * "全文"), pictures or a long post's card, a recommended product, place and circle, a bar to
 * applaud, comment and share, and under it who applauded and the first five comments. A tap opens
 * the post; the author may delete it from the share panel.
 */
public class ShowItemDataView extends DataView<ShowItem> {
    /**
     * Lines shown while the text is folded; ShowFriendsViewHolder uses it too.
     */
    static final int MAX_LINES = 5;

    LinearLayout headView;
    LinearLayout connectView;
    View viewShare;
    TextView contentV;
    TextView contentMoreV;
    TextView locationName;
    LinearLayout locationBox;
    TextView time;
    TextView applaudsCount;
    LinearLayout applaudboxs;
    TextView firstComment;
    TextView secondComment;
    TextView thirdComment;
    TextView forthComment;
    TextView fifthComment;
    TextView commentMore;
    LinearLayout commentBox;
    View llBoxV;
    TextView longcontentV;
    FrescoImageView covepicV;
    LinearLayout itemV;
    TextView commentV;
    ImageView zanPic;
    ImageView videoPlayV;
    ViewGroup viewLongV;
    View lineV;
    TextView circleNameV;
    FrescoImageView topicPartivipationCover;
    ImageView shareIconRedV;
    View goodsContentBoxV;
    FrescoImageView goodsPicV;
    TextView goodsTitlev;
    TextView goodsLikeNumV;
    TextView goodsPriceV;
    View purchaseV;

    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    /**
     * True while the text is unfolded; each bind resets it to match the folded state that
     * bindContent sets.
     */
    private boolean expanded;

    public ShowItemDataView(Context context) {
        this(context, R.layout.show_item);
        // The same headView box is passed for both the avatar and the name, so both data views are
        // built over it.
        setBoxes(headView, headView, getRootView().findViewById(R.id.pic_box));
    }

    /** Inflates and binds layoutId; the subclass then calls {@link #setBoxes}. */
    ShowItemDataView(Context context, int layoutId) {
        super(context);
        setView(LayoutInflater.from(context).inflate(layoutId, null));
        // Without a movement method the link spans in the applause text would not react to taps.
        applaudsCount.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The views holding the avatar, the name and the pictures (a LinearLayout). */
    void setBoxes(View headBox, View nameBox, View picBox) {
        // Must run before the first bindView, which calls into all three views; the public
        // constructor does this right after inflating.
        headDataView = new HeadDataView(context, headBox);
        nameDataView = new UserNameDataView(context, nameBox);
        picBoxDataView = new PicBoxDataView(context, picBox);
        // Pictures span the display width less IUtil.dip2px(context, 24).
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 24));
    }

    @Override
    public void bindView(ShowItem item) {
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());
        time.setText(item.getCreateTimeStr());
        bindContent(item.getContent(), contentV, contentMoreV);
        expanded = false;
        // Read after bindContent, which has just hidden contentV for empty text, so connectView
        // disappears with it.
        connectView.setVisibility(contentV.getVisibility());

        // A non-empty title marks a long post: its title-and-cover card shows and the picture box
        // gets null.
        boolean longPost = !TextUtils.isEmpty(item.getTitle());
        viewLongV.setVisibility(longPost ? View.VISIBLE : View.GONE);
        longcontentV.setText(item.getTitle());
        covepicV.loadView(item.getCoverPicUrl(), R.color.image_def);
        picBoxDataView.setData(longPost ? null : videoPics(item));
        // The play mark needs a short post with a video URL and a non-empty pics list.
        videoPlayV.setVisibility(!longPost && !TextUtils.isEmpty(item.getVideoUrl()) && item.getPics() != null
                && !item.getPics().isEmpty() ? View.VISIBLE : View.GONE);

        bindGoods(item.getGoods(), goodsContentBoxV, goodsPicV, goodsTitlev, goodsLikeNumV, goodsPriceV);
        locationName.setText(item.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);
        circleNameV.setVisibility(item.getCircle() == null ? View.GONE : View.VISIBLE);
        circleNameV.setText(item.getCircle() == null ? "" : item.getCircle().getName());
        topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getParticipationCover()) ? View.GONE : View.VISIBLE);
        topicPartivipationCover.loadView(item.getParticipationCover(), R.color.image_def);

        // The share bar shows only when the post carries share data; the red icon follows that
        // data's "red_packet" flag.
        viewShare.setVisibility(item.getShare() == null ? View.GONE : View.VISIBLE);
        shareIconRedV.setVisibility(SafeJsonUtil.getBoolean(item.getShare(), "red_packet") ? View.VISIBLE : View.GONE);
        zanPic.setImageResource(item.isIsApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        // A post with no comments reads "评论"; otherwise the count shows, e.g. 12 gives "12".
        commentV.setText(item.getCommentCount() == 0 ? "评论" : item.getCommentCount() + "");
        // No separator line is passed here, so bindFeedback skips that step for this layout.
        bindFeedback(context, item.getApplauds(), item.getApplaudCount(), item.getComments(), item.getCommentCount(),
                llBoxV, applaudboxs, applaudsCount, null, commentBox,
                new TextView[]{firstComment, secondComment, thirdComment, forthComment, fifthComment}, commentMore);
        // The first row of the list draws no top line.
        lineV.setVisibility(getPosition() == 0 ? View.GONE : View.VISIBLE);
    }

    public void itemClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /** content_more folds or unfolds the text; comment_more opens the post at its comments. */
    public void onClick(View view) {
        if (view.getId() == R.id.content_more) {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the limit; folding goes back to MAX_LINES.
            contentV.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
            contentMoreV.setText(expanded ? "收起" : "全文");
        } else {
            // Every other id, comment_more included, opens the post at its comments.
            commentClick();
        }
    }

    public void locationBoxClick() {
        openMap(context, getData());
    }

    /** Lists everyone who applauded. */
    public void applaudsClick() {
        UrlSchemeProxy.praiseMember(context).circle_id(getData().getId()).go();
    }

    public void commentClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
    }

    public void zanClick() {
        applaud(this);
    }

    public void circleNameClick() {
        UrlScheme.toUrl(context, getData().getCircle().getLink());
    }

    public void purchaseClick() {
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData().getGoods(), "link"));
    }

    public void setShare(View view) {
        share(this);
    }

    /** The post's pictures; a video's pictures carry its url, so that a tap plays it. */
    static List<Pic> videoPics(ShowItem item) {
        // Only video posts are changed, and the change is made in place on the item's own Pic
        // objects; a repeated call sets the same URL again. The list returned is item.getPics()
        // itself, so it is null when the post has none.
        if (!TextUtils.isEmpty(item.getVideoUrl()) && item.getPics() != null) {
            for (Pic pic : item.getPics()) {
                pic.setVideoThumbnail(item.getVideoUrl());
            }
        }
        return item.getPics();
    }

    /** Shows content (HTML) folded to MAX_LINES, with "全文" when it is longer; hides empty text. */
    static void bindContent(String content, final TextView contentV, final TextView moreV) {
        // Null content becomes empty text. The visibility check below tests the raw content, so
        // both null and "" hide the view.
        contentV.setText(content == null ? "" : StrUtil.htmlToSpan(content, null, null));
        contentV.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // Every call folds the view again, whatever limit an earlier toggle left on it.
        contentV.setMaxLines(MAX_LINES);
        moreV.setText("全文");
        // Whether the text is long shows only once it is laid out.
        moreV.setVisibility(View.GONE);
        // The runnable runs after the view's layout pass, when the line count is known; e.g. text
        // laid out in 7 lines shows "全文", text of 5 lines does not.
        contentV.post(new Runnable() {
            @Override
            public void run() {
                moreV.setVisibility(contentV.getLineCount() > MAX_LINES ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** A recommended product ({"pic", "title", "like_num", "price"}); null or empty hides the box. */
    static void bindGoods(JSONObject goods, View boxV, FrescoImageView picV, TextView titleV, TextView likeV, TextView priceV) {
        // Null and {} both count as no product.
        boolean none = goods == null || goods.isEmpty();
        boxV.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            picV.loadView(SafeJsonUtil.getString(goods, "pic"), R.color.image_def);
            titleV.setText(SafeJsonUtil.getString(goods, "title"));
            // E.g. {"like_num": 3, "price": "9.90"} reads "3人喜欢" and "¥9.90".
            likeV.setText(SafeJsonUtil.getInteger(goods, "like_num") + "人喜欢");
            priceV.setText("¥" + SafeJsonUtil.getString(goods, "price"));
        }
    }

    /**
     * Fills the box under a post: who applauded (names that open their homes), and the first five
     * comments as "name：content" with "查看全部N条评论" when there are more. Each part hides when empty,
     * the line between them (when given) unless both show, the box when both are empty.
     */
    public static void bindFeedback(Context context, List<User> applauds, int applaudCount, List<JSONObject> comments,
                                    int commentCount, View boxV, View applaudsV, TextView applaudsTextV, View lineV,
                                    View commentBoxV, TextView[] commentVs, TextView moreV) {
        // Applause is judged by the count, not by the list, so a positive count shows the row
        // whatever the list holds.
        boolean hasApplauds = applaudCount > 0;
        applaudsV.setVisibility(hasApplauds ? View.VISIBLE : View.GONE);
        applaudsTextV.setText(ShowDetail.applaudSpannable(applauds, applaudCount));
        // Shows no more comments than there are views (five from both callers); e.g. 7 comments
        // show 5, and null shows none.
        int shown = comments == null ? 0 : Math.min(comments.size(), commentVs.length);
        for (int i = 0; i < commentVs.length; i++) {
            commentVs[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
            if (i < shown) {
                JSONObject comment = comments.get(i);
                SpannableStringBuilder sb = new SpannableStringBuilder(SafeJsonUtil.getString(comment, "user.name"));
                // The colour span is set before the colon and content are appended, so only the
                // name is coloured.
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.link)), 0, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append("：").append(StrUtil.htmlToSpan(SafeJsonUtil.getString(comment, "content"), null, null));
                commentVs[i].setText(sb);
            }
        }
        // E.g. with 3 comments given and commentCount 8, three views show, the other two hide, and
        // the link reads "查看全部8条评论". With commentCount 3 the link hides.
        moreV.setVisibility(commentCount > shown ? View.VISIBLE : View.GONE);
        moreV.setText("查看全部" + commentCount + "条评论");
        // The comment box shows when there are comments to show or more to open; with neither it
        // hides.
        commentBoxV.setVisibility(shown > 0 || commentCount > shown ? View.VISIBLE : View.GONE);
        if (lineV != null) {
            lineV.setVisibility(hasApplauds && shown > 0 ? View.VISIBLE : View.GONE);
        }
        // Reads the commentBoxV visibility set just above, so this step must stay last. With no
        // applause and no comments the whole box hides.
        boxV.setVisibility(hasApplauds || commentBoxV.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /** Shows the post's place on a map. */
    static void openMap(Context context, ShowItem item) {
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(item.getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(item.getLng()));
        intent.putExtra("title", item.getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }

    /**
     * After login, adds or cancels the current user's applause of the row's post, then shows the
     * row again.
     */
    static void applaud(final DataView<ShowItem> row) {
        final Context context = row.getContext();
        // The cast needs an Activity context. The post is read inside the callback, so the
        // applause acts on the post's state once login is done.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final ShowItem item = row.getData();
                // Captured before the request, so the result is applied against the state that
                // chose the URL. On success the flag flips and the count moves by one; e.g. 4
                // applauds, not yet applauded, gives 5 and applauded.
                final boolean applauded = item.isIsApplaud();
                Net net = Net.url(applauded ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", item.getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes, so the icon and count keep their old state.
                        if (result.success()) {
                            item.setIsApplaud(!applauded);
                            item.setApplaudCount(item.getApplaudCount() + (applauded ? -1 : 1));
                            // The row is notified only after the local post has been updated.
                            row.notifyChange();
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the share panel of the row's post ({"title", "des", "pic", "url"}); its author also gets
     * a delete, which after a confirm deletes the post and takes the row out of its list.
     */
    static void share(final DataView<ShowItem> row) {
        final Context context = row.getContext();
        final ShowItem item = row.getData();
        JSONObject info = item.getShare();
        Share share = new Share();
        // All platforms are offered. toChatUrl is the app's own showView scheme for this post,
        // e.g. id 42 gives appcode + "://showView?id=42".
        share.platforms = "ALL";
        share.title = SafeJsonUtil.getString(info, "title");
        share.description = SafeJsonUtil.getString(info, "des");
        share.pic = SafeJsonUtil.getString(info, "pic");
        share.url = SafeJsonUtil.getString(info, "url");
        share.shareType = Share.shareChat;
        share.toChatUrl = UrlScheme.appcode + "://showView?id=" + item.getId();
        SharePopWindow window = new SharePopWindow((Activity) context);
        window.setShare(share);
        // Delete is offered only when the post's author id equals the logged-in user's id from
        // UserPreference; a post without a user never gets it.
        if (item.getUser() != null && item.getUser().getId() == Ioc.get(UserPreference.class).getUserId()) {
            window.addDelete(new SharePopWindow.DeleteCallBack() {
                @Override
                public void onDelte() {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // Only the positive button deletes; any other button leaves the post.
                            if (which == Dialog.BUTTON_POSITIVE) {
                                delete(row);
                            }
                        }
                    });
                }
            });
        }
        window.show((Activity) context);
    }

    private static void delete(final DataView<ShowItem> row) {
        // The position is read when the request starts, and on success that index is the one
        // removed.
        final int position = row.getPosition();
        Net net = Net.url(API.Show.showDel);
        net.param("content_id", row.getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The toast shows "删除成功" on success, and otherwise the message from the result.
                Ioc.get(IDialog.class).showToastShort(row.getContext(), result.success() ? "删除成功" : result.msg());
                // Without an adapter the post is deleted by the request but the row stays in
                // place.
                if (result.success() && row.getAdapter() != null) {
                    row.getAdapter().remove(position);
                }
            }
        });
    }
}
