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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.MeetEditInfoActivity;
import net.duohuo.magappx.membermakefriends.MeetLikeActivity;
import net.duohuo.magappx.membermakefriends.MeetOperation;
import net.duohuo.magappx.membermakefriends.adapter.CardAdapter;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.popuview.MeetMatchingPopwindow;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * The meet page of the meet tab: one recommended user's card at a time (GET cardList), with
 * unlike, like, super-like and gift under it. While the cards load it shows the searching ripple
 * round the user's avatar. Instead of cards it may show: the login box (logged out), the box asking
 * to complete the meet profile (data.is_perfect_info not "1"), the server's notice (data.tips
 * {title, des, text, link}), or the box saying nobody is left. A match opens
 * {@link MeetMatchingPopwindow}.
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

    List<MakeFriendsListItem> cards = new ArrayList<>();
    CardAdapter adapter;
    String tipLink;
    ObjectAnimator radar;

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
        adapter = new CardAdapter(getActivity(), cards, true);
        recyclerV.setLayoutManager(cardLayoutManager(getActivity()));
        recyclerV.setAdapter(adapter);
        radar = radarAnimator(leibo1V);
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
            show(null);
            return;
        }
        String head = Ioc.get(UserPreference.class).head;
        heardPicV.loadView(head, R.drawable.default_avatar, true);
        heardPic2V.loadView(head, R.drawable.default_avatar, true);
        show(lookupBoxV);
        Net net = Net.url(API.MemberMakeFriends.cardList);
        Location location = lastLocation(getActivity());
        isLoaction = location != null;
        if (location != null) {
            net.param("lat", location.getLatitude()).param("lng", location.getLongitude());
        }
        net.showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (getView() == null) {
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
                if (getView() != null) {
                    show(noCardBoxV);
                }
            }
        });
    }

    /** Shows one of the boxes (null: none), and runs the searching animation only with its box. */
    void show(View box) {
        for (View v : new View[]{tipBoxV, lookupBoxV, noCardBoxV, perfectInfoBoxV, cardboxV}) {
            v.setVisibility(v == box ? View.VISIBLE : View.GONE);
        }
        if (box == lookupBoxV) {
            wave.start();
            radar.start();
        } else {
            wave.stop();
            radar.cancel();
        }
    }

    /** Does the operation to the top card's user; when done the card goes, and a match is shown. */
    void operate(final String type, final int markId) {
        if (cards.isEmpty()) {
            return;
        }
        final MakeFriendsListItem item = cards.get(0);
        MeetOperation.operate(getActivity(), "" + item.getUserId(), type, new MeetOperation.Callback() {
            @Override
            public void onDone(JSONObject data) {
                if (getView() == null) {
                    return;
                }
                removeTopCard(recyclerV, cards, markId, new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null && cards.isEmpty()) {
                            load();
                        }
                    }
                });
                if (MeetOperation.isMatching(data)) {
                    new MeetMatchingPopwindow(getActivity(), "" + item.getUserId(), item.getPicUrl()).show(getActivity());
                }
            }
        });
    }

    @OnClick(R.id.tip_text)
    public void tipTextClick() {
        UrlScheme.toUrl(getActivity(), tipLink);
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
        if (!cards.isEmpty()) {
            String userId = "" + cards.get(0).getUserId();
            new GiftPopWindow(getActivity(), userId, userId, GIFT_TYPE_MEET).show(getActivity());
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
        wave.stop();
        radar.cancel();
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
