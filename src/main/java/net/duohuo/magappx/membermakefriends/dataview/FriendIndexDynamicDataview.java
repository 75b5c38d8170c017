/*
 * Shows one row of up to three square thumbnails from a JSON array, marking each with a play icon
 * when it carries a video. The constructor sizes the three images once, and bindView fills or
 * hides each slot from the array. A tap opens FriendDynamicPicActivity with the adapter's full
 * "pics" list and a start index worked out from this row's position and the tapped slot.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.FriendDynamicPicActivity;

public class FriendIndexDynamicDataview extends DataView<JSONArray> {

    @BindViews({R.id.first,R.id.second,R.id.third})
    FrescoImageView imageV[];

    @BindViews({R.id.play_first,R.id.play_second,R.id.play_third})
    View playV[];

    public FriendIndexDynamicDataview(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.friend_index_dynamic_item, null));
        // Three equal squares share the width left after 40dp of margins. Example: on a 1080px
        // display where 40dp is 120px, each side is (1080 - 120) / 3 = 320px.
        int width = (IUtil.getDisplayWidth()-IUtil.dip2px(context,40))/3;
        for (int i=0; i<imageV.length; i++){
            ViewGroup.LayoutParams layoutParams = imageV[i].getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            imageV[i].setLayoutParams(layoutParams);
            imageV[i].setWidthAndHeight(width,width);
        }
    }

    @Override
    public void bindView(JSONArray data) {
        for(int i=0; i<imageV.length; i++){
            // Slot i is filled only when the array has more than i entries. With 2 entries the
            // third slot turns INVISIBLE rather than GONE, so it keeps its space and the first two
            // stay the same size.
            if(data.size()>i){
                imageV[i].setVisibility(View.VISIBLE);
                JSONObject image = SafeJsonUtil.getJSONObjectFromArray(data,i);
                imageV[i].loadView(SafeJsonUtil.getString(image,"tburl"), R.color.image_def);

                // The play mark appears only when the entry's video_url is non-empty.
                playV[i].setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(image,"video_url"))?View.INVISIBLE:View.VISIBLE);
            }else{
                imageV[i].setVisibility(View.INVISIBLE);

                playV[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.first,R.id.second,R.id.third})
    public void picClick(View view){
        // Stays 0 if the clicked view matches none of the three ids.
        int index = 0;
        if(view.getId() == R.id.first){
            index = 0;
        }else if(view.getId() == R.id.second){
            index = 1;
        }else if(view.getId() == R.id.third){
            index = 2;
        }
        Intent intent = new Intent(context, FriendDynamicPicActivity.class);
        Bundle bundle = new Bundle();
        // Passes the adapter's whole "pics" list, not just this row's three entries.
        bundle.putSerializable("picList", (ArrayList) getAdapter().get("pics"));
        intent.putExtras(bundle);
        // Each row is taken to hold three entries of that list. Example: row 2, third slot gives 2
        // * 3 + 2 = 8.
        intent.putExtra("position",getPosition()*3+index);
        context.startActivity(intent);
        // The transition is set only when the context is an Activity; otherwise the default
        // animation plays.
        if(context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}
