/*
 * Builds one list whose headers are, in order, the author and text, the circle card, the gift view
 * and either a filter bar or a reply-list bar, and whose rows are paged comments. onCreate starts
 * two separate loads: the adapter's first page, and load() for the post, which fills the headers
 * and keeps detail for sharing. Writing goes through toComment, which records replyTo, then the
 * comment box, whose result onActivityResult uploads before sendComment posts it and refreshes the
 * list. Bar callbacks change adapter params and refresh; order() is the shared sorting path.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadCircleDataView;
import net.duohuo.magappx.circle.show.dataview.ShowGiveGiftDataView;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A show post (link key "showView", extra "id"): the post, its circle card, its gifts and, under
 * the filter bar, its comments (poster only, hottest, oldest or newest first). With "comment_id"
 * the list is that comment's replies, under the reply-list bar; a comment's replies open so.
 * "jumpToComment" 1 opens at the comments. The bar's action shares the post; the box below writes a
 * comment (CommonCommentActivity; its pictures are uploaded and sent with it), and a tap on a
 * comment a reply to it.
 */
public class ShowDetailActivity extends MagBaseActivity {
    /**
     * Request code that lets onActivityResult tell the comment box's result apart from any other.
     */
    private static final int code_comment = 0x3101;

    MagListView listView;
    DataPageAdapter adapter;
    TextView nameV;
    TextView contentV;
    ShowDetailHeadCircleDataView circleV;
    ShowGiveGiftDataView giftV;
    ShowCommentChoiceDataView choiceV;
    /**
     * The post's id: sent as "id" to the post and comment lists, and as "content_id" when a
     * comment is added.
     */
    String id;
    /**
     * Set only when the page lists one comment's replies; null or empty selects the post's comment
     * list and the filter bar.
     */
    String commentId;
    /**
     * Null until load() succeeds, so shareClick ignores taps until then; a failed reload returns
     * early and keeps the previous value.
     */
    JSONObject detail;
    /** The comment being answered; null for a comment on the post. */
    JSONObject replyTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail_activity);
        setTitle("详情");
        id = getIntent().getStringExtra("id");
        commentId = getIntent().getStringExtra("comment_id");
        listView = (MagListView) findViewById(R.id.listview);
        View head = LayoutInflater.from(this).inflate(R.layout.show_detail_head, null);
        nameV = (TextView) head.findViewById(R.id.name);
        contentV = (TextView) head.findViewById(net.duohuo.core.R.id.content);
        // Headers are added in display order, and the bar added last is the one the jump to
        // comments scrolls to.
        listView.addHeaderView(head);
        circleV = new ShowDetailHeadCircleDataView(this);
        // Given null until load() supplies the post's circle.
        circleV.setData(null);
        listView.addHeaderView(circleV.getRootView());
        giftV = new ShowGiveGiftDataView(this);
        giftV.setOnGiftViewListener(new ShowGiveGiftDataView.OnGiftViewListener() {
            @Override
            public void onGiftViewListener() {
                // A gift action reloads the whole post, so every header is refilled from fresh
                // data.
                load();
            }
        });
        listView.addHeaderView(giftV.getRootView());

        boolean replies = !TextUtils.isEmpty(commentId);
        // The reply list and the comment list share the row view; only the endpoint differs, and
        // the reply list also sends "comment_id".
        adapter = new DataPageAdapter(this, replies ? API.Show.commentDetail : API.Show.commentListv2, JSONObject.class, CommentDataView.class) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Built on every getView, so a recycled row opens the replies of the comment now
                // at position, not the one it showed before.
                View.OnClickListener openReplies = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this same page again for the row's comment, with the same post id,
                        // so the new page takes the reply-list branch.
                        UrlSchemeProxy.showView(getActivity()).id(id).comment_id(((JSONObject) getTItem(position)).getString("id")).go();
                    }
                };
                view.findViewById(R.id.reply_lzl_box).setOnClickListener(openReplies);
                view.findViewById(R.id.reply_more).setOnClickListener(openReplies);
                return view;
            }
        };
        // Set before next() below, so the first page is already requested for this post.
        adapter.param("id", id);
        if (replies) {
            adapter.param("comment_id", commentId);
            ShowCommentDetailChoiceDataView bar = new ShowCommentDetailChoiceDataView(this);
            bar.setData("");
            bar.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
                public void isPoster(boolean poster) {
                }

                public void isHot(boolean ishot) {
                }

                // Here only the direction can change, and is_hot is always sent as 0.
                public void order(boolean asc) {
                    ShowDetailActivity.this.order(asc, false);
                }
            });
            listView.addHeaderView(bar.getRootView());
        } else {
            choiceV = new ShowCommentChoiceDataView(this);
            choiceV.setData(null);
            choiceV.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
                public void isPoster(boolean poster) {
                    // Only this filter leaves order and is_hot as they are: choosing hot and then
                    // poster-only requests the poster's comments hottest first.
                    adapter.param("is_poster", poster ? 1 : 0);
                    adapter.refresh();
                }

                // Called only when the hot ordering is chosen.
                public void isHot(boolean ishot) {
                    // The ishot flag is not read; hot ordering always sends order "desc" with
                    // is_hot 1.
                    ShowDetailActivity.this.order(false, true);
                }

                public void order(boolean asc) {
                    ShowDetailActivity.this.order(asc, false);
                }
            });
            listView.addHeaderView(choiceV.getRootView());
        }
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // A row tap replies to that comment; its replies open from the row's reply boxes
                // instead.
                toComment((JSONObject) item);
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 qualifies, so loading further pages never jumps back up.
                if (page == 1 && "1".equals(getIntent().getStringExtra("jumpToComment"))) {
                    // Selecting the last header brings the bar to the top: with the head, circle,
                    // gift and bar headers the count is 4, and position 3 is the bar.
                    listView.setSelection(listView.getHeaderViewsCount() - 1);
                }
            }
        });
        listView.setAdapter(adapter);
        // Loads the comments; load() at the end fetches the post independently, so either may
        // finish first.
        adapter.next();
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });
        findViewById(R.id.comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toComment(null);
            }
        });
        load();
    }

    /** Loads the post and shows it with its circle and gifts. */
    void load() {
        Net.url(API.Show.contentView).param("id", id).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure only the gift view is cleared; the other headers keep what they
                // showed.
                if (!result.success()) {
                    showToast(result.msg());
                    giftV.setData(null);
                    return;
                }
                detail = result.getData();
                nameV.setText(SafeJsonUtil.getString(detail, "user.name"));
                contentV.setText(TextFaceUtil.chatParseFaceLink(SafeJsonUtil.getString(detail, "content")));
                circleV.setData(detail.getObject("circle", CircleItem.class));
                giftV.setData(detail.getJSONObject("gift"));
                // choiceV exists only in the comment-list mode, hence the null check.
                if (choiceV != null) {
                    // The bar gets "video" for a post with a video URL and an empty string
                    // otherwise.
                    choiceV.setData(TextUtils.isEmpty(SafeJsonUtil.getString(detail, "video_url")) ? "" : "video");
                }
            }
        });
    }

    /** The comments oldest or newest first, or the hottest first. */
    void order(boolean asc, boolean hot) {
        // Both params are always set together, so choosing a direction drops hot ordering:
        // order(true, false) sends order "asc" and is_hot 0.
        adapter.param("order", asc ? "asc" : "desc");
        adapter.param("is_hot", hot ? 1 : 0);
        adapter.refresh();
    }

    void shareClick() {
        if (detail == null) {
            return;
        }
        Share share = detail.getObject("share", Share.class);
        new SharePostPopWindow(this, ShareConfig.newBuilder(this).appendPlatItems(ShareConfig.platsExcludeLetter).setShare(share).build()).show(this);
    }

    /** After login, the comment box: a comment on the post, or a reply to the comment. */
    void toComment(final JSONObject comment) {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Read by sendComment once the box returns; a comment on the post sets it back to
                // null.
                replyTo = comment;
                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                if (comment != null) {
                    // Only a reply passes the answered user's name and avatar to the box.
                    intent.putExtra("replyName", SafeJsonUtil.getString(comment, "user.name"));
                    intent.putExtra("replyHead", SafeJsonUtil.getString(comment, "user.head"));
                }
                startActivityForResult(intent, code_comment);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled boxes and results without data are ignored.
        if (requestCode != code_comment || resultCode != RESULT_OK || data == null) {
            return;
        }
        // pics arrives as a JSON array of strings; a null parse becomes an empty list, so the
        // uploader is always called and the text is sent through done.
        List<String> pics = JSON.parseArray(data.getStringExtra("pics"), String.class);
        final String content = data.getStringExtra("content");
        Ioc.get(FileUploader.class).uploadPics(pics == null ? new ArrayList<String>() : pics, new FileUploader.PicsCallback() {
            @Override
            public void done(String aids) {
                sendComment(content, aids);
            }

            @Override
            public void failed(String msg) {
                // A failed upload stops here: nothing is sent, and the toast shows the uploader's
                // message or a default text.
                showToast(TextUtils.isEmpty(msg) ? "图片上传失败" : msg);
            }
        });
    }

    /** Sends the comment with its uploaded pictures' aids, joined by commas, as "pics". */
    void sendComment(String content, String aids) {
        // In a reply list every reply answers its comment.
        String to = !TextUtils.isEmpty(commentId) ? commentId : replyTo == null ? null : replyTo.getString("id");
        // pics is the comma-joined aids string exactly as the uploader returned it.
        Net net = Net.url(API.Show.commentAdd).param("content_id", id).param("content", content).param("pics", aids);
        // Without a target the comment is added to the post itself.
        if (to != null) {
            net.param("comment_id", to);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.success() ? "评论成功" : result.msg());
                if (result.success()) {
                    // Only a success refreshes, so the new comment shows in the current list with
                    // its filters and ordering.
                    adapter.refresh();
                }
            }
        });
    }
}
