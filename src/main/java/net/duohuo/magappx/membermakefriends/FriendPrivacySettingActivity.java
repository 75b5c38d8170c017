/*
 * Shows five privacy toggles, mirrors them in string flags, and posts all five to the server on
 * each change. init() reads the "info" extra once for the starting toggle states, the member
 * purchase link, whether privacy setting is allowed, and the tips object for the upsell pop-up.
 * Four toggles only take effect when is_have_privacy_set is "1"; otherwise the click is undone and
 * the pop-up is shown. The pop-up also follows a save whose result code is 10002. Each call to
 * finish() returns the current five flags as JSON in the "data" extra.
 */
package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.popuview.IndexRunIntoSbPopwindow;

public class FriendPrivacySettingActivity extends MagBaseActivity {

    @BindView(R.id.protect_eye)
    ToggleButton protectEyeV;
    @BindView(R.id.distance)
    ToggleButton distanceV;
    @BindView(R.id.is_list_hide)
    ToggleButton listHideV;
    @BindView(R.id.is_meet_hide)
    ToggleButton meetHideV;
    @BindView(R.id.is_hide_dynamic)
    ToggleButton hideDynamicV;


    /**
     * Flags are "1" or "-1". The request sends only these fields, and init() fills them from the
     * toggles it sets from the "info" extra.
     */
    String is_hide_online_time = "-1";
    String is_hide_distance = "-1";
    String is_meet_hide = "-1";
    String is_list_hide = "-1";
    String is_hide_dynamic = "-1";

    /**
     * Parsed once in init(); buy_member_url, is_have_privacy_set and object are taken from it and
     * used later by the click handlers and the pop-up.
     */
    JSONObject info;
    String buy_member_url;
    String is_have_privacy_set;
    /**
     * The privacy_set_tips object; its title, des and is_jump_url fields shape the pop-up text and
     * button.
     */
    JSONObject object;


