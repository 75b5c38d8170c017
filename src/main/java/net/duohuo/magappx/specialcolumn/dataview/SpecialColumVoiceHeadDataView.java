/*
 * Shows an audio course's head from its JSON and runs a MediaPlayer for its audio_url. bindView
 * resets any player and fills the cover, title, author, the buy bar or player, and a first
 * progress range from the server's duration. The first playClick creates the player and prepares
 * it asynchronously, and onPrepared starts playback and replaces the range with the player's own
 * duration. While it plays, a ticker posted on the seek bar redraws progress every 500 ms. release
 * is the one teardown path, used on rebind, on leaving, on errors and on detach, and it clears
 * prepared so seeking and progress wait for the next preparation.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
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
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Head of an audio course: cover, title, author and a player (play/pause, progress, the previous
 * and next contents' links), or, when has_buy is -1, a buy bar with the price instead of the
 * player. Buying works as in {@link SpecialColumnTextHeadDataView}: the server decides, and the
 * owner is asked to refresh after a purchase or a login.
 */
public class SpecialColumVoiceHeadDataView extends DataView<JSONObject> {
    FrescoImageView picV;
    TextView titleV;
    TextView nameV;
    SeekBar seekBar;
    TextView beginTime;
    TextView allTimeV;
    ImageView upV;
    ImageView playV;
    ImageView nextIconV;
    View playLayoutV;
    View buyLayoutV;
    TextView buyV;

    /**
     * Null until the first play tap and again after release; this head holds at most one player at
     * a time.
     */
    private MediaPlayer player;
    /**
     * True only from onPrepared until release; seeking and reading the position are skipped while
     * it is false, because an unprepared player has no position.
     */
    private boolean prepared;
    /**
     * The owner's refresh hook for after a purchase or a login; it may be null.
     */
    private SpecialColumnTextHeadDataView.BuyRefreshCallback buySucessCallback;

    /**
     * Redraws progress and reposts itself every 500 ms only while the player plays, so a pause or
     * the end stops the chain after one last redraw.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (player != null && player.isPlaying()) {
                seekBar.postDelayed(this, 500);
            }
        }
    };

    public SpecialColumVoiceHeadDataView(Context context) {
        super(context);
        // The view fields must be set by the time setView returns, since seekBar is used on the
        // next line.
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_voicecourse_head, null));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser skips the changes that showProgress makes itself, which would otherwise
                // seek to the current position on every tick; before preparation a drag only moves
                // the thumb.
                if (fromUser && prepared) {
                    player.seekTo(progress);
                    showProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        getRootView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Leaving the window frees the player, so the audio stops when the head is
                // detached, for example when its page closes.
                release();
            }
        });
    }

    /** The callback may stay unset, as with the text head. */
    public void setBuyRefreshCallback(SpecialColumnTextHeadDataView.BuyRefreshCallback buySucessCallback) {
        this.buySucessCallback = buySucessCallback;
    }

    @Override
    public void bindView(JSONObject data) {
        // A new bind drops the previous content's player, so the old audio does not keep playing
        // under the new head.
        release();
        picV.loadView(SafeJsonUtil.getString(data, "pic"), R.color.image_def);
        titleV.setText(SafeJsonUtil.getString(data, "title"));
        nameV.setText(SafeJsonUtil.getString(data, "user.name"));
        // Only -1 locks: the buy bar replaces the player, and any other value shows the player.
        boolean locked = SafeJsonUtil.getInteger(data, "has_buy") == -1;
        buyLayoutV.setVisibility(locked ? View.VISIBLE : View.GONE);
        playLayoutV.setVisibility(locked ? View.GONE : View.VISIBLE);
        buyV.setText(SafeJsonUtil.getString(data, "price_str"));
        // Dimmed to 0.3 when there is no such link; changeClick also ignores the tap then.
        upV.setAlpha(TextUtils.isEmpty(SafeJsonUtil.getString(data, "prev_link")) ? 0.3f : 1f);
        nextIconV.setAlpha(TextUtils.isEmpty(SafeJsonUtil.getString(data, "next_link")) ? 0.3f : 1f);
        seekBar.setProgress(0);
        // A first range in milliseconds from the server's seconds, until onPrepared sets the
        // player's own duration; for example duration 90 gives max 90000 and the total time for 90
        // seconds.
        seekBar.setMax(SafeJsonUtil.getInteger(data, "duration") * 1000);
        beginTime.setText(TimerUtils.getTime(0));
        allTimeV.setText(TimerUtils.getTime(SafeJsonUtil.getInteger(data, "duration")));
        playV.setImageResource(R.drawable.voice_icon_play);
    }

