/*
 * Lays out the course page as one list: the video block stays at the top, while the rich text,
 * comment title and empty note become a list header above the paged comments. load() fetches the
 * course into content, which every later step reads. It decides whether the buy bar, the play icon
 * or the no-video tip shows, and startVideo() refuses to play while content is missing or locked.
 * The playing flag follows the player through start, completion, error and the full-screen round
 * trip, and it gates full-screen. Comments are written on another screen, and the list is
 * refreshed when that screen returns OK.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * A video course of a paid column ("contentId" extra, from API.SpecialColumn.contentView): the
 * video on top, its rich text and its comments below. While has_buy is -1 the video stays
 * covered by a buy bar; buying is as in the text course's head (the server keeps the balance and
 * decides), after which the course loads again. A "comment_id" extra opens at the comments.
 */
public class VideoCourseDetailActivity extends MagBaseActivity {
    /**
     * Request codes for the full-screen player and the comment screen; onActivityResult tells the
     * two returns apart by them.
     */
    private static final int code_full_screen = 0x3101;
    private static final int code_comment = 0x3102;

    MagListView listV;
    View emptyLayout;
    ImageView emptyImageV;
    TextView emptyTextV;
    ViewGroup videoPayBoxV;
    FrescoImageView picV;
    PLVideoTextureView videoView;
    MagWebView webView;
    ImageView stopPlayImage;
    View playAgainV;
    View loadingV;
    View videoToastV;
    TextView videoToastDesV;
    TextView playTextview;
    MediaController mediaController;
    ImageView fullScreenImageV;
    View errorTipV;
    View buylayoutV;
    TextView buyV;

