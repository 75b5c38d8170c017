/*
 * Shows one fan's avatar and name in a list for picking a user to mention. Tapping the row returns
 * that user to the calling screen and records them in a cached list of recent picks. The
 * constructor inflates the row and hands the same root to a UserNameDataView, so bindView only
 * sets the avatar and forwards the data for the name. The click handler writes the name and id as
 * extras into the activity's own intent, sets it as the OK result and finishes. It then updates
 * the cached JSON list under CacheUtils.addAtUsers.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;

public class AtFansShowDataView extends DataView<AtFansData> {
    @BindView(R.id.friend_fans_avatar)
    SimpleDraweeView friendFansAvatar;
    @BindView(R.id.fans_item)
    LinearLayout fansItem;
    UserNameDataView userNameDataView;

    public AtFansShowDataView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(root);

        userNameDataView = new UserNameDataView(context,root);
    }

    @Override
    public void bindView(final AtFansData fansData) {
        friendFansAvatar.setImageURI(getData().getHead());
        userNameDataView.setData(fansData);
    }

    @OnClick(R.id.fans_item)
    void onClick(){
        // Only an Activity context can carry a result back, and a tap before any data is bound
        // does nothing.
        if (context instanceof Activity  && getData() != null) {
            Activity activity = (Activity) context;
            activity.getIntent().putExtra("atName", getData().getName());
            activity.getIntent().putExtra("atUerId", getData().getUserId() + "");
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
            List<AtFansData> list = new ArrayList<>();
            String atString = CacheUtils.getString(context, CacheUtils.addAtUsers);
            // An existing cache is parsed and this user is put at the front unless the list
            // already contains it; a parse that yields null starts a fresh list.
            if (!TextUtils.isEmpty(atString)) {
                list = SafeJsonUtil.parseList(atString, AtFansData.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list != null) {
                    if (!list.contains(getData())) {
                        list.add(0,getData());
                    }
                }
            }else{
                // With no cache yet, the list holds just this user.
                list.add(getData());
            }

            // The list is capped at five: with six entries after an insert at the front, the entry
            // at index 5, the last one, is dropped.
            if (list.size() > 5) // 5个为上限
                list.remove(5);
            CacheUtils.putString(context, CacheUtils.addAtUsers, JSON.toJSONString(list));
        }
    }
}
