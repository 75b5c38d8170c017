/*
 * Loads the current settings once in onCreate and marks the matching toggle and icons; each later
 * tap posts just the setting it changes. The chat toggle changes at once and flips back if the
 * post fails, while the visibility and range icons move only after the server accepts the new
 * value. showSee and showTime serve both the load and the taps.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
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
import net.duohuo.magappx.common.web.BaseWebActivity;

/**
 * The user's privacy: whether only mutual followers may start a chat ("privacy_chat" 1, else 0),
 * who may see the home page ("home_visible": 0 everyone, 1 only me, 2 fans, 3 those I follow, 4
 * mutual followers), how far back others see the dynamic ("activity_role": 0 all, 1 ten days, 2 a
 * month, 3 a year), the blacklist and the privacy policy. The current values come with the user's
 * info; each choice is saved at once.
 */
@SchemeName("privacySetting")
public class PrivacySettingActivity extends MagBaseActivity {
    /**
     * Loaded as checked when privacy_chat is 1, unchecked for any other value.
     */
    @BindView(R.id.chat_apply) ToggleButton chatApplyV;
    @BindView(R.id.blacklist_layout) LinearLayout blacklistLayout;
    @BindView(R.id.self_see_icon) ImageView selfSeeIcon;
    @BindView(R.id.all_see_icon) ImageView allSeeIcon;
    @BindView(R.id.fans_see_icon) ImageView fansSeeIcon;
    @BindView(R.id.attention_see_icon) ImageView attentionSeeIcon;
    @BindView(R.id.eachother_see_icon) ImageView eachotherSeeIcon;
    /**
     * An icon's position in this array is its activity_role value, so the order must stay all, ten
     * days, month, year, and timeLayoutVs must keep the same order.
     */
    @BindViews({R.id.allIcon, R.id.tenDayIcon, R.id.monthIcon, R.id.yearIcon}) View[] timeIconVs;
    /**
     * Same order as timeIconVs; setActivityRoleClick turns the tapped layout's position into the
     * role it posts.
     */
    @BindViews({R.id.allLayout, R.id.tendDayLayout, R.id.monthLayout, R.id.yearLayout}) View[] timeLayoutVs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_setting_activity);
        setTitle("隐私设置");
        // One GET fills all three settings; on failure every icon stays as the layout inflated it.
        Net.url(API.User.userDetailInfo).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                chatApplyV.setChecked(SafeJsonUtil.getInteger(data, "privacy_chat") == 1);
                showSee(SafeJsonUtil.getInteger(data, "home_visible"));
                showTime(SafeJsonUtil.getInteger(data, "activity_role"));
            }
        });
    }

    /** The see-icons in home_visible order. */
    private ImageView[] seeIcons() {
        return new ImageView[]{allSeeIcon, selfSeeIcon, fansSeeIcon, attentionSeeIcon, eachotherSeeIcon};
    }

    /**
     * Shows only the icon at the given index, e.g. 2 shows fansSeeIcon; a value outside 0..4 hides
     * all five. INVISIBLE keeps each icon's space, so the rows don't shift.
     */
    private void showSee(int visible) {
        ImageView[] icons = seeIcons();
        for (int i = 0; i < icons.length; i++) {
            icons[i].setVisibility(i == visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Works like showSee for the four time icons: role 1 shows only the ten-day icon, and any
     * value outside 0..3 hides them all.
     */
    private void showTime(int role) {
        for (int i = 0; i < timeIconVs.length; i++) {
            timeIconVs[i].setVisibility(i == role ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.chat_apply)
    public void chatApplyClick() {
        // A ToggleButton toggles before its click listener runs, so this is already the new state;
        // on failure the toggle is set back to !checked and the server's message is shown.
        final boolean checked = chatApplyV.isChecked();
        Net net = Net.url(API.User.setApplyChat);
        net.param("type", checked ? 1 : 0);
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    chatApplyV.setChecked(!checked);
                    showToast(result.msg());
                }
            }
        });
    }

    @OnClick(R.id.blacklist_layout)
    public void blackClick() {
        startActivity(new Intent(getActivity(), BlackListActivity.class));
    }

    @OnClick(R.id.user_privacy_layout)
    public void toUserPrivacyLayout() {
        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
        intent.putExtra("url", API.User.privacy);
        startActivity(intent);
    }

    @OnClick({R.id.self_see_layout, R.id.all_see_layout, R.id.fans_see_layout, R.id.attention_see_layout, R.id.eachother_see_layout})
    public void setSeeClick(View view) {
        int id = view.getId();
        // Maps the tapped row to its home_visible value, e.g. fans gives 2; any id not matched
        // earlier, which among the bound rows is only eachother_see_layout, becomes 4.
        final int visible = id == R.id.all_see_layout ? 0 : id == R.id.self_see_layout ? 1 : id == R.id.fans_see_layout ? 2
                : id == R.id.attention_see_layout ? 3 : 4;
        Net net = Net.url(API.User.setHomeVisible);
        net.param("type", visible);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showSee(visible);
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    @OnClick({R.id.allLayout, R.id.tendDayLayout, R.id.monthLayout, R.id.yearLayout})
    public void setActivityRoleClick(View view) {
        // Finds the tapped view's position in timeLayoutVs, e.g. monthLayout gives 2; if nothing
        // matched, the role would stay 0.
        int index = 0;
        for (int i = 0; i < timeLayoutVs.length; i++) {
            if (timeLayoutVs[i] == view) {
                index = i;
            }
        }
        final int role = index;
        Net net = Net.url(API.User.activityRoleSetting);
        net.param("type", role);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showTime(role);
                } else {
                    showToast(result.msg());
                }
            }
        });
    }
}
