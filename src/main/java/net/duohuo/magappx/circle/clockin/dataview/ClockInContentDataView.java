/*
 * Binds one ShowDetail to a list row. bindView resets the fold, fills every part and picks each
 * box's visibility from what the post holds. The click handlers, wired by ButterKnife, read
 * getData() when tapped, so they act on the post the row shows at that moment. Deleting runs in
 * order: more button, confirm dialog, a post to the delete API, then removal from the adapter's
 * list.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A clock-in post in a list (layout clockin_content_item): author, time, text (long text folds to
 * {@link #MAX_LINES} lines behind "全文"), pictures, place, and under them a box with who applauded
 * and the first five comments ("查看全部N条评论" when there are more). A tap opens the post's
 * detail; its author gets a more button that deletes it after a confirm.
 */
public class ClockInContentDataView extends DataView<ShowDetail> {
    /**
     * Height of folded text and also the threshold for the toggle: a post laid out in 7 lines
     * shows "全文" and is cut to 6, while one of 6 lines or fewer hides the toggle.
     */
    private static final int MAX_LINES = 6;

    @BindView(R.id.content)
    TextView content;
    @BindView(net.duohuo.magapp.R.id.content_more)
    TextView contentMore;
    @BindView(net.duohuo.magapp.R.id.location_name)
    TextView locationName;
    @BindView(net.duohuo.magapp.R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.time)
    TextView time;
    @BindView(net.duohuo.magapp.R.id.commentboxtop)
    ImageView commentboxtop;
    @BindView(net.duohuo.magapp.R.id.applauds_count)
    TextView applaudsCount;
    @BindView(net.duohuo.magapp.R.id.applauds)
    LinearLayout applaudbox;
    @BindView(net.duohuo.magapp.R.id.comment_line)
    View commentLine;
    @BindView(net.duohuo.magapp.R.id.first_comment)
    TextView firstComment;
    @BindView(net.duohuo.magapp.R.id.second_comment)
    TextView secondComment;
    @BindView(net.duohuo.magapp.R.id.third_comment)
    TextView thirdComment;
    @BindView(net.duohuo.magapp.R.id.forth_comment)
    TextView forthComment;
    @BindView(net.duohuo.magapp.R.id.fifth_comment)
    TextView fifthComment;
    @BindView(net.duohuo.magapp.R.id.comment_more)
    TextView commentMore;
    @BindView(net.duohuo.magapp.R.id.comment_box)
    LinearLayout commentBox;
    @BindView(net.duohuo.magapp.R.id.ll_box)
    LinearLayout llBox;

    private final HeadDataView headDataView;
    private final UserNameDataView nameDataView;
    private final PicBoxDataView picBoxDataView;
    private final View moreV;
    /**
     * Fold state of the bound post's text; bindView sets it back to false so a reused row never
     * shows another post unfolded.
     */
    private boolean expanded;

