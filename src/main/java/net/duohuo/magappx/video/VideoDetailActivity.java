/*
 * Plays one video-community item and shows its page and comments. onCreate starts the comment list
 * and a load of the detail; playback can start from the intent's videoPath before the detail
 * arrives, and load then replaces the path and cover. Locking hinges on pay.need_pay: startVideo
 * refuses a locked video unless a trial runs, and one ticker both moves the seek bar and ends a
 * trial at trialMs by stopping and showing the pay box. Pay pages, login, comments and full screen
 * leave the page; onRestart and onActivityResult then reload the detail, refresh comments or
 * resume.
 */
package net.duohuo.magappx.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * A video of the video community ("contentId"; "videoPath" and "pic" let it start before the
 * detail arrives): the video (or an audio over its cover) on top, then its page and its comments.
 * The server says in "pay" whether the user may watch it all; if not, a box offers what the server
 * allows: buying it ("buy_link"), becoming a member ("vip_link"), a trial of "try_see_seconds", or
 * logging in for members. Those pages are the server's; back here the detail loads again.
 * "jumpToComment" or "comment_id" opens at the comments.
 */
public class VideoDetailActivity extends MagBaseActivity {
    /**
     * Request codes that let onActivityResult tell the full-screen player's result from the
     * comment box's.
     */
    private static final int code_full_screen = 0x3201;
    private static final int code_comment = 0x3202;

    View blankForStatueV;
    ViewGroup videoPayBoxV;
    FrescoImageView picV;
    FrescoImageView picMp3V;
    PLVideoTextureView videoView;
    MagWebView webView;
    View playAgainV;
    View loadingV;
    View videoToastV;
    TextView videoToastDesV;
    TextView playTextview;
    LocalListView listview;
    MediaController mediaController;
    ImageView fullScreenImageV;
    View errorTipV;
    SeekBar seekBar;
    View shadowV;
    View vipBoxV;
    TextView vipToastTextV;
    TextView purchaseV;
    TextView vipOpeningV;
    TextView trySeeV;
    TextView vipPlayV;
    FrescoImageView vipBgV;

    /**
     * contentId names the item in every request; videoPath and pic start from the intent and are
     * replaced by the detail's.
     */
    String contentId;
    String videoPath;
    String pic;
    /**
     * Null until the first successful load.
     */
    JSONObject detail;
    DataPageAdapter adapter;
    /**
     * True from startVideo until stopVideo; the ticker runs only while it is set.
     */
    private boolean playing;
    /** Playing the trial: playback stops at trialMs. */
    private boolean trying;
    /**
     * Trial length in milliseconds, from pay.try_see_seconds; for example 30 seconds gives 30000.
     */
    private long trialMs;

