package net.duohuo.magappx.membermakefriends;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.adapter.CardAdapter;
import net.duohuo.magappx.membermakefriends.fragment.IndexRunIntoSbFragment;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * The meet screen (scheme "meet"): the meet page of the tab ({@link IndexRunIntoSbFragment}) as a
 * screen of its own, with its own bar (back, who liked me, my meet profile) and the match shown in
 * place, where the user can send the first message. A logged-out user is asked to log in first.
 */
public class IndexRunIntoSbActivity extends MagBaseActivity {
    static final int code_edit_info = 0x2001;

    @BindView(R.id.navi_action)
    ImageView naviActionV;
    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;
    @BindView(R.id.navigator_bar2)
    View navigatorBarV2;
    @BindView(R.id.navigator_bar)
    View navigatorBarV;
    @BindView(R.id.tip_box)
    LinearLayout tipBoxV;
    @BindView(R.id.tip_pic)
    ImageView tipPicV;
    @BindView(R.id.tip_title)
    TextView tipTitleV;
    @BindView(R.id.tip_des)
    TextView tipDesV;
    @BindView(R.id.tip_text)
    TextView tipTextV;
    @BindView(R.id.lookup_box)
    LinearLayout lookupBoxV;
    @BindView(R.id.heard_pic)
    FrescoImageView heardPicV;
    @BindView(R.id.leibo1)
    View leibo1V;
    @BindView(R.id.no_card_box)
    LinearLayout noCardBoxV;
    @BindView(R.id.heard_pic2)
    FrescoImageView heardPic2V;
    @BindView(R.id.perfect_info_box)
    LinearLayout perfectInfoBoxV;
    @BindView(R.id.card_box)
    View cardboxV;
    @BindView(R.id.recycler)
    RecyclerView recyclerV;
    @BindView(R.id.pair_box)
    View pairBoxV;
    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;
    @BindView(R.id.pair_edit_text)
    EditText pairEditTextV;
    @BindView(R.id.wave)
    WaveView wave;
    @BindColor(R.color.white)
    int white;

