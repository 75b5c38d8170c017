package net.duohuo.magappx.membermakefriends.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.MeetOperation;
import net.duohuo.magappx.membermakefriends.adapter.CardAdapter;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * The meet card deck, shared by the meet page of the tab ({@link IndexRunIntoSbFragment}) and the
 * meet screen: it searches for cards (GET cardList) and shows them one at a time, or instead one of
 * the boxes: searching (the ripple round the user's avatar), the box asking to complete the meet
 * profile (data.is_perfect_info not "1"), the server's notice (data.tips {title, des, text, link}),
 * or the box saying nobody is left; and it does the operations on the top card. The views are the
 * host's, found by their ids under root. The host says whether it still shows ({@link #alive()})
 * and what a match shows ({@link #onMatch}).
 */
public abstract class MeetCardDeck {
    final Activity activity;
    final View tipBoxV, lookupBoxV, noCardBoxV, perfectInfoBoxV, cardboxV;
    final TextView tipTitleV, tipDesV, tipTextV;
    final FrescoImageView heardPicV, heardPic2V;
    final RecyclerView recyclerV;
    final WaveView wave;
    final ObjectAnimator radar;
    public final List<MakeFriendsListItem> cards = new ArrayList<>();
    final CardAdapter adapter;
    String tipLink;
    /** The card whose operation is done and which is being taken off. */
    MakeFriendsListItem removing;

    /** inTab: the cards stand in the tab page (see {@link CardAdapter}). */
    public MeetCardDeck(Activity activity, View root, boolean inTab) {
        this.activity = activity;
        tipBoxV = root.findViewById(R.id.tip_box);
        lookupBoxV = root.findViewById(R.id.lookup_box);
        noCardBoxV = root.findViewById(R.id.no_card_box);
        perfectInfoBoxV = root.findViewById(R.id.perfect_info_box);
        cardboxV = root.findViewById(R.id.card_box);
        tipTitleV = (TextView) root.findViewById(R.id.tip_title);
        tipDesV = (TextView) root.findViewById(R.id.tip_des);
        tipTextV = (TextView) root.findViewById(R.id.tip_text);
        heardPicV = (FrescoImageView) root.findViewById(R.id.heard_pic);
        heardPic2V = (FrescoImageView) root.findViewById(R.id.heard_pic2);
        recyclerV = (RecyclerView) root.findViewById(R.id.recycler);
        wave = (WaveView) root.findViewById(R.id.wave);
        adapter = new CardAdapter(activity, cards, inTab);
        recyclerV.setLayoutManager(IndexRunIntoSbFragment.cardLayoutManager(activity));
        recyclerV.setAdapter(adapter);
        radar = IndexRunIntoSbFragment.radarAnimator(root.findViewById(R.id.leibo1));
    }

    /** Whether the host still shows the deck (replies coming later are dropped otherwise). */
    protected abstract boolean alive();

    /** Shows the match made with the user of the card just operated. */
    protected abstract void onMatch(MakeFriendsListItem item);

    /** Called after a box was shown (null: none). */
    protected void onShow(View box) {
    }

    /** Searches for cards round the last known location; returns that location (null: none). */
    public Location load() {
        String head = Ioc.get(UserPreference.class).head;
        heardPicV.loadView(head, R.drawable.default_avatar, true);
        heardPic2V.loadView(head, R.drawable.default_avatar, true);
        show(lookupBoxV);
        Net net = Net.url(API.MemberMakeFriends.cardList);
        Location location = IndexRunIntoSbFragment.lastLocation(activity);
        if (location != null) {
            net.param("lat", location.getLatitude()).param("lng", location.getLongitude());
        }
        net.showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!alive()) {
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
                    tipTextV.setTextColor(ContextCompat.getColor(activity, R.color.white));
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
                if (alive()) {
                    show(noCardBoxV);
                }
            }
        });
        return location;
    }

    /** Shows one of the boxes (null: none), and runs the searching animation only with its box. */
    public void show(View box) {
        for (View v : new View[]{tipBoxV, lookupBoxV, noCardBoxV, perfectInfoBoxV, cardboxV}) {
            v.setVisibility(v == box ? View.VISIBLE : View.GONE);
        }
        onShow(box);
        if (box == lookupBoxV) {
            wave.start();
            radar.start();
        } else {
            wave.stop();
            radar.cancel();
        }
    }

    /**
     * Does the operation ({@link MeetOperation} type) to the top card's user; when done the card
     * goes with its mark (markId), the deck loads again once empty, and a match is shown.
     */
    public void operate(String type, final int markId) {
        if (cards.isEmpty() || cards.get(0) == removing) {
            return;
        }
        final MakeFriendsListItem item = cards.get(0);
        MeetOperation.operate(activity, "" + item.getUserId(), type, new MeetOperation.Callback() {
            @Override
            public void onDone(JSONObject data) {
                if (!alive() || cards.isEmpty() || cards.get(0) != item || item == removing) {
                    return;
                }
                removing = item;
                IndexRunIntoSbFragment.removeTopCard(recyclerV, cards, markId, new Runnable() {
                    @Override
                    public void run() {
                        if (alive() && cards.isEmpty()) {
                            load();
                        }
                    }
                });
                if (MeetOperation.isMatching(data)) {
                    onMatch(item);
                }
            }
        });
    }

    /** Opens the link of the server's notice. */
    public void openTip() {
        UrlScheme.toUrl(activity, tipLink);
    }

    /** Offers a gift to the top card's user. */
    public void gift() {
        if (!cards.isEmpty()) {
            String userId = "" + cards.get(0).getUserId();
            new GiftPopWindow(activity, userId, userId, IndexRunIntoSbFragment.GIFT_TYPE_MEET).show(activity);
        }
    }

    /** Stops the searching animation, when the host's views go. */
    public void stop() {
        wave.stop();
        radar.cancel();
    }
}
