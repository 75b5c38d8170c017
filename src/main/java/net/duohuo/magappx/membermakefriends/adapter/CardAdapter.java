/*
 * Shows each MakeFriendsListItem as a card sized to nearly fill the screen. Each new
 * CardViewHolder works out the card height and width from the display size and stores them in the
 * adapter's height and width fields, and onBindViewHolder then passes those values to the picture.
 * Binding hides the dislike, like and super-like overlays and shows a badge when the item
 * super-liked the viewer. It also fills a row of member-group icons, reusing existing child views,
 * and builds one info line from height, weight, distance and active time. Tapping the picture
 * opens FriendIndexActivity for that user with a fade transition.
 */
package net.duohuo.magappx.membermakefriends.adapter;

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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context mContext;
    List<MakeFriendsListItem> mList;
    /**
     * Card height in pixels, written by every CardViewHolder constructor and read in
     * onBindViewHolder. It is 0 until the first holder is created, and each later holder writes
     * the same value again.
     */
    int height;
    /**
     * Card width in pixels, set in the same way as height by each holder constructor.
     */
    int width;
    /**
     * Selects the height formula in CardViewHolder. When true, an extra 52dp is taken off the
     * display height.
     */
    boolean isFragment = true;

    /**
     * The context must be an Activity, because the picture click handler casts it to one to set
     * the transition animation.
     */
    public CardAdapter(Context mContext, List<MakeFriendsListItem> mList,boolean isFragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.isFragment = isFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the item gets the parent's layout
        // params and RecyclerView can add the view itself.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.index_runintosb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list the holder is left exactly as it was.
        if(mList != null){
            final MakeFriendsListItem item = mList.get(position);
            CardViewHolder cardViewHolder = (CardViewHolder)holder;
            // The three action overlays are hidden on every bind, so a recycled holder never shows
            // a state left over from another card.
            cardViewHolder.disLikeV.setVisibility(View.GONE);
            cardViewHolder.likeV.setVisibility(View.GONE);
            cardViewHolder.supperLikeV.setVisibility(View.GONE);
            // Only the exact string "1" counts as a super-like; null or any other value hides the
            // badge.
            if("1".equals(item.getIsSuperLikeMe())){
                cardViewHolder.taSupperLikeV.setVisibility(View.VISIBLE);
            }else{
                cardViewHolder.taSupperLikeV.setVisibility(View.GONE);
            }

            // Icon position i maps to child i of llMemberGroup. Missing children are created on
            // demand and never removed, only hidden, so the row grows to the largest icon count it
            // has seen.
            if(item.getMemberGroupIco()!=null&&item.getMemberGroupIco().size()>0){
                cardViewHolder.llMemberGroup.setVisibility(View.VISIBLE);
                for(int i=0;i<item.getMemberGroupIco().size();i++){
                    String url = item.getMemberGroupIco().get(i);
                    if(!TextUtils.isEmpty(url)){
                        // Example: a holder last bound with 3 icons and now given 2 URLs reuses
                        // children 0 and 1, and the loop after this one hides child 2.
                        if(i<cardViewHolder.llMemberGroup.getChildCount()){
                            SimpleDraweeView memberView = (SimpleDraweeView)cardViewHolder.llMemberGroup.getChildAt(i);
                            memberView.setVisibility(View.VISIBLE);
                            FrescoResizeUtil.loadPic(memberView,url);
                        }else{
                            SimpleDraweeView memberView = new SimpleDraweeView(mContext);

                            // New icon views take their content width, a 13dp height and a 5dp
                            // left gap from the holder's precomputed pixel values.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, cardViewHolder.memberHeight);
                            lp.leftMargin = cardViewHolder.leftMargin;
                            FrescoResizeUtil.loadPic(memberView,url);
                            cardViewHolder.llMemberGroup.addView(memberView, lp);
                        }
                    }else{
                        // An empty URL hides the child at that index instead of loading into it.
                        if(i<cardViewHolder.llMemberGroup.getChildCount()){
                            cardViewHolder.llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                        }else{
                            // A hidden placeholder is still added, so later icons keep their index
                            // equal to their child position.
                            SimpleDraweeView memberView = new SimpleDraweeView(mContext);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, cardViewHolder.memberHeight);
                            lp.leftMargin = cardViewHolder.leftMargin;
                            memberView.setVisibility(View.GONE);
                            cardViewHolder.llMemberGroup.addView(memberView, lp);
                        }
                    }
                }
                // Hides any children beyond the current icon count that are left from an earlier,
                // longer bind.
                for(int j=item.getMemberGroupIco().size();j<cardViewHolder.llMemberGroup.getChildCount();j++){
                    cardViewHolder.llMemberGroup.getChildAt(j).setVisibility(View.GONE);
                }
            }else{
                cardViewHolder.llMemberGroup.setVisibility(View.GONE);
            }

            // The adapter fields set in the holder constructor are used here; the local height
            // string declared below hides the field only after this line.
            cardViewHolder.picV.setWidthAndHeight(width,height);
            cardViewHolder.picV.loadView(item.getPicUrl(), R.color.image_def);
            // Name and age are joined with a full-width comma, the same separator the info line
            // uses.
            cardViewHolder.nameAgeV.setText(item.getNickname()+"，"+item.getBirthdayAge());
            // Height and weight are dropped when they are empty or the string "0". Example: height
            // "170", weight "0", distance "2km" and active time "just now" give "170cm，2km，just
            // now".
            String height = TextUtils.isEmpty(item.getHeight()) || "0".equals(item.getHeight())?"":item.getHeight()+"cm，";
            String weight = TextUtils.isEmpty(item.getWeight()) || "0".equals(item.getWeight())?"":item.getWeight()+"kg， ";
            // Distance is only checked for emptiness; a "0" distance is still shown.
            String distance = TextUtils.isEmpty(item.getDistance())?"":item.getDistance()+"，";
            String activeTimeStr = item.getActiveTimeStr();
            cardViewHolder.otherInfoV.setText(height + weight + distance + activeTimeStr);
            cardViewHolder.picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext,FriendIndexActivity.class);
                    intent.putExtra("picUrl",item.getPicUrl());
                    // Concatenating with an empty string puts userId as a String extra whatever
                    // type getUserId returns.
                    intent.putExtra("userId",""+item.getUserId());
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        }

    }

    /**
     * Created once per recycled slot. Its constructor binds the views and also sets the outer
     * adapter's height and width, which the binds use.
     */
    class CardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout)
        ViewGroup layoutV;
        @BindView(R.id.view)
        ViewGroup viewV;
        @BindView(R.id.dislike)
        ImageView disLikeV;
        @BindView(R.id.supper_like)
        ImageView supperLikeV;
        @BindView(R.id.like)
        ImageView likeV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name_age)
        TextView nameAgeV;
        @BindView(R.id.ll_member_group)
        LinearLayout llMemberGroup;
        @BindView(R.id.other_info)
        TextView otherInfoV;

        @BindView(R.id.ta_supper_like)
        ImageView taSupperLikeV;

        @BindColor(R.color.white)
        int white;
        /**
         * 5dp and 13dp converted once per holder, used for member-group icon views created during
         * binding.
         */
        private int leftMargin;
        private int memberHeight;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            leftMargin = IUtil.dip2px(mContext,5);
            memberHeight = IUtil.dip2px(mContext,13);
            if(isFragment){
                // The fragment case takes 115 + 48 + 52 + 30 = 245dp off the display height; the
                // other case takes 193dp.
                height = IUtil.getDisplayHeight() - IUtil.dip2px(mContext,115) - IUtil.dip2px(mContext,48) - IUtil.dip2px(mContext,52) - IUtil.dip2px(mContext,30);
            }else{
                height = IUtil.getDisplayHeight() - IUtil.dip2px(mContext,115) - IUtil.dip2px(mContext,48) - IUtil.dip2px(mContext,30);
            }

            // The outer layout and the inner view get the same height. Only the inner view gets
            // the width of the display less 20dp.
            ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
            layoutParams.height = height;
            layoutV.setLayoutParams(layoutParams);

            width = IUtil.getDisplayWidth() - IUtil.dip2px(mContext,20);
            ViewGroup.LayoutParams layoutParams1 = viewV.getLayoutParams();
            layoutParams1.height = height;
            layoutParams1.width = width;
            viewV.setLayoutParams(layoutParams1);
        }
    }

    private clickCallBack clickCallBack;

    /**
     * Stores the callback by plain assignment, so a later call replaces the earlier one.
     */
    public void clickCallBack(CardAdapter.clickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface clickCallBack{
        void clickCallBck();
    }
}