    public void toUserHome() {
        UrlSchemeProxy.userHome(getContext())
                .userId(SafeJsonUtil.getString(getData(), "user.user_id"))
                .go();
    }

    /** up opens the previous content, next_icon the next one, when there is one. */
    public void changeClick(View view) {
        // Any view other than next_icon counts as the previous button.
        String link = SafeJsonUtil.getString(getData(), view.getId() == R.id.next_icon ? "next_link" : "prev_link");
        if (!TextUtils.isEmpty(link)) {
            // Released before leaving, so the old audio does not go on in the background.
            release();
            UrlScheme.toUrl(getContext(), link);
        }
    }

    /** Plays or pauses the audio; the first tap loads it. */
    public void playClick() {
        // First tap: build and prepare the player; playback begins in onPrepared, not here.
        if (player == null) {
            String url = SafeJsonUtil.getString(getData(), "audio_url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    seekBar.setMax(mp.getDuration());
                    allTimeV.setText(TimerUtils.getTime(mp.getDuration() / 1000));
                    start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion only the icon and position change; the player stays prepared,
                    // so the next tap calls start again.
                    playV.setImageResource(R.drawable.voice_icon_play);
                    showProgress();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "音频暂时无法播放");
                    release();
                    // Returning true marks the error as handled, so the completion listener is not
                    // called as well; the next tap builds a new player.
                    return true;
                }
            });
            try {
                player.setDataSource(url);
                player.prepareAsync();
            } catch (Exception e) {
                // A bad source frees the player, so a later tap tries again from scratch.
                release();
            }
            return;
        }
        // Taps while the audio prepares are ignored; the player starts itself once it is ready.
        if (!prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            playV.setImageResource(R.drawable.voice_icon_play);
        } else {
            start();
        }
    }

    private void start() {
        player.start();
        playV.setImageResource(R.drawable.voice_icon_pause);
        // Removing before posting keeps a single ticker chain when start runs again.
        seekBar.removeCallbacks(ticker);
        seekBar.post(ticker);
    }

    private void showProgress() {
        if (prepared) {
            seekBar.setProgress(player.getCurrentPosition());
            beginTime.setText(TimerUtils.getTime(player.getCurrentPosition() / 1000));
        }
    }

    /** Stops and frees the player (also when the head leaves the window). */
    private void release() {
        // The ticker is stopped before the player goes, since the ticker reads it.
        seekBar.removeCallbacks(ticker);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        if (playV != null) {
            playV.setImageResource(R.drawable.voice_icon_play);
        }
    }

    /**
     * As the text head: log in first (then refresh), else go to the column (its column_link) or buy
     * the content; the server keeps the balance and says whether the purchase went through.
     */
    public void onBuy() {
        // When not logged in, the user logs in and the owner only refreshes; the purchase then
        // needs a second tap.
        if (!UserApi.checkLogin()) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (buySucessCallback != null) {
                        buySucessCallback.onRefresh();
                    }
                }
            });
            return;
        }
        String buyType = SafeJsonUtil.getString(getData(), "buy_type");
        // column opens the column's page; content buys this item on the server; any other buy_type
        // does nothing.
        if ("column".equals(buyType)) {
            String columnLink = SafeJsonUtil.getString(getData(), "column_link");
            if (!TextUtils.isEmpty(columnLink)) {
                UrlScheme.toUrl(getContext(), columnLink);
            }
        } else if ("content".equals(buyType)) {
            Net.url(API.SpecialColumn.buyContent).param("id", SafeJsonUtil.getString(getData(), "id")).get(new Task<Result>() {
                @Override
                public void onResult(Result value) {
                    // On success the owner refreshes, so the head is bound again with the server's
                    // new state.
                    if (value.success()) {
                        if (buySucessCallback != null) {
                            buySucessCallback.onRefresh();
                        }
                    } else if ("200001".equals(value.code())) {
                        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "当前余额不足，充值后才能继续购买，是否去充值？", "取消", "充值", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    UrlScheme.toUrl(getContext(), API.SpecialColumn.recharge);
                                }
                            }
                        });
                    } else {
                        // Any other failure shows the server's message.
                        Ioc.get(IDialog.class).showToastShort(getContext(), value.msg());
                    }
                }
            });
        }
    }
}