    boolean isChangen =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_privacy_setting_activity);
        setTitle("隐私设置");
        init();
    }

    public void init() {
        String info_str = getIntent().getStringExtra("info");
        info = JSON.parseObject(info_str);
        String online = SafeJsonUtil.getString(info, "is_hide_online_time");
        String distance = SafeJsonUtil.getString(info, "is_hide_distance");
        String meet = SafeJsonUtil.getString(info, "is_meet_hide");
        String list_hide = SafeJsonUtil.getString(info, "is_list_hide");
        String dynamic = SafeJsonUtil.getString(info, "is_hide_dynamic");
        buy_member_url = SafeJsonUtil.getString(info, "buy_member_url");
        is_have_privacy_set = SafeJsonUtil.getString(info, "is_have_privacy_set");
        object = SafeJsonUtil.getJSONObject(info, "privacy_set_tips");
        protectEyeV.setChecked("1".equals(online));
        distanceV.setChecked("1".equals(distance));
        listHideV.setChecked("1".equals(list_hide));
        meetHideV.setChecked("1".equals(meet));
        // The dynamic toggle is inverted: it starts checked when the value is "-1", unlike the
        // other four, which start checked on "1".
        hideDynamicV.setChecked("-1".equals(dynamic));
        // Flags are derived from the toggles just set. An absent or unexpected value in info
        // becomes "-1" for the first four and "1" for hide-dynamic.
        is_hide_online_time = protectEyeV.isChecked() ? "1" : "-1";
        is_hide_distance = distanceV.isChecked() ? "1" : "-1";
        is_list_hide = listHideV.isChecked() ? "1" : "-1";
        is_meet_hide = meetHideV.isChecked() ? "1" : "-1";
        is_hide_dynamic = hideDynamicV.isChecked() ? "-1" : "1";
    }



    /**
     * Gate for the four member-only toggles; true only when info carried is_have_privacy_set equal
     * to "1".
     */
    private boolean isPrivacySet() {
        return "1".equals(is_have_privacy_set);
    }


    @OnClick(R.id.protect_eye)
    public void protectEyeClick() {
        // A ToggleButton flips its checked state before the click handler runs, so isChecked()
        // here is already the new value.
        if (isPrivacySet()) {
            is_hide_online_time = protectEyeV.isChecked() ? "1" : "-1";
            saveDate();
        } else {
            // Without the privacy right the toggle is forced off and the flag is left unchanged,
            // so nothing is sent.
            protectEyeV.setChecked(false);
            showPopwindow();
        }
    }

    @OnClick(R.id.distance)
    public void distanceClick() {
        if (isPrivacySet()) {
            is_hide_distance = distanceV.isChecked() ? "1" : "-1";
            saveDate();
        } else {
            distanceV.setChecked(false);
            showPopwindow();
        }
    }


    @OnClick(R.id.is_meet_hide)
    public void isMeetHideClick() {
        if (isPrivacySet()) {
            is_meet_hide = meetHideV.isChecked() ? "1" : "-1";
            saveDate();
        } else {
            meetHideV.setChecked(false);
            showPopwindow();
        }
    }

    @OnClick(R.id.is_list_hide)
    public void isListHideClick() {
        if (isPrivacySet()) {
            is_list_hide = listHideV.isChecked() ? "1" : "-1";
            saveDate();
        } else {
            listHideV.setChecked(false);
            showPopwindow();
        }
    }

    @OnClick(R.id.is_hide_dynamic)
    public void isHideDynamicClick() {
        // Not gated by isPrivacySet(), so any user can change this toggle; checked maps to "-1".
        is_hide_dynamic = hideDynamicV.isChecked() ? "-1" : "1";
        saveDate();
    }

    /**
     * Sends all five flags on every call, not just the one that changed. The response is only
     * checked for code 10002, which brings up the pop-up, and the toggle stays as the user left
     * it.
     */
    public void saveDate() {
        Net request = Net.url(API.MemberMakeFriends.savePrivacySet);
        request.param("is_hide_online_time", is_hide_online_time);
        request.param("is_hide_distance", is_hide_distance);
        request.param("is_hide_dynamic", is_hide_dynamic);
        request.param("is_meet_hide", is_meet_hide);
        request.param("is_list_hide", is_list_hide);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if ("10002".equals(result.code())) {
                    showPopwindow();
                }
            }
        });
    }

    public void showPopwindow() {
        // With is_jump_url "1" the button offers membership and a tap opens buy_member_url;
        // otherwise the button only dismisses the pop-up.
        String is_jump_url = SafeJsonUtil.getString(object, "is_jump_url");
        String button_txt = "1".equals(is_jump_url) ? "开启会员" : "知道了";
        String title = SafeJsonUtil.getString(object, "title");
        String des = SafeJsonUtil.getString(object, "des");
        // Empty title or des from the tips object fall back to the built-in texts.
        final IndexRunIntoSbPopwindow popwindow = new IndexRunIntoSbPopwindow(getActivity(),
                getResources().getDrawable(R.drawable.meet_pop_icon_pal),
                TextUtils.isEmpty(title) ? "获取更多隐私权限" : title,
                TextUtils.isEmpty(des) ? "成为会员，即刻享受更多隐私权限和会员权益！" : des,
                button_txt);
        popwindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        popwindow.addClickCallback(new IndexRunIntoSbPopwindow.ClickCallback() {
            @Override
            public void clickCallback() {
                if ("1".equals(SafeJsonUtil.getString(object, "is_jump_url"))) {
                    UrlScheme.toUrl(getActivity(), buy_member_url);
                    // Closing here runs the overridden finish(), so the caller still receives the
                    // current flags.
                    finish();
                }
                popwindow.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        // Builds the result from the flag fields, not the toggles. Flags change as soon as a click
        // handler runs, whatever the server answered, so the caller sees the local state.
        JSONObject object = new JSONObject();
        object.put("is_hide_online_time", is_hide_online_time);
        object.put("is_hide_distance", is_hide_distance);
        object.put("is_meet_hide", is_meet_hide);
        object.put("is_list_hide", is_list_hide);
        object.put("is_hide_dynamic", is_hide_dynamic);
        Intent intent = getIntent();
        // The Intent that started the screen is reused, so its original extras, including "info",
        // go back with the result.
        intent.putExtra("data", object.toString());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
