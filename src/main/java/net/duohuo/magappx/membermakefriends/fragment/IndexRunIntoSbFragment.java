package net.duohuo.magappx.membermakefriends.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.MeetEditInfoActivity;
import net.duohuo.magappx.membermakefriends.MeetLikeActivity;
import net.duohuo.magappx.membermakefriends.MeetOperation;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.popuview.MeetMatchingPopwindow;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * The meet page of the meet tab: one recommended user's card at a time (GET cardList), with
 * unlike, like, super-like and gift under it. While the cards load it shows the searching ripple
 * round the user's avatar. Instead of cards it may show: the login box (logged out), the box asking
 * to complete the meet profile (data.is_perfect_info not "1"), the server's notice (data.tips
 * {title, des, text, link}), or the box saying nobody is left (the deck: {@link MeetCardDeck}).
 * A match opens {@link MeetMatchingPopwindow}.
 */
public class IndexRunIntoSbFragment extends TabFragment {
    /** The code of the card list loaded when the user comes back from editing the profile. */
    static final int code_edit_info = 0x2001;
    /** The gift kind of a meet user, as the gift server counts it. */
    public static final int GIFT_TYPE_MEET = 4;

    @BindView(R.id.visit_box)
    View visitBoxV;
    @BindView(R.id.login_box)
    View loginBoxV;
    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;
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

    /** Whether the cards were asked for with the user's location; kept in the arguments by the tab. */
    public boolean isLoaction;

    MeetCardDeck deck;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_run_into_sb_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isLoaction = getArguments() != null && getArguments().getBoolean("isLoaction", false);
        deck = new MeetCardDeck(getActivity(), getView(), true) {
            @Override
            protected boolean alive() {
                return getView() != null;
            }

            @Override
            protected void onMatch(MakeFriendsListItem item) {
                new MeetMatchingPopwindow(getActivity(), "" + item.getUserId(), item.getPicUrl()).show(getActivity());
            }
        };
        load();
    }

    @Override
    public void refresh() {
        if (getView() != null) {
            load();
        }
    }

    /** Shows the login box to a logged-out user, else searches for cards. */
    void load() {
        boolean login = UserApi.checkLogin();
        loginBoxV.setVisibility(login ? View.GONE : View.VISIBLE);
        visitBoxV.setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) {
            deck.show(null);
            return;
        }
        isLoaction = deck.load() != null;
    }

    @OnClick(R.id.tip_text)
    public void tipTextClick() {
        deck.openTip();
    }

    @OnClick(R.id.login)
    public void onLoginClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                load();
            }
        });
    }

    /** Looks again, for users who may have come since. */
    @OnClick(R.id.look_up_textview)
    public void lookUpTextviewClick() {
        load();
    }

    @OnClick(R.id.perfect_info_textview)
    public void perfectInfoTextviewClick() {
        startActivityForResult(new Intent(getActivity(), MeetEditInfoActivity.class), code_edit_info);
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

    /** Who liked me, whom I like, and my matches. */
    @OnClick(R.id.visit)
    public void visitClick() {
        startActivity(new Intent(getActivity(), MeetLikeActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == code_edit_info) {
            load();
        }
    }

    @Override
    public void onDestroyView() {
        deck.stop();
        super.onDestroyView();
    }

    /** Cards side by side, moved only by the code: the first is the one shown. */
    public static LinearLayoutManager cardLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
    }

    /** The endless turn of the radar sweep. */
    public static ObjectAnimator radarAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * Shows the operation's mark (markId: like, dislike or supper_like) on the top card for a moment,
     * then removes the card; then runs after.
     */
    public static void removeTopCard(final RecyclerView recyclerView, final List<MakeFriendsListItem> cards, int markId, final Runnable after) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            holder.itemView.findViewById(markId).setVisibility(View.VISIBLE);
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!cards.isEmpty()) {
                    cards.remove(0);
                    recyclerView.getAdapter().notifyItemRemoved(0);
                }
                after.run();
            }
        }, 300);
    }

    /** The last location the device knows, when the app may read it; else null. */
    public static Location lastLocation(Activity activity) {
        if (activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // permission withdrawn meanwhile: no location
        }
        return null;
    }
}