    String contentId;
    JSONObject content;
    DataPageAdapter adapter;
    /**
     * True from startVideo() until completion, an error or a play that ended in full screen;
     * fullScreenImageClick() does nothing while it is false.
     */
    private boolean playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_course_detail_activity);
        getNavigator().setVisible(false);
        contentId = getIntent().getStringExtra("contentId");

        // The page below the video (rich text, comment title, empty comments) scrolls with the comments.
        View head = (View) webView.getParent();
        ((ViewGroup) head.getParent()).removeView(head);
        // The header is detached from its old parent first, since a view can have only one parent,
        // and it is given the AbsListView params a list child uses.
        head.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listV.addHeaderView(head);
        webView.isNestedScrolling(false);
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("暂无评论，快来抢沙发");
        // The empty note stays hidden until a comment page has loaded.
        emptyLayout.setVisibility(View.GONE);

        adapter = new DataPageAdapter(this, API.SpecialColumn.commentList, JSONObject.class, CommentDataView.class);
        adapter.param("content_id", contentId);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                JSONObject comment = (JSONObject) item;
                // A tap on a comment opens a reply to it, with a hint built from the commenter's
                // user.name.
                toComment(SafeJsonUtil.getString(comment, "id"), "回复 " + SafeJsonUtil.getString(comment, "user.name"));
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // This is checked after every page load, so the note shows only while the list
                // holds no comment at all.
                emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        listV.setAdapter(adapter);

        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(loadingV);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // On info code 3 the cover is taken away and the controller hidden.
                if (what == 3) {
                    picV.setVisibility(View.GONE);
                    mediaController.hide();
                }
            }
        });
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // After the end, the cover and the play-again button come back, and playing false
                // turns full-screen off.
                playing = false;
                picV.setVisibility(View.VISIBLE);
                playAgainV.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int what) {
                playing = false;
                // An error pauses the player and turns the toast's action text into a retry, so
                // playTextviewClick() runs startVideo() again. Returning true marks the error as
                // handled.
                videoView.pause();
                loadingV.setVisibility(View.GONE);
                picV.setVisibility(View.VISIBLE);
                videoToastDesV.setText("视频加载失败");
                playTextview.setText("重试");
                videoToastV.setVisibility(View.VISIBLE);
                return true;
            }
        });
        load();
        adapter.next();
    }

    /** Loads the course and shows it: cover, buy bar or play button, rich text. */
    void load() {
        Net.url(API.SpecialColumn.contentView).param("id", contentId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                // content is replaced only on success, so a failed reload keeps the old course and
                // its lock state.
                content = result.getData();
                setTitle(SafeJsonUtil.getString(content, "title"));
                picV.loadView(SafeJsonUtil.getString(content, "pic"), R.color.image_def);
                webView.loadFromNet(SafeJsonUtil.getString(content, "richtext_url"));
                // Example: has_buy -1 shows the buy bar and hides both the play icon and the
                // no-video tip. Any other has_buy with an empty video_url shows the tip and hides
                // the play icon. Otherwise only the play icon shows.
                boolean locked = isLocked();
                buylayoutV.setVisibility(locked ? View.VISIBLE : View.GONE);
                buyV.setText(SafeJsonUtil.getString(content, "price_str"));
                boolean noVideo = !locked && TextUtils.isEmpty(SafeJsonUtil.getString(content, "video_url"));
                errorTipV.setVisibility(noVideo ? View.VISIBLE : View.GONE);
                stopPlayImage.setVisibility(locked || noVideo ? View.GONE : View.VISIBLE);
                // With a comment_id extra, every successful load scrolls to the comments,
                // including reloads after a purchase.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("comment_id"))) {
                    commentLocation();
                }
            }
        });
    }

    private boolean isLocked() {
        // Only the exact value -1 locks the course.
        return SafeJsonUtil.getInteger(content, "has_buy") == -1;
    }

    /** Plays the video from the start (when it may be played). */
    void startVideo() {
        // Guards every play entry point: there is no play before content loads, while the course
        // is locked, or without a URL.
        if (content == null || isLocked()) {
            return;
        }
        String url = SafeJsonUtil.getString(content, "video_url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        stopPlayImage.setVisibility(View.GONE);
        playAgainV.setVisibility(View.GONE);
        videoToastV.setVisibility(View.GONE);
        // The path is set anew on each call, so a retry after an error reopens the stream.
        videoView.setVideoPath(url);
        videoView.start();
        playing = true;
        // The play count is reported on each start, including a replay.
        VideoPlayNumCount.videoPlayNumCount(contentId);
    }

    public void playIconClick() {
        startVideo();
    }

    public void playAgainClick() {
        startVideo();
    }

    public void playTextviewClick() {
        startVideo();
    }

    /** Goes on in the full-screen player, from where this one is. */
    public void fullScreenImageClick() {
        // Full-screen opens only while playing, so content and its video_url are known by then.
        if (!playing) {
            return;
        }
        VideoDetailActivity.toFullScreen(this, videoView, SafeJsonUtil.getString(content, "video_url"), contentId,
                SafeJsonUtil.getString(content, "pic"), code_full_screen);
    }

    /** Buys as the text course's head does; a login or a purchase loads the course again. */
    public void onBuy() {
        // When the user is not logged in, no purchase is tried; the login callback only reloads
        // the course so that has_buy reflects the logged-in user.
        if (!UserApi.checkLogin()) {
            UserApi.afterLogin(this, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    load();
                }
            });
            return;
        }
        String buyType = SafeJsonUtil.getString(content, "buy_type");
        // buy_type "column" sends the user to column_link, "content" buys this course alone, and
        // any other value does nothing.
        if ("column".equals(buyType)) {
            String columnLink = SafeJsonUtil.getString(content, "column_link");
            if (!TextUtils.isEmpty(columnLink)) {
                UrlScheme.toUrl(this, columnLink);
            }
        } else if ("content".equals(buyType)) {
            Net.url(API.SpecialColumn.buyContent).param("id", contentId).get(new Task<Result>() {
                @Override
                public void onResult(Result value) {
                    if (value.success()) {
                        load();
                    } else if ("200001".equals(value.code())) {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "当前余额不足，充值后才能继续购买，是否去充值？", "取消", "充值", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    UrlScheme.toUrl(getActivity(), API.SpecialColumn.recharge);
                                }
                            }
                        });
                    } else {
                        showToast(value.msg());
                    }
                }
            });
        }
    }

    /** Scrolls the list to the comments, just below the rich text. */
    public void commentLocation() {
        // The position is the last header, the one holding the rich text, and its top is moved up
        // by the web view's height. Example: one header and a 900 px web view give position 0 at
        // -900, so what lies just under the web view reaches the top.
        listV.setSelectionFromTop(listV.getHeaderViewsCount() - 1, -webView.getHeight());
    }

    public void commentClick() {
        toComment(null, "说点什么吧");
    }

    /** Writes a comment on the course, or a reply to the comment commentId. */
    void toComment(String commentId, String hint) {
        // The reply URL carries content_id in its query; commentId is null for a new comment on
        // the course.
        VideoDetailActivity.toComment(this, API.SpecialColumn.commentReply + "?content_id=" + contentId, commentId, hint, code_comment);
    }

    public void naviBackFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A comment screen that returns OK reloads the comment list.
        if (requestCode == code_comment && resultCode == RESULT_OK) {
            adapter.refresh();
        } else if (requestCode == code_full_screen && resultCode == RESULT_OK && data != null) {
            // If the full-screen play reached its end, this screen shows the ended state;
            // otherwise the player here goes on.
            if (VideoDetailActivity.endedInFullScreen(data)) {
                playing = false;
                picV.setVisibility(View.VISIBLE);
                playAgainV.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a column page or the recharge page: what was bought shows now.
        if (isLocked()) {
            load();
        }
    }
}
