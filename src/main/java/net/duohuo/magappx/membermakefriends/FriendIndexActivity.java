/*
 * Shows the passed picture at once, then fetches the page with load(). bind() stores the reply in
 * info and fills every view, and later actions read from that same object. Until bind() has run,
 * info is null, so taps on the menu, like and super-like do nothing. A successful like or
 * super-like marks info and the heart as liked before the match check. Returning from the profile
 * editor reloads the whole page.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.ScrollListView;
import net.duohuo.magappx.common.view.ShareWordOfCommandPopwindow;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;
import net.duohuo.magappx.membermakefriends.dataview.FriendIndexDynamicDataview;
import net.duohuo.magappx.membermakefriends.fragment.IndexRunIntoSbFragment;
import net.duohuo.magappx.membermakefriends.popuview.FriendIndexPopupWindow;

/**
 * A user's meet page (scheme "meetHome"; extras userId, picUrl): the photo, the profile and the
 * dynamics' pictures (three a row), from GET makeFriendsHomepage (user_id). Under it: gift, chat,
 * like and super-like, or, on the user's own page, "edit my profile". A like that makes a match
 * shows the match in place ({@link MeetPairActivity}), where the first message can be sent. The
 * bar's "more" opens the share card, sharing, the share code and reporting.
 */
public class FriendIndexActivity extends MeetPairActivity {
    /**
     * Request code for the profile editor; any return under it reloads the page.
     */
    static final int code_edit_info = 0x2002;

    @BindView(R.id.listview)
    ScrollListView listV;
    @BindView(R.id.gift)
    View giftV;
    @BindView(R.id.chat)
    View chatV;
    @BindView(R.id.like)
    ImageView likeV;
    @BindView(R.id.superlike)
    View superlikeV;
    @BindView(R.id.edit_info)
    View editInfoV;
    @BindView(R.id.menu_view)
    View menuViewV;

