/*
 * Loads the notification settings once in onCreate from notifySettingGet and sets each toggle from
 * the boolean under its key(). showEnabled then greys out the rest if push is off. A click has
 * already flipped its toggle, so save posts the new state to notifySettingUpdate as a key with
 * value 1 or 0. On refusal, save flips the toggle back and shows the message; either way
 * showEnabled runs again. toggles() and key() form the single mapping between views and server
 * names, used by both loading and saving.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Which notifications the user gets, kept by the server: pushes at all ("push"; off greys out the
 * rest), private letters ("private_chat"), the weather ("weather"), and the kinds of message
 * (comments, follows, @s, applauds, friends, chat applications, groups, money). Each toggle is
 * saved as it changes, and turned back if the server refuses.
 */
@SchemeName("infoNotification")
public class InfoNotificationActivity extends MagBaseActivity {
    @BindView(R.id.info_push) ToggleButton infoPushV;
    @BindView(R.id.privacy_chat) ToggleButton privacyChatV;
    @BindView(R.id.weather_notify) ToggleButton weatherNotify;
    @BindView(R.id.comment_notify) ToggleButton commentNotify;
    @BindView(R.id.attention_notify) ToggleButton attentionNotify;
    @BindView(R.id.at_notify) ToggleButton attNotify;
    @BindView(R.id.praice_notify) ToggleButton praiceNotify;
    @BindView(R.id.friend_notify) ToggleButton friendNotify;
    @BindView(R.id.chatapply_notify) ToggleButton chatapplyNotify;
    @BindView(R.id.group_notify) ToggleButton groupNotify;
    @BindView(R.id.money_notify) ToggleButton moneyNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_notification_activity);
        setTitle("消息提醒");
        Net.url(API.User.notifySettingGet).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // If the fetch fails, the toggles keep their layout states and showEnabled is not
                // run.
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                for (ToggleButton toggle : toggles()) {
                    toggle.setChecked(SafeJsonUtil.getBoolean(data, key(toggle)));
                }
                showEnabled();
            }
        });
    }

    /**
     * Builds a fresh array of all eleven toggles on each call. The load loop and showEnabled both
     * iterate over it, so a new toggle must be added both here and in key().
     */
    private ToggleButton[] toggles() {
        return new ToggleButton[]{infoPushV, privacyChatV, weatherNotify, commentNotify, attentionNotify, attNotify,
                praiceNotify, friendNotify, chatapplyNotify, groupNotify, moneyNotify};
    }

    /** The server's name of a toggle's setting. */
    private String key(View toggle) {
        switch (toggle.getId()) {
            case R.id.info_push:
                return "push";
            case R.id.privacy_chat:
                return "private_chat";
            case R.id.weather_notify:
                return "weather";
            case R.id.comment_notify:
                return "comment";
            case R.id.attention_notify:
                return "attention";
            case R.id.at_notify:
                return "at";
            case R.id.praice_notify:
                return "praise";
            case R.id.friend_notify:
                return "friend";
            case R.id.chatapply_notify:
                return "chat_apply";
            case R.id.group_notify:
                return "group";
            // Any id not listed above falls through to money; among the toggles, only money_notify
            // reaches this branch.
            default:
                return "money";
        }
    }

    /** With pushes off, the other toggles can't be changed. */
    private void showEnabled() {
        for (ToggleButton toggle : toggles()) {
            if (toggle != infoPushV) {
                toggle.setEnabled(infoPushV.isChecked());
            }
        }
    }

    /** Saves the toggle's new state (it has already flipped); a refusal flips it back. */
    private void save(final ToggleButton toggle) {
        // Captured before the request, so the rollback restores the state as of this click even if
        // the toggle is tapped again meanwhile.
        final boolean checked = toggle.isChecked();
        Net net = Net.url(API.User.notifySettingUpdate);
        net.param("key", key(toggle));
        // The server takes 1 for on and 0 for off. For example, switching comments off posts key
        // comment with value 0.
        net.param("value", checked ? 1 : 0);
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // Restores the state before the click. For the push toggle, the showEnabled
                    // call below then re-greys or re-enables the others to match.
                    toggle.setChecked(!checked);
                    showToast(result.msg());
                }
                showEnabled();
            }
        });
    }

    @OnClick(R.id.info_push)
    public void infoPushClick() {
        // The other toggles grey out or come back at once, before the server answers; a refusal is
        // undone by save's own showEnabled.
        showEnabled();
        save(infoPushV);
    }

    @OnClick(R.id.privacy_chat)
    public void privacyChatClick() {
        save(privacyChatV);
    }

    @OnClick(R.id.weather_notify)
    public void weatherPushClick() {
        save(weatherNotify);
    }

    /**
     * These eight share one handler because key() tells them apart by view id.
     */
    @OnClick({R.id.comment_notify, R.id.attention_notify, R.id.at_notify, R.id.praice_notify, R.id.friend_notify,
            R.id.chatapply_notify, R.id.group_notify, R.id.money_notify})
    public void onChange(View view) {
        save((ToggleButton) view);
    }
}
