/*
 * Binds one user row of a meet list and handles its two click targets. bindValue stores the item
 * in listItem, and every later click reads that field. The heart either cancels an existing like
 * through cancelLike or sends a like through MeetOperation. Both paths change the item's isLike
 * and then redraw the heart only if this holder still shows that item. The row itself opens an
 * ad's link or the user's meet page. context is cast to Activity in several places, so the holder
 * must be built with an Activity.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.MeetOperation;
import net.duohuo.magappx.membermakefriends.MeetPairSuccessActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;

/**
 * A row of a meet user list: photo, "nickname，age", one line about the user, member-group icons
 * and a heart. The heart likes the user (a match opens {@link MeetPairSuccessActivity}) or, when
 * already liked, takes the like back (POST cancelLike: user_id). The row opens the user's meet
 * page; an ad row opens its link.
 */
public class MeetRankListViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetRankListItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.tv_nickname_age)
    TextView tvNivknameAgeV;
    @BindView(R.id.tv_information)
    TextView tvInformationV;
    @BindView(R.id.iv_love_option)
    ImageView ivLoveOptionV;
    @BindView(R.id.ll_info_box)
    View llInfoBoxV;
    @BindView(R.id.layout)
    View view;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    Context context;
    /**
     * The item currently bound; RecyclerView reuses holders, so callbacks compare against this
     * field before touching views.
     */
    MeetRankListItem listItem;

    public MeetRankListViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_meet_rank_list_dataview, null));
        this.context = context;
        // The row is inflated without a parent, so its size is set here: full width and height
        // wrapping the content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindValue(MeetRankListItem listItem, int position) {
        this.listItem = listItem;
        boolean ad = SafeJsonUtil.getBoolean(listItem.getIsAd());
        // Ad rows use the smaller picture and hide the info box and the heart.
        picV.loadView(ad ? listItem.getPicMinUrl() : listItem.getPicUrl(), R.color.image_def);
        llInfoBoxV.setVisibility(ad ? View.GONE : View.VISIBLE);
        ivLoveOptionV.setVisibility(ad ? View.GONE : View.VISIBLE);
        // An empty age leaves just the nickname; nickname "nick" with age "22" shows "nick，22".
        tvNivknameAgeV.setText(TextUtils.isEmpty(listItem.getBirthdayAge()) ? listItem.getNickname() : listItem.getNickname() + "，" + listItem.getBirthdayAge());
        tvInformationV.setText(listItem.getInformation());
        // The heart is filled only when isLike is exactly "1"; any other value, "-1" or null
        // included, shows it empty.
        ivLoveOptionV.setImageResource("1".equals(listItem.getIsLike()) ? R.drawable.meet_icon_like_f : R.drawable.meet_icon_like_n);

        // icon views are kept and reused as in the grid cell
        llMemberGroup.setVisibility(listItem.getMemberGroupIco() == null || listItem.getMemberGroupIco().isEmpty() ? View.GONE : View.VISIBLE);
        // Icon views are reused across binds. With three children and one icon, child 0 is
        // reloaded and children 1 and 2 are hidden. With no children and two icons, two views are
        // added, each 13dp high with a 5dp left margin.
        int count = listItem.getMemberGroupIco() == null ? 0 : listItem.getMemberGroupIco().size();
        for (int i = 0; i < count; i++) {
            SimpleDraweeView memberView;
            if (i < llMemberGroup.getChildCount()) {
                memberView = (SimpleDraweeView) llMemberGroup.getChildAt(i);
            } else {
                memberView = new SimpleDraweeView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, IUtil.dip2px(context, 13));
                lp.leftMargin = IUtil.dip2px(context, 5);
                llMemberGroup.addView(memberView, lp);
            }
            memberView.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(memberView, listItem.getMemberGroupIco().get(i));
        }
        // Hides children left over from a row that had more icons.
        for (int j = count; j < llMemberGroup.getChildCount(); j++) {
            llMemberGroup.getChildAt(j).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_love_option)
    public void toEncounterOperation() {
        // Captured so that async replies update the item that was clicked, even if the holder is
        // rebound meanwhile.
        final MeetRankListItem item = listItem;
        if ("1".equals(item.getIsLike())) {
            Net.url(API.MemberMakeFriends.cancelLike).param("user_id", item.getUserId()).showProgress(false).post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // "-1" marks the like as taken back; any value other than "1" draws the
                        // empty heart.
                        item.setIsLike("-1");
                        showLike(item);
                    } else {
                        Ioc.get(IDialog.class).showToastShort(context, result.msg());
                    }
                }
            });
            return;
        }
        // operate calls onDone only on success; a missing right or another error is shown by
        // MeetOperation itself, so the item stays unchanged in those cases.
        MeetOperation.operate((Activity) context, item.getUserId(), MeetOperation.LIKE, new MeetOperation.Callback() {
            @Override
            public void onDone(JSONObject data) {
                item.setIsLike("1");
                showLike(item);
                // When the like makes a match, the pair screen opens with the user's id and full
                // picture.
                if (MeetOperation.isMatching(data)) {
                    Intent intent = new Intent(context, MeetPairSuccessActivity.class);
                    intent.putExtra("userId", item.getUserId());
                    intent.putExtra("picUrl", item.getPicUrl());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
            }
        });
    }

    /** Shows the heart of item, if this row still shows it. */
    void showLike(MeetRankListItem item) {
        // Compares by identity; if the holder now shows another item, only the clicked item's
        // isLike changes, and the views are left alone.
        if (item == listItem) {
            ivLoveOptionV.setImageResource("1".equals(item.getIsLike()) ? R.drawable.meet_icon_like_f : R.drawable.meet_icon_like_n);
        }
    }

    @OnClick(R.id.layout)
    public void layoutClick() {
        // An ad with an empty link falls through and opens the user page for listItem's user id.
        if (SafeJsonUtil.getBoolean(listItem.getIsAd()) && !TextUtils.isEmpty(listItem.getLink())) {
            UrlScheme.toUrl(context, listItem.getLink());
            return;
        }
        // Opens the user's meet page with the id and full picture from listItem.
        Intent intent = new Intent(context, FriendIndexActivity.class);
        intent.putExtra("userId", listItem.getUserId());
        intent.putExtra("picUrl", listItem.getPicUrl());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