    /**
     * Every 500 ms moves the seek bar to the player's position and, during a trial, stops once the
     * position reaches trialMs; with trialMs 30000, the first tick at or past 30000 ms stops the
     * video and shows the pay box, so playback can run up to about half a second past the limit.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long position = videoView.getCurrentPosition();
            seekBar.setProgress((int) position);
            if (trying && position >= trialMs) {
                stopVideo();
                showPay();
                return;
            }
            seekBar.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API 19 and up get the translucent status bar, which matches the blank's height rule
        // below.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.video_detail_activity);
        getNavigator().setVisible(false);
        // Under the translucent status bar the page starts below a blank as high as the bar.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = blankForStatueV.getLayoutParams();
        // getIdentifier gives 0 when the dimension is missing, and below API 19 the bar is not
        // translucent, so both cases leave the blank at height 0.
        params.height = Build.VERSION.SDK_INT >= 19 && id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        blankForStatueV.setLayoutParams(params);

        contentId = getIntent().getStringExtra("contentId");
        videoPath = getIntent().getStringExtra("videoPath");
        pic = getIntent().getStringExtra("pic");
        picV.loadView(pic, R.color.image_def);
        webView.isNestedScrolling(false);
        // The seek bar only shows progress; the user cannot drag it.
        seekBar.setEnabled(false);
        // The pay box stays hidden until the detail says the video is locked.
        hidePay();

        adapter = new DataPageAdapter(this, API.Video.videoReplyList, JSONObject.class, CommentDataView.class);
        adapter.param("id", contentId);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                JSONObject comment = (JSONObject) item;
                toComment(SafeJsonUtil.getString(comment, "id"), "回复 " + SafeJsonUtil.getString(comment, "user.name"));
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only after the first page, so the list has rows to scroll to; later pages never
                // jump.
                if (page == 1 && (!TextUtils.isEmpty(getIntent().getStringExtra("comment_id"))
                        || "1".equals(getIntent().getStringExtra("jumpToComment")))) {
                    commentLocation();
                }
            }
        });
        listview.setAdapter(adapter);

        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(loadingV);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Info code 3 is the only one handled; until it comes, the cover stays over the
                // video.
                if (what == 3) {
                    picV.setVisibility(View.GONE);
                    mediaController.hide();
                }
            }
        });
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // The end counts as a stop, and then the play-again button is offered.
                stopVideo();
                playAgainV.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int what) {
                // The error box's play text becomes a retry that runs startVideo again; returning
                // true marks the error as handled.
                stopVideo();
                loadingV.setVisibility(View.GONE);
                videoToastDesV.setText("视频加载失败");
                playTextview.setText("重试");
                videoToastV.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // The detail and the first comments page are requested at once; the page works from the
        // intent's values until the detail arrives.
        load();
        adapter.next();
    }

    /** Loads the detail and shows it; a video the user may not watch all of gets the pay box. */
    void load() {
        Net.url(API.Video.videoDetail).param("id", contentId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the earlier detail, if any, stays in use.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                detail = result.getData();
                videoPath = SafeJsonUtil.getString(detail, "video_url");
                pic = SafeJsonUtil.getString(detail, "cover_pic_url");
                // The cover is reloaded only while it shows; once the video draws, it stays hidden
                // until stopVideo shows it again.
                if (picV.getVisibility() == View.VISIBLE) {
                    picV.loadView(pic, R.color.image_def);
                }
                boolean audio = SafeJsonUtil.getBoolean(detail, "is_audio");
                picMp3V.setVisibility(audio ? View.VISIBLE : View.GONE);
                picMp3V.loadView(pic, R.color.image_def);
                webView.loadFromNet(SafeJsonUtil.getString(detail, "content_url"));
                // With no video_url the error tip shows, and startVideo does nothing.
                errorTipV.setVisibility(TextUtils.isEmpty(videoPath) ? View.VISIBLE : View.GONE);
                if (isLocked()) {
                    // A reload that finds the video still locked stops full playback, but a
                    // running trial goes on until the ticker ends it.
                    if (playing && !trying) {
                        stopVideo();
                    }
                    showPay();
                } else {
                    hidePay();
                }
            }
        });
    }

    /** True while the server says this user may not watch the whole video. */
    private boolean isLocked() {
        return SafeJsonUtil.getBoolean(detail, "pay.need_pay");
    }

    private void showPay() {
        JSONObject pay = SafeJsonUtil.getJSONObject(detail, "pay");
        shadowV.setVisibility(View.VISIBLE);
        vipBoxV.setVisibility(View.VISIBLE);
        vipBgV.loadView(SafeJsonUtil.getString(pay, "vip_pic"), R.color.shenghei);
        vipToastTextV.setText(SafeJsonUtil.getString(pay, "tip"));
        purchaseV.setText(SafeJsonUtil.getString(pay, "price_str"));
        purchaseV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(pay, "buy_link")) ? View.GONE : View.VISIBLE);
        vipOpeningV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(pay, "vip_link")) ? View.GONE : View.VISIBLE);
        // Each offer shows only when the server gives it: a buy link, a member link, a trial of
        // more than 0 seconds; the member login button shows only while logged out.
        trySeeV.setVisibility(SafeJsonUtil.getInteger(pay, "try_see_seconds") > 0 ? View.VISIBLE : View.GONE);
        vipPlayV.setVisibility(UserApi.checkLogin() ? View.GONE : View.VISIBLE);
    }

    private void hidePay() {
        shadowV.setVisibility(View.GONE);
        vipBoxV.setVisibility(View.GONE);
    }

    /** Plays the video from the start: whole, or as the trial while locked. */
    void startVideo() {
        // Without a path, neither from the intent nor from the detail, nothing plays.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Before the detail arrives the lock is not known, so the intent's path plays; once it is
        // known, a locked video plays only as a trial.
        if (detail != null && isLocked() && !trying) {
            showPay();
            return;
        }
        findViewById(R.id.play_icon).setVisibility(View.GONE);
        playAgainV.setVisibility(View.GONE);
        videoToastV.setVisibility(View.GONE);
        hidePay();
        videoView.setVideoPath(videoPath);
        videoView.start();
        playing = true;
        // 1000L makes the product a long before it is cut to int below.
        long duration = SafeJsonUtil.getInteger(detail, "duration") * 1000L;
        // In a trial the bar spans the trial, e.g. 30000 ms; otherwise the duration, e.g. 125 s
        // gives 125000, or 1 when the server gives no positive duration, so the bar never has an
        // empty range.
        seekBar.setMax((int) (trying ? trialMs : duration > 0 ? duration : 1));
        seekBar.setProgress(0);
        seekBar.removeCallbacks(ticker);
        seekBar.post(ticker);
        // Called on each start that gets this far, replays and trials included.
        VideoPlayNumCount.videoPlayNumCount(contentId);
    }

    private void stopVideo() {
        videoView.pause();
        playing = false;
        // Clearing trying means the next start of a locked video shows the pay box again unless
        // the trial button is pressed.
        trying = false;
        seekBar.removeCallbacks(ticker);
        picV.setVisibility(View.VISIBLE);
        findViewById(R.id.play_icon).setVisibility(View.VISIBLE);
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

    public void fullScreenImageClick() {
        // Refused while stopped or during a trial, since the trial limit is enforced by this
        // page's ticker.
        if (!playing || trying) {
            return;
        }
        toFullScreen(this, videoView, videoPath, contentId, pic, code_full_screen);
    }

    /** Pauses the player and goes on with its video in the full-screen player, from where it is. */
    public static void toFullScreen(Activity activity, PLVideoTextureView videoView, String videoPath, String contentId, String pic, int requestCode) {
        videoView.pause();
        Intent intent = new Intent(activity, VideoPlayFullScreenActivity.class);
        intent.putExtra("videoPath", videoPath);
        // The position goes as a string, read from the player just paused.
        intent.putExtra("videoPross", String.valueOf(videoView.getCurrentPosition()));
        intent.putExtra("contentId", contentId);
        intent.putExtra("picPath", pic);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Whether the full-screen player's result (its "obj" extra) says the video played to its end there. */
    public static boolean endedInFullScreen(Intent data) {
        JSONObject obj = SafeJsonUtil.parseJSONObject(data.getStringExtra("obj"));
        // Only a speed of -10086 in the returned JSON counts as ended.
        return SafeJsonUtil.getInteger(obj, "speed") == -10086;
    }

    /** Opens the server's page for buying this video (after login). */
    public void purchaseClick() {
        openPayLink("pay.buy_link");
    }

    /** Opens the server's page for becoming a member (after login). */
    public void vipOpeningClcik() {
        openPayLink("pay.vip_link");
    }

    private void openPayLink(final String key) {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The link is read after login, from the detail loaded before.
                UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(detail, key));
            }
        });
    }

    /** Plays the first try_see_seconds of the video. */
    public void trySeeClick() {
        // Set before startVideo, whose lock check lets a trial through.
        trialMs = SafeJsonUtil.getInteger(detail, "pay.try_see_seconds") * 1000L;
        trying = true;
        startVideo();
    }

    /** Members log in; the detail then loads again, as the server sees them. */
    public void vipPlayClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // After login the detail reloads; if the server now unlocks the video, hidePay
                // clears the box.
                load();
            }
        });
    }

    /** Scrolls to the comments. */
    public void commentLocation() {
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // Posted so the scroll runs after layout, when listview's top is known.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, listview.getTop());
            }
        });
    }

    public void commentClick() {
        toComment(null, "说点什么吧");
    }

    /** Writes a comment on the video, or a reply to the comment commentId. */
    void toComment(String commentId, String hint) {
        // The post URL already carries ?id=, so a reply adds &comment_id=; item 7 and comment 42
        // give the comment URL followed by ?id=7&comment_id=42.
        toComment(this, API.Video.contentAddComment + "?id=" + contentId, commentId, hint, code_comment);
    }

    /**
     * After login, opens the comment box posting to postUrl (with "&comment_id=" for a reply to
     * the comment commentId, when not null).
     */
    public static void toComment(final Activity activity, final String postUrl, final String commentId, final String hint, final int requestCode) {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("postUrl", postUrl + (commentId == null ? "" : "&comment_id=" + commentId));
                intent.putExtra("contentKey", "content");
                intent.putExtra("hint", hint);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    public void naviBackFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == code_comment && resultCode == RESULT_OK) {
            // A posted comment reloads the comment list.
            adapter.refresh();
        } else if (requestCode == code_full_screen && resultCode == RESULT_OK && data != null) {
            // If the video ended in full screen, the end is shown here too; otherwise the paused
            // player resumes here.
            if (endedInFullScreen(data)) {
                stopVideo();
                playAgainV.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the page leaves the foreground, including for full screen and
        // pay pages.
        videoView.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a pay page: the server may have unlocked the video.
        if (isLocked()) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker goes first so that no tick runs against the stopped player.
        seekBar.removeCallbacks(ticker);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