    String userId;
    String picUrl;
    /** The page's data, null until it came. */
    JSONObject info;
    /**
     * One item per row of up to three dynamic pictures, each row a JSONArray slice of the dynamic
     * list.
     */
    BeanAdapter<JSONArray> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_index_activity);
        userId = getIntent().getStringExtra("userId");
        picUrl = getIntent().getStringExtra("picUrl");
        ((FrescoImageView) findViewById(R.id.pic)).loadView(picUrl, R.color.image_def);
        adapter = new BeanAdapter<>(getActivity(), FriendIndexDynamicDataview.class);
        listV.setAdapter(adapter);
        // Both the menu view and the edit button stay hidden until bind() knows whether this is
        // the user's own page.
        menuViewV.setVisibility(View.GONE);
        editInfoV.setVisibility(View.GONE);
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the page arrives there is nothing to share, so the tap is ignored.
                if (info != null) {
                    showMenu();
                }
            }
        });
        load();
    }

    void load() {
        Net.url(API.MemberMakeFriends.makeFriendsHomepage).param("user_id", userId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty reply leaves the page as it was, with info still null on a
                // first load, and shows the server's message or a generic one.
                if (!result.success() || result.getData() == null) {
                    showToast(TextUtils.isEmpty(result.msg()) ? "加载失败" : result.msg());
                    return;
                }
                bind(result.getData());
            }
        });
    }

    void bind(JSONObject data) {
        info = data;
        setTitle(SafeJsonUtil.getString(data, "nickname"));
        // Reads the pic field of pic_list's first element; when it is empty, the passed picture
        // stays.
        String pic = SafeJsonUtil.getString(data, "pic_list.0.pic");
        if (!TextUtils.isEmpty(pic)) {
            ((FrescoImageView) findViewById(R.id.pic)).loadView(pic, R.color.image_def);
        }
        ((TextView) findViewById(R.id.name_age)).setText(SafeJsonUtil.getString(data, "nickname") + "，" + SafeJsonUtil.getString(data, "birthday_age"));
        ((TextView) findViewById(R.id.other_info)).setText(join(SafeJsonUtil.getString(data, "height"), "cm", SafeJsonUtil.getString(data, "weight"), "kg",
                SafeJsonUtil.getString(data, "distance"), "", SafeJsonUtil.getString(data, "active_time_str"), ""));
        ((TextView) findViewById(R.id.about_me)).setText(SafeJsonUtil.getString(data, "about_me"));
        // is_self counts as true only for the string "1"; it swaps the menu view for the edit
        // button.
        boolean self = "1".equals(SafeJsonUtil.getString(data, "is_self"));
        menuViewV.setVisibility(self ? View.GONE : View.VISIBLE);
        editInfoV.setVisibility(self ? View.VISIBLE : View.GONE);
        // The heart starts from the page's is_like, and operate() sets it to liked on success.
        likeV.setImageResource("1".equals(SafeJsonUtil.getString(data, "is_like")) ? R.drawable.meet_icon_like_f : R.drawable.meet_icon_like_n);

        // the dynamics' pictures, three a row; the rows share the flat list for the pager
        JSONArray dynamic = SafeJsonUtil.getJSONArray(data, "dynamic");
        // Slices of three: 7 pictures give subList(0,3), (3,6) and (6,7), so rows of 3, 3 and 1.
        // No dynamic list gives no rows.
        List<JSONArray> rows = new ArrayList<>();
        if (dynamic != null) {
            for (int i = 0; i < dynamic.size(); i += 3) {
                rows.add(new JSONArray(dynamic.subList(i, Math.min(i + 3, dynamic.size()))));
            }
            adapter.set("pics", new ArrayList<>(dynamic.toJavaList(UserPhotoAlbumItem.ItemsBean.class)));
        }
        // Clearing first makes a reload replace the rows instead of appending a second copy.
        adapter.clear();
        adapter.addAll(rows);
    }

    /** "170cm，60kg，2km，..." of the non-empty values (a "0" height or weight counts as empty). */
    static String join(String... valueAndUnit) {
        // Takes value, unit pairs, so the argument count must be even. A value is dropped when its
        // unit is not empty and it is "0": join("0","cm","60","kg","2km","","","") gives "60kg". A
        // "0" with an empty unit is kept. The parts are joined with a full-width comma.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < valueAndUnit.length; i += 2) {
            String value = valueAndUnit[i];
            if (!TextUtils.isEmpty(value) && !("0".equals(value) && !TextUtils.isEmpty(valueAndUnit[i + 1]))) {
                text.append(text.length() > 0 ? "，" : "").append(value).append(valueAndUnit[i + 1]);
            }
        }
        return text.toString();
    }

    void showMenu() {
        final Share share = new Share();
        // share_url supplies title, des and url. The picture is the first profile photo, the same
        // path that bind() shows.
        share.title = SafeJsonUtil.getString(info, "share_url.title");
        share.description = SafeJsonUtil.getString(info, "share_url.des");
        share.pic = SafeJsonUtil.getString(info, "pic_list.0.pic");
        share.url = SafeJsonUtil.getString(info, "share_url.url");
        new FriendIndexPopupWindow(getActivity(), new FriendIndexPopupWindow.FriendIndexActionCallback() {
            @Override
            public void cardAction() {
                Intent intent = new Intent(getActivity(), FriendShareActivity.class);
                // The share card gets the whole page data as JSON text, read there as its info
                // extra.
                intent.putExtra("info", info.toJSONString());
                startActivity(intent);
            }

            @Override
            public void chatAction() {
                SharePopWindow window = new SharePopWindow(getActivity(), true);
                window.setShare(share);
                window.show(getActivity());
            }

            @Override
            public void reportAction() {
                JSONObject object = new JSONObject();
                // type_value is JSON text built by hand with the id unquoted: userId "12" gives
                // {"id":12}.
                object.put("type_value", "{\"id\":" + userId + "}");
                object.put("toUserId", userId);
                object.put("type", 1);
                UrlSchemeProxy.simple_edit(getActivity()).contentKey("des").title("举报")
                        .url(API.Common.report).commonJsonStr(object.toString()).go();
            }

            @Override
            public void commandAction() {
                new ShareWordOfCommandPopwindow(getActivity(), share).show(getActivity());
            }
        }).show(getActivity());
    }

    void operate(String type) {
        MeetOperation.operate(getActivity(), userId, type, new MeetOperation.Callback() {
            @Override
            public void onDone(JSONObject data) {
                // This is also set for super-likes, so the like button's guard then blocks a plain
                // like. The match check uses the reply, not info.
                info.put("is_like", "1");
                likeV.setImageResource(R.drawable.meet_icon_like_f);
                if (MeetOperation.isMatching(data)) {
                    showPair(userId, SafeJsonUtil.getString(info, "pic_list.0.pic"));
                }
            }
        });
    }

    /** A tap on the match's ground (outside its panel) only puts the keyboard away. */
    @OnClick(R.id.pair_box)
    public void onPairBoxClick() {
        IUtil.hideSoftInput(pairEditTextV);
    }

    @OnClick(R.id.gift)
    public void giftClick() {
        // The same userId is passed for both user arguments, together with the meet gift type.
        new GiftPopWindow(getActivity(), userId, userId, IndexRunIntoSbFragment.GIFT_TYPE_MEET).show(getActivity());
    }

    @OnClick(R.id.chat)
    public void toChat(View view) {
        // Unlike like and super-like, this tap is not held back while info is null.
        MeetOperation.toChat(getActivity(), userId, SafeJsonUtil.getString(info, "nickname"));
    }

    @OnClick(R.id.like)
    public void like() {
        // A user already liked cannot be liked again. The check reads is_like in info, which
        // operate() sets on success.
        if (info != null && !"1".equals(SafeJsonUtil.getString(info, "is_like"))) {
            operate(MeetOperation.LIKE);
        }
    }

    @OnClick(R.id.superlike)
    public void superlike() {
        // Super-like has no is_like check, so it can be sent to a user already liked.
        if (info != null) {
            operate(MeetOperation.SUPERLIKE);
        }
    }

    @OnClick(R.id.edit_info)
    public void editInfoClick() {
        startActivityForResult(new Intent(getActivity(), MeetEditInfoActivity.class), code_edit_info);
    }

    @OnClick(R.id.ontinue_pair)
    public void onContinuePair() {
        hidePair();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so backing out of the editor also reloads.
        if (requestCode == code_edit_info) {
            load();
        }
    }
}
