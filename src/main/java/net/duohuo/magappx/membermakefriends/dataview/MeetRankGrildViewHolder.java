/*
 * Shows one MeetRankListItem as a square grid cell. The constructor inflates the layout, sets the
 * cell's side to a third of the display width less 26dp, and paints a green oval online dot and a
 * bottom shadow gradient. bindValue stores the item, fills member-group icons by reusing child
 * views, chooses the small or full picture depending on whether the item is an ad, and shows
 * distance and online state. A tap follows the stored item either to its ad link or to
 * FriendIndexActivity.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;

public class MeetRankGrildViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetRankListItem> {

    @BindView(R.id.itemm_box)
    ViewGroup itemmBoxV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.textview)
    TextView textviewV;
    @BindView(R.id.view)
    View viewV;
    @BindView(R.id.view_bottom)
    View viewBottomV;

    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    /**
     * Used to create icon views and start activities; the click handler casts it to Activity for
     * the transition.
     */
    Context context;
    int width;
    /**
     * Holds the item from the latest bindValue, so a click acts on the item the cell currently
     * shows.
     */
    MeetRankListItem listItem;

    private int leftMargin;
    private int memberHeight;

    public MeetRankGrildViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_meet_rank_grild_dataview, null));
        this.context = context;
        // Example: on a 1080px display where 26dp is 78px, each cell is (1080 - 78) / 3 = 334px
        // square.
        width = (IUtil.getDisplayWidth()-IUtil.dip2px(context,26))/3;
        ViewGroup.LayoutParams layoutParams = itemmBoxV.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        itemmBoxV.setLayoutParams(layoutParams);

        // Converted once per holder and reused for every icon view this holder creates.
        leftMargin = IUtil.dip2px(context,5);
        memberHeight = IUtil.dip2px(context,13);

        // The online dot is an oval in #42BD56. The bottom strip gets a gradient between
        // translucent black and transparent along BOTTOM_TOP.
        ShapeUtil.shapeOval(viewV,0,"#42BD56");
        ShapeUtil.shapeRectShadow(viewBottomV,"#b3000000","#00000000",IUtil.dip2px(context,5),
                GradientDrawable.Orientation.BOTTOM_TOP);
    }

    @Override
    public void bindValue(MeetRankListItem listItem, int position) {
        this.listItem = listItem;

        // Works like the card adapter's icon row: icon i maps to child i, and missing children are
        // added but never removed.
        if(listItem.getMemberGroupIco()!=null&&listItem.getMemberGroupIco().size()>0){
            llMemberGroup.setVisibility(View.VISIBLE);
            for(int i=0;i<listItem.getMemberGroupIco().size();i++){
                String url = listItem.getMemberGroupIco().get(i);
                if(!TextUtils.isEmpty(url)){
                    if(i<llMemberGroup.getChildCount()){
                        SimpleDraweeView memberView = (SimpleDraweeView)llMemberGroup.getChildAt(i);
                        memberView.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(memberView,url);
                    }else{
                        SimpleDraweeView memberView = new SimpleDraweeView(context);

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, memberHeight);
                        lp.leftMargin = leftMargin;
                        FrescoResizeUtil.loadPic(memberView,url);
                        llMemberGroup.addView(memberView, lp);
                    }
                }else if(i<llMemberGroup.getChildCount()){
                    llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }
            // Hides children left over from an earlier bind that had more icons.
            for(int j=listItem.getMemberGroupIco().size();j<llMemberGroup.getChildCount();j++){
                llMemberGroup.getChildAt(j).setVisibility(View.GONE);
            }
        }else{
            llMemberGroup.setVisibility(View.GONE);
        }

        // The picture is told the same square size as the cell set in the constructor.
        picV.setWidthAndHeight(width,width);
        // Ad items load picMinUrl and all other items load picUrl.
        if(SafeJsonUtil.getBoolean(this.listItem.getIsAd())){
            picV.loadView(listItem.getPicMinUrl(), R.color.image_def);
        }else{
            picV.loadView(listItem.getPicUrl(), R.color.image_def);
        }
        textviewV.setText(listItem.getDistance());
        // Only the exact string "1" shows the online dot.
        viewV.setVisibility("1".equals(listItem.getIsOnline())?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.itemm_box)
    public void onClick() {
        // Drops rapid repeat taps, on top of the binding's own debounced listener.
        if (OnClickUtil.isFastDoubleClick()){
            return;
        }
        // An ad without a link falls through to the profile screen like an ordinary item.
        if(SafeJsonUtil.getBoolean(listItem.getIsAd()) && !TextUtils.isEmpty(listItem.getLink())){
            UrlScheme.toUrl(context,listItem.getLink());
        }else{
            Intent intent = new Intent(context,FriendIndexActivity.class);
            // Sends the same "userId" and "picUrl" extras that CardAdapter sends to
            // FriendIndexActivity.
            intent.putExtra("userId",listItem.getUserId());
            intent.putExtra("picUrl",listItem.getPicUrl());
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
