/*
 * Binds the avatar strip of a circle's active members. Each bind empties the strip, then adds one
 * 32dp FrescoImageView per entry of "list", up to MAX, each with an 8dp right margin. The click
 * handler, set once in the constructor, reads circle_id from the data bound at tap time.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

/**
 * The active members of a circle (layout circle_active_user): up to six avatars of {"list":
 * [{"head"}, ...], "circle_id"}; a tap opens the circle's member list.
 */
public class ActiveUserDataView extends DataView<JSONObject> {
    /**
     * The cap on avatars. For a list of 9 entries, the loop stops after index 5, so 6 are shown; a
     * list of 4 shows 4.
     */
    private static final int MAX = 6;
    private final LinearLayout headsV;

    public ActiveUserDataView(Context context) {
        super(context, View.inflate(context, R.layout.circle_active_user, null));
        headsV = (LinearLayout) getRootView().findViewById(R.id.heads);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read when the tap happens, so a view that has been rebound opens
                // the current circle's members.
                UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://showMember?circle_id=" + SafeJsonUtil.getString(getData(), "circle_id"));
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        // Clearing first keeps a rebound view from adding avatars on top of the previous ones.
        headsV.removeAllViews();
        JSONArray list = SafeJsonUtil.getJSONArray(data, "list");
        // The pixel size is computed once per bind and shared by every avatar's width and height.
        int size = IUtil.dip2px(context, 32);
        // A missing "list" gives null, and the null check ends the loop before list.size() is
        // called, leaving the strip empty.
        for (int i = 0; list != null && i < list.size() && i < MAX; i++) {
            FrescoImageView headV = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = IUtil.dip2px(context, 8);
            headV.loadView(API.fixUrl(SafeJsonUtil.getString(list.getJSONObject(i), "head")), R.drawable.default_avatar, true);
            headsV.addView(headV, params);
        }
    }
}
