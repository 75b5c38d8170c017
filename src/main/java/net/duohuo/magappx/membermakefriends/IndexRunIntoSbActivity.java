package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.fragment.IndexRunIntoSbFragment;
import net.duohuo.magappx.membermakefriends.fragment.MeetCardDeck;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * The meet screen (scheme "meet"): the meet page of the tab ({@link IndexRunIntoSbFragment}) as a
 * screen of its own, with its own bar (back, who liked me, my meet profile) and the match shown in
 * place ({@link MeetPairActivity}), where the user can send the first message. A logged-out user
 * is asked to log in first.
 */
public class IndexRunIntoSbActivity extends MeetPairActivity {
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
    @BindView(R.id.wave)
    WaveView wave;
    @BindColor(R.color.white)
    int white;

    MeetCardDeck deck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_run_into_sb_activity);
        getNavigator().setVisible(false);
        deck = new MeetCardDeck(getActivity(), getWindow().getDecorView(), false) {
            @Override
            protected boolean alive() {
                return !isFinishing();
            }

            @Override
            protected void onMatch(MakeFriendsListItem item) {
                showPair("" + item.getUserId(), item.getPicUrl());
            }

            /** While searching, the bar's ground takes the searching box's colour, else it is white. */
            @Override
            protected void onShow(View box) {
                navigatorBarV.setBackgroundColor(box == lookupBoxV ? ContextCompat.getColor(getActivity(), R.color.pink) : white);
            }
        };
        deck.show(null);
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

    /** Searches for cards, as the tab's meet page does. */
    void load() {
        deck.load();
    }

    @OnClick(R.id.tip_text)
    public void tipTextClick() {
        deck.openTip();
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
        deck.gift();
    }

    @OnClick(R.id.unlike)
    public void unlikeClick() {
        deck.operate(MeetOperation.UNLIKE, R.id.dislike);
    }

    @OnClick(R.id.like)
    public void likeClick() {
        deck.operate(MeetOperation.LIKE, R.id.like);
    }

    @OnClick(R.id.superlike)
    public void superlikeClick() {
        deck.operate(MeetOperation.SUPERLIKE, R.id.supper_like);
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
        deck.stop();
        super.onDestroy();
    }
}