    List<MakeFriendsListItem> cards = new ArrayList<>();
    CardAdapter adapter;
    String tipLink;
    ObjectAnimator radar;
    /** The user of the match on show. */
    String pairUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_run_into_sb_activity);
        getNavigator().setVisible(false);
        adapter = new CardAdapter(getActivity(), cards, false);
        recyclerV.setLayoutManager(IndexRunIntoSbFragment.cardLayoutManager(getActivity()));
        recyclerV.setAdapter(adapter);
        radar = IndexRunIntoSbFragment.radarAnimator(leibo1V);
        show(null);
        if (UserApi.checkLogin()) {
            load();
        } else {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    load();
                }
            });
        }
    }

    /** Searches for cards (GET cardList), as the tab's meet page does. */
    void load() {
        String head = Ioc.get(UserPreference.class).head;
        heardPicV.loadView(head, R.drawable.default_avatar, true);
        heardPic2V.loadView(head, R.drawable.default_avatar, true);
        show(lookupBoxV);
        Net net = Net.url(API.MemberMakeFriends.cardList);
        Location location = IndexRunIntoSbFragment.lastLocation(getActivity());
        if (location != null) {
            net.param("lat", location.getLatitude()).param("lng", location.getLongitude());
        }
        net.showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (isFinishing()) {
                    return;
                }
                if (!result.success()) {
                    show(noCardBoxV);
                    return;
                }
                JSONObject data = result.getData();
                JSONObject tips = data == null ? null : data.getJSONObject("tips");
                if (data != null && !"1".equals(SafeJsonUtil.getString(data, "is_perfect_info"))) {
                    show(perfectInfoBoxV);
                } else if (tips != null) {
                    tipTitleV.setText(SafeJsonUtil.getString(tips, "title"));
                    tipDesV.setText(SafeJsonUtil.getString(tips, "des"));
                    tipTextV.setText(SafeJsonUtil.getString(tips, "text"));
                    tipTextV.setTextColor(white);
                    tipLink = SafeJsonUtil.getString(tips, "link");
                    show(tipBoxV);
                } else {
                    JSONArray list = result.getList();
                    cards.clear();
                    if (list != null) {
                        cards.addAll(list.toJavaList(MakeFriendsListItem.class));
                    }
                    adapter.notifyDataSetChanged();
                    show(cards.isEmpty() ? noCardBoxV : cardboxV);
                }
            }

            @Override
            public void onError() {
                if (!isFinishing()) {
                    show(noCardBoxV);
                }
            }
        });
    }

    /**
     * Shows one of the boxes (null: none). While searching, the bar's ground takes the searching
     * box's colour, else it is white.
     */
    void show(View box) {
        for (View v : new View[]{tipBoxV, lookupBoxV, noCardBoxV, perfectInfoBoxV, cardboxV}) {
            v.setVisibility(v == box ? View.VISIBLE : View.GONE);
        }
        navigatorBarV.setBackgroundColor(box == lookupBoxV ? ContextCompat.getColor(this, R.color.pink) : white);
        if (box == lookupBoxV) {
            wave.start();
            radar.start();
        } else {
            wave.stop();
            radar.cancel();
        }
    }

    void operate(String type, final int markId) {
        if (cards.isEmpty()) {
            return;
        }
        final MakeFriendsListItem item = cards.get(0);
        MeetOperation.operate(getActivity(), "" + item.getUserId(), type, new MeetOperation.Callback() {
            @Override
            public void onDone(JSONObject data) {
                IndexRunIntoSbFragment.removeTopCard(recyclerV, cards, markId, new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && cards.isEmpty()) {
                            load();
                        }
                    }
                });
                if (MeetOperation.isMatching(data)) {
                    showPair("" + item.getUserId(), item.getPicUrl());
                }
            }
        });
    }

    /** Shows the match in place, with the box for the first message. */
    void showPair(String userId, String pic) {
        pairUserId = userId;
        pairEditTextV.setText("");
        pairPicV.loadView(pic, R.color.image_def);
        pairBoxV.setVisibility(View.VISIBLE);
    }

    void hidePair() {
        IUtil.hideSoftInput(pairEditTextV);
        pairBoxV.setVisibility(View.GONE);
    }

    @OnClick(R.id.tip_text)
    public void tipTextClick() {
        UrlScheme.toUrl(getActivity(), tipLink);
    }

    /** A tap on the match's ground (outside its panel) only puts the keyboard away. */
    @OnClick(R.id.pair_box)
    public void onClick() {
        IUtil.hideSoftInput(pairEditTextV);
    }

    @OnClick(R.id.navi_back_2)
    public void naviBackClick() {
        finish();
    }

    /** Who liked me, whom I like, and my matches. */
    @OnClick(R.id.navi_action2)
    public void naviActionClick() {
        startActivity(new Intent(getActivity(), MeetLikeActivity.class));
    }

    /** My meet profile. */
    @OnClick(R.id.navi_action_second2)
    public void naviActionSecond() {
        startActivityForResult(new Intent(getActivity(), MeetEditInfoActivity.class), code_edit_info);
    }

    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick() {
        String text = pairEditTextV.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showToast("消息不可为空");
            return;
        }
        MeetOperation.sendMessage(pairUserId, text, new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                hidePair();
            }

            @Override
            public void onFail() {
                showToast("消息发送失败，请重试");
            }
        });
    }

    @OnClick(R.id.look_up_textview)
    public void lookUpTextviewClick() {
        load();
    }

    @OnClick(R.id.perfect_info_textview)
    public void perfectInfoTextviewClick() {
        startActivityForResult(new Intent(getActivity(), MeetEditInfoActivity.class), code_edit_info);
    }

    /** Goes on with the cards. */
    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick() {
        hidePair();
    }

    @OnClick(R.id.gift)
    public void giftClick() {
        if (!cards.isEmpty()) {
            String userId = "" + cards.get(0).getUserId();
            new GiftPopWindow(getActivity(), userId, userId, IndexRunIntoSbFragment.GIFT_TYPE_MEET).show(getActivity());
        }
    }

    @OnClick(R.id.unlike)
    public void unlikeClick() {
        operate(MeetOperation.UNLIKE, R.id.dislike);
    }

    @OnClick(R.id.like)
    public void likeClick() {
        operate(MeetOperation.LIKE, R.id.like);
    }

    @OnClick(R.id.superlike)
    public void superlikeClick() {
        operate(MeetOperation.SUPERLIKE, R.id.supper_like);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == code_edit_info && UserApi.checkLogin()) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        wave.stop();
        radar.cancel();
        super.onDestroy();
    }
}
