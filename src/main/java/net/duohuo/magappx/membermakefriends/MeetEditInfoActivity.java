/*
 * Fetches the profile once into info and the photo list into pics. bind() then paints every row
 * from info and keeps one trailing null in pics as the add cell. Each editor writes its result
 * into info and then calls save(): action sheets, the wheel, the date picker, or the text screen's
 * activity result. save() repaints at once and posts every field plus the photos' aids. The reply
 * only updates is_perfect_info, and a failure shows its message while the new values stay on
 * screen. The privacy screen saves by itself, so its return only merges flags and repaints.
 */
package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.membermakefriends.popuview.WheelViewPopwindow;

/**
 * The user's own meet profile (scheme "meetEdit"): photos, nickname, role, birthday, height,
 * weight, about me, relationship status, what friends they seek, and privacy. It loads with GET
 * makeFriendInfo (the values, the choices of role_list, emotion_list and make_friends_list, the
 * role's label role_name, is_perfect_info, and the privacy flags for the privacy screen), and each
 * change is saved at once with POST saveMakeFriendInfo (every value, the photos as their aids).
 */
public class MeetEditInfoActivity extends MagBaseActivity {
    /**
     * Request codes for the nickname and about-me text screen, the privacy screen and the picture
     * picker, told apart in onActivityResult.
     */
    static final int code_nickname = 1;
    static final int code_about_me = 2;
    static final int code_privacy = 3;
    static final int code_pic = 4;
    /** The most photos a profile keeps. */
    static final int PIC_MAX = 6;

    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.tosat_info)
    View tosatInfoV;
    @BindView(R.id.nick_name_value)
    TextView nickNameValueV;
    @BindView(R.id.role_key)
    TextView roleKeyV;
    @BindView(R.id.role_value)
    TextView roleValueV;
    @BindView(R.id.birthday_value)
    TextView birthdayValueV;
    @BindView(R.id.height_value)
    TextView heightValueV;
    @BindView(R.id.weight_value)
    TextView weightValueV;
    @BindView(R.id.about_me_value)
    TextView aboutMeValueV;
    @BindView(R.id.emotion_value)
    TextView emotionValueV;
    @BindView(R.id.make_friends_value)
    TextView makeFriendsValueV;
    @BindView(R.id.privacy_setting_value)
    TextView privacySettingValueV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    /** The profile as loaded and edited. */
    JSONObject info = new JSONObject();
    /** The photos ({pic, aid}) followed by the "add" cell (null) while there is room. */
    JSONArray pics = new JSONArray();
    RecyclerCommonAdapter<Object> picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_edit_info_activity);
        setTitle("编辑资料");
        // Kept invisible until the profile has loaded, so its empty rows never show.
        layoutV.setVisibility(View.INVISIBLE);
        // Four cells a row: six photos, or five plus the add cell, fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        picAdapter = new RecyclerCommonAdapter<Object>(getActivity(), R.layout.meet_edit_info_pic_item, pics) {
            @Override
            protected void convert(RecyclerViewHolder holder, Object item, int position) {
                FrescoImageView picV = holder.getView(R.id.pic);
                // A null item is the add cell; it shows the add icon instead of a picture.
                holder.getView(R.id.add).setVisibility(item == null ? View.VISIBLE : View.GONE);
                picV.setVisibility(item == null ? View.GONE : View.VISIBLE);
                if (item != null) {
                    picV.loadView(((JSONObject) item).getString("pic"), R.color.image_def);
                }
            }
        };
        picAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                picClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(picAdapter);
        // The GET carries no user parameter; the reply is the profile being edited.
        Net.url(API.MemberMakeFriends.makeFriendInfo).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the layout stays invisible.
                if (!result.success() || result.getData() == null) {
                    showToast(TextUtils.isEmpty(result.msg()) ? "加载失败" : result.msg());
                    return;
                }
                info = result.getData();
                // Photos arrive as pic_list entries with pic and aid, read by convert() and
                // save().
                JSONArray list = SafeJsonUtil.getJSONArray(info, "pic_list");
                pics.clear();
                if (list != null) {
                    pics.addAll(list);
                }
                bind();
            }
        });
    }

    /** Shows the profile's values. */
    void bind() {
        layoutV.setVisibility(View.VISIBLE);
        layoutV.setBackgroundColor(grey_bg);
        // The hint shows until the server reports is_perfect_info as "1".
        tosatInfoV.setVisibility("1".equals(info.getString("is_perfect_info")) ? View.GONE : View.VISIBLE);
        // The role row's label comes from the server when given; otherwise the layout's own label
        // stays.
        if (!TextUtils.isEmpty(info.getString("role_name"))) {
            roleKeyV.setText(info.getString("role_name"));
        }
        nickNameValueV.setText(info.getString("nickname"));
        roleValueV.setText(info.getString("role"));
        birthdayValueV.setText(info.getString("birthday"));
        heightValueV.setText(withUnit(info.getString("height"), "cm"));
        weightValueV.setText(withUnit(info.getString("weight"), "kg"));
        aboutMeValueV.setText(info.getString("about_me"));
        emotionValueV.setText(info.getString("emotion"));
        makeFriendsValueV.setText(info.getString("make_friends"));
        // Privacy reads as on when any one of the four flags is "1".
        boolean hidden = false;
        for (String key : new String[]{"is_hide_online_time", "is_hide_distance", "is_meet_hide", "is_list_hide"}) {
            hidden |= "1".equals(info.getString(key));
        }
        privacySettingValueV.setText(hidden ? "已开启" : "未开启");
        // Drops the add cell and puts it back only while there is room, so bind() can run any
        // number of times. Five photos give five plus the add cell; six give none.
        pics.remove(null);
        if (pics.size() < PIC_MAX) {
            pics.add(null);
        }
        picAdapter.notifyDataSetChanged();
    }

    static String withUnit(String value, String unit) {
        // An empty or "0" value shows as blank rather than "0cm"; "170" gives "170cm".
        return TextUtils.isEmpty(value) || "0".equals(value) ? "" : value + unit;
    }

    /** Saves the whole profile, then shows it. */
    void save() {
        // Photos are sent as their aids joined by commas, skipping the add cell: two photos with
        // aids 11 and 12 give "11,12".
        StringBuilder aids = new StringBuilder();
        for (Object pic : pics) {
            if (pic != null) {
                aids.append(aids.length() > 0 ? "," : "").append(((JSONObject) pic).getString("aid"));
            }
        }
        // Repainting before the request shows the change at once and restores the add cell after a
        // delete or an upload.
        bind();
        Net request = Net.url(API.MemberMakeFriends.saveMakeFriendInfo);
        for (String key : new String[]{"nickname", "role", "birthday", "height", "weight", "about_me", "emotion", "make_friends"}) {
            // Every field goes with each save, a missing one as an empty string, so one change
            // resends the whole profile.
            request.param(key, info.getString(key) == null ? "" : info.getString(key));
        }
        request.param("aids", aids.toString());
        request.showProgress(false).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                } else if (result.getData() != null && result.getData().containsKey("is_perfect_info")) {
                    info.put("is_perfect_info", result.getData().getString("is_perfect_info"));
                    bind();
                }
            }
        });
    }

    void picClick(final int position) {
        if (pics.get(position) == null) {
            Intent intent = new Intent(getActivity(), PicPickAlbumActivity.class);
            // The limit is the number of free slots: three photos plus the add cell give 6 - 4 + 1
            // = 3.
            intent.putExtra("limit", PIC_MAX - pics.size() + 1);
            startActivityForResult(intent, code_pic);
            return;
        }
        ActionSheet sheet = new ActionSheet(getActivity());
        sheet.setItems("删除");
        // The sheet has one item, so any action deletes the photo at that position and saves.
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer which) {
                pics.remove(position);
                save();
            }
        });
        sheet.show(getActivity());
    }

    /** Lets the user choose one of the profile's choices for key (from listKey), then saves. */
    void choose(final String key, String listKey) {
        // The choices are the JSON array under listKey. A missing list gives an empty sheet, and
        // the chosen text itself is stored.
        final List<String> choices = JSON.parseArray(info.getString(listKey) == null ? "[]" : info.getString(listKey), String.class);
        ActionSheet sheet = new ActionSheet(getActivity());
        sheet.setItems(choices.toArray(new String[0]));
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer which) {
                info.put(key, choices.get(which));
                save();
            }
        });
        sheet.show(getActivity());
    }

    /** Lets the user pick a height (type 0) or weight (type 1) on the wheel, saved when it closes. */
    void wheel(final String key, String title, int type, int def) {
        final String old = info.getString(key);
        // A blank or "0" value starts the wheel at def (170 or 60); any other value starts it at
        // the stored number.
        int value = TextUtils.isEmpty(old) || "0".equals(old) ? def : SafeJsonUtil.getInteger(info, key);
        WheelViewPopwindow popwindow = new WheelViewPopwindow(getActivity(), title, value, type);
        popwindow.addSetCallBack(new WheelViewPopwindow.SetCallBack() {
            @Override
            public void setCallBack(String item) {
                // Non-digit characters are dropped, so "175cm" is stored as "175".
                info.put(key, item.replaceAll("[^0-9]", ""));
            }
        });
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Saving on close rather than in setCallBack sends one request, and none when the
                // value ends where it began.
                if (!TextUtils.equals(old, info.getString(key))) {
                    save();
                }
            }
        });
        popwindow.showAtLocation(getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    void edit(String text, String type, int code) {
        Intent intent = new Intent(getActivity(), FriendAboutMeActivity.class);
        // type is "1" for the nickname and "2" for about me; a null text is sent as "".
        intent.putExtra("text", text == null ? "" : text);
        intent.putExtra("type", type);
        startActivityForResult(intent, code);
    }

    @OnClick(R.id.nick_name_box)
    public void nickNameBoxClick() {
        edit(info.getString("nickname"), "1", code_nickname);
    }

    @OnClick(R.id.role_box)
    public void roleBoxClick() {
        choose("role", "role_list");
    }

    @OnClick(R.id.birthday_box)
    public void birthdayBoxClick() {
        Calendar calendar = Calendar.getInstance();
        String birthday = info.getString("birthday");
        // Only a birthday in y-m-d form presets the picker; anything else opens it at today.
        // Calendar months start at 0, so "1990-3-7" sets month 2.
        if (birthday != null && birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] parts = birthday.split("-");
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Stored zero-padded with the month shifted back: year 1990, month 2, day 7 gives
                // "1990-03-07". Locale.US keeps ASCII digits.
                info.put("birthday", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                save();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.height_box)
    public void heightBoxClick() {
        wheel("height", "身高", 0, 170);
    }

    @OnClick(R.id.weight_box)
    public void weightBoxClick() {
        wheel("weight", "体重", 1, 60);
    }

    @OnClick(R.id.about_me_box)
    public void aboutMeBoxClick() {
        edit(info.getString("about_me"), "2", code_about_me);
    }

    @OnClick(R.id.emotion_box)
    public void emotionBoxClick() {
        choose("emotion", "emotion_list");
    }

    @OnClick(R.id.make_friends_box)
    public void makeFriendsBoxClick() {
        choose("make_friends", "make_friends_list");
    }

    @OnClick(R.id.privacy_setting_box)
    public void privacySettingBoxClick() {
        Intent intent = new Intent(getActivity(), FriendPrivacySettingActivity.class);
        intent.putExtra("info", info.toJSONString());
        startActivityForResult(intent, code_privacy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == code_nickname || requestCode == code_about_me) {
            // The text screen returns its text under "data".
            info.put(requestCode == code_nickname ? "nickname" : "about_me", data.getStringExtra("data"));
            save();
        } else if (requestCode == code_privacy) {
            // the privacy screen saved its flags itself
            JSONObject flags = SafeJsonUtil.parseJSONObject(data.getStringExtra("data"));
            if (flags != null) {
                // The flags are merged into info, but save() does not post them.
                info.putAll(flags);
            }
            bind();
        } else if (requestCode == code_pic) {
            JSONArray paths = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            // Each picked path is uploaded separately; the paths come as a JSON array under
            // "result".
            for (int i = 0; paths != null && i < paths.size(); i++) {
                upload(paths.getString(i));
            }
        }
    }

    /** Uploads a picked picture and adds it to the photos. */
    void upload(String path) {
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = path;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                // Room is checked again on each success, counting photos without the add cell,
                // because every picked path is uploaded on its own. With six photos already, a
                // further upload is dropped.
                if (pics.size() - (pics.contains(null) ? 1 : 0) >= PIC_MAX) {
                    return;
                }
                JSONObject item = new JSONObject();
                item.put("pic", pic.pic_url);
                item.put("aid", pic.aid);
                // The add cell is removed so the new photo lands after the others; save() then
                // puts it back if room remains.
                pics.remove(null);
                pics.add(item);
                save();
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showToast(TextUtils.isEmpty(pic.customErrorMsg) ? "上传失败" : pic.customErrorMsg);
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }
}