    public ClockInContentDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.clockin_content_item, null));
        View root = getRootView();
        headDataView = new HeadDataView(context, root.findViewById(net.duohuo.magapp.R.id.head_box));
        nameDataView = new UserNameDataView(context, root.findViewById(net.duohuo.magapp.R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, root.findViewById(net.duohuo.magapp.R.id.pic_box));
        // Pictures get the screen width minus 70dp; on a 1080 px screen at density 3 that is 1080
        // − 210 = 870 px.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 70));
        moreV = root.findViewById(net.duohuo.magapp.R.id.more);
    }

    @Override
    public void bindView(ShowDetail data) {
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        time.setText(data.getCreateTimeStr());
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(data.getContentSpannable());
        // Visibility follows the raw content, so a post with no text hides the view even though a
        // spannable was set.
        content.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        expanded = false;
        showFold();
        // Whether the text is long shows only once it is laid out.
        contentMore.setVisibility(View.GONE);
        content.post(new Runnable() {
            @Override
            public void run() {
                contentMore.setVisibility(content.getLineCount() > MAX_LINES ? View.VISIBLE : View.GONE);
            }
        });

        String videoUrl = data.getVideoUrl();
        // With a video url, each picture gets it as its video thumbnail before the picture box
        // sees them. The model's picture items are changed in place, and a null picture list is
        // left alone.
        if (!TextUtils.isEmpty(videoUrl) && data.getPics() != null) {
            for (int i = 0; i < data.getPics().size(); i++) {
                data.getPics().get(i).setVideoThumbnail(videoUrl);
            }
        }
        picBoxDataView.setData(data.getPics());

        locationName.setText(data.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);
        // Only the author sees the more button: a post with no user counts as someone else's, and
        // otherwise the author id is compared with the logged-in user's.
        boolean own = data.getUser() != null && data.getUser().getId() == Ioc.get(UserPreference.class).getUserId();
        moreV.setVisibility(own ? View.VISIBLE : View.GONE);

        boolean hasApplauds = data.getApplaudCount() > 0;
        applaudbox.setVisibility(hasApplauds ? View.VISIBLE : View.GONE);
        applaudsCount.setMovementMethod(LinkMovementMethod.getInstance());
        applaudsCount.setText(data.getApplaudSpannable());

        List<JSONObject> comments = data.getComments();
        TextView[] commentVs = {firstComment, secondComment, thirdComment, forthComment, fifthComment};
        // shown is the number of comment rows filled: the list size capped at five, or zero for a
        // null list. With eight comments, rows one to five show; with three, rows four and five
        // are hidden.
        int shown = comments == null ? 0 : Math.min(comments.size(), commentVs.length);
        for (int i = 0; i < commentVs.length; i++) {
            commentVs[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
            if (i < shown) {
                commentVs[i].setText(commentText(comments.get(i)));
            }
        }
        // Compares the server's comment count with the rows shown, not the list size: a list of
        // three with a count of 10 shows three rows and "查看全部10条评论".
        commentMore.setVisibility(data.getCommentCount() > shown ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + data.getCommentCount() + "条评论");
        // The comment box needs a comment, the divider needs both applause and comments, and the
        // outer box shows when either is present. commentboxtop copies llBox's result, so it must
        // come after it.
        commentBox.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        commentLine.setVisibility(hasApplauds && shown > 0 ? View.VISIBLE : View.GONE);
        llBox.setVisibility(hasApplauds || shown > 0 ? View.VISIBLE : View.GONE);
        commentboxtop.setVisibility(llBox.getVisibility());
    }

    /** "name：content", the name in the link colour. */
    private CharSequence commentText(JSONObject comment) {
        SpannableStringBuilder sb = new SpannableStringBuilder(SafeJsonUtil.getString(comment, "user.name"));
        int link = ContextCompat.getColor(context, net.duohuo.magapp.R.color.link);
        sb.setSpan(new ForegroundColorSpan(link), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb.append("：").append(SafeJsonUtil.getString(comment, "content"));
    }

    private void showFold() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        contentMore.setText(expanded ? "收起" : "全文");
    }

    @OnClick({R.id.content, net.duohuo.magapp.R.id.item_view})
    public void itemClick() {
        // Opens the detail through the app's link scheme with the key "punchCardContentView" and
        // the post's id, the route ClockInContentDetailActivity serves.
        UrlScheme.toUrl(context, UrlScheme.appcode + "://punchCardContentView?id=" + getData().getId());
    }

    @OnClick({net.duohuo.magapp.R.id.content_more, net.duohuo.magapp.R.id.comment_more, net.duohuo.magapp.R.id.more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == net.duohuo.magapp.R.id.content_more) {
            expanded = !expanded;
            showFold();
        } else if (id == net.duohuo.magapp.R.id.comment_more) {
            itemClick();
        } else {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除这条打卡？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Only the positive button deletes; any other answer does nothing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        delete();
                    }
                }
            });
        }
    }

    private void delete() {
        // The post is captured when the request starts, so on success the removal targets that
        // post even if the row has been rebound meanwhile. A failure only shows the server's
        // message as a toast.
        final ShowDetail data = getData();
        Net net = Net.url(API.Clock.contentDel);
        net.param("id", data.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    getAdapter().getValues().remove(data);
                    getAdapter().notifyDataSetChanged();
                } else {
                    Ioc.get(IDialog.class).showToastShort(context, result.msg());
                }
            }
        });
    }

    @OnClick(net.duohuo.magapp.R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(context, ChatMapActivity.class);
        // Latitude and longitude go through SafeJsonUtil.getDouble before the map activity opens
        // in watching mode, titled with the place name.
        intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        intent.putExtra("title", getData().getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }
}
