/*
 * Shows a horizontal strip of round avatars for a list of MeetUserItem. The constructor inflates
 * the layout, gives the RecyclerView a horizontal LinearLayoutManager and hides the title.
 * bindView hides the whole section for null data; otherwise it builds the adapter on the first
 * call and reuses it on later calls. Tapping an avatar opens FriendIndexActivity for that user
 * with a fade transition.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetUserItem;

public class RecentOnlineUserDataView extends DataView<List<MeetUserItem>> {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(net.duohuo.core.R.id.title)
    View titleV;


    private RecyclerCommonAdapter recyclerCommonAdapter;

    boolean isTitleShow;

    public RecentOnlineUserDataView(Context context,boolean isTitleShow) {
        super(context);
        this.isTitleShow = isTitleShow;
        // mRecyclerview and titleV are read right after this call, so they must already be bound
        // once setView returns.
        setView(LayoutInflater.from(context).inflate(R.layout.item_online_recyclerview,null));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);

        titleV.setVisibility(View.GONE);

    }

    @Override
    public void bindView(List<MeetUserItem> data) {
        // Only null hides the section; an empty list keeps it visible with no avatars.
        if (data == null){
            layoutV.setVisibility(View.GONE);
            return;
        }
        layoutV.setVisibility(View.VISIBLE);
        // The first bind creates the adapter around this list and attaches it. Later binds only
        // swap the list in and refresh, so the RecyclerView keeps its adapter and scroll state.
        if (recyclerCommonAdapter == null){
            recyclerCommonAdapter = new RecyclerCommonAdapter<MeetUserItem>(context,R.layout.item_recent_online_user,data) {
                @Override
                protected void convert(RecyclerViewHolder holder, final MeetUserItem item, int position) {
                    FrescoImageView headV = (FrescoImageView) holder.getView(R.id.head);
                    View bgView = holder.getView(R.id.bg_view);


                    //头像尺寸 60dp
                    headV.setWidthAndHeight(IUtil.dip2px(RecentOnlineUserDataView.this.context,60),IUtil.dip2px(RecentOnlineUserDataView.this.context,60));

                    // Each avatar loads from the item's picture URL, with the image_def colour
                    // shown until it arrives.
                    headV.loadView(item.getPicUrl(), R.color.image_def, true);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else {
            recyclerCommonAdapter.setmDatas(data);
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // The click listener is replaced on every bind so its closure reads the latest data list.
        // That list is the same one just handed to the adapter, so position indexes it correctly.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, FriendIndexActivity.class);
                intent.putExtra("picUrl",data.get(position).getPicUrl());
                intent.putExtra("userId",data.get(position).getUserId());
                //进入个人页面
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });


    }
}
