package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

/**
 * A user's name with its marks: sex icon, level icon, medal, and for a VIP the name in the VIP
 * colour and bold with the member-group icons. Its view holds the views of layout user_name_box
 * (name, sex, level, medal, ll_member_group), which the rows include. The data is a {@link User},
 * or any bean with the same properties (read through JSON); null leaves the view as it was.
 */
public class UserNameDataView extends DataView<Object> {
    private final TextView nameV;
    private final ImageView sexV;
    private final SimpleDraweeView levelV;
    private final SimpleDraweeView medalV;
    private final LinearLayout memberGroupV;

    public UserNameDataView(Context context, View view) {
        super(context, view);
        nameV = (TextView) view.findViewById(R.id.name);
        sexV = (ImageView) view.findViewById(R.id.sex);
        levelV = (SimpleDraweeView) view.findViewById(R.id.level);
        medalV = (SimpleDraweeView) view.findViewById(R.id.medal);
        memberGroupV = (LinearLayout) view.findViewById(R.id.ll_member_group);
    }

    @Override
    public void bindView(Object data) {
        if (data == null) {
            return;
        }
        User user = data instanceof User ? (User) data : JSON.parseObject(JSON.toJSONString(data), User.class);
        nameV.setText(user.getName());
        sexV.setVisibility("1".equals(user.getSex()) || "2".equals(user.getSex()) ? View.VISIBLE : View.GONE);
        sexV.setImageResource("1".equals(user.getSex()) ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
        loadIcon(levelV, user.getLevel());
        loadIcon(medalV, user.getMedalPicUrl());
        List<String> icons = user.getMemberGroupIco();
        if (SafeJsonUtil.getBoolean(user.getIsVip())) {
            nameV.setTextColor(SafeJsonUtil.parseColor(user.getVipNameColor()));
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            nameV.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            icons = null;
        }
        // Icon views are reused by index; new ones are added past the current count, extra ones hidden.
        memberGroupV.setVisibility(icons == null || icons.isEmpty() ? View.GONE : View.VISIBLE);
        int count = icons == null ? 0 : icons.size();
        for (int i = 0; i < count; i++) {
            if (i == memberGroupV.getChildCount()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, IUtil.dip2px(context, 13));
                params.leftMargin = IUtil.dip2px(context, 3);
                memberGroupV.addView(new SimpleDraweeView(context), params);
            }
            loadIcon((SimpleDraweeView) memberGroupV.getChildAt(i), icons.get(i));
        }
        for (int i = count; i < memberGroupV.getChildCount(); i++) {
            memberGroupV.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /** Shows the icon at url at the view's height, or hides the view when url is empty. */
    private static void loadIcon(SimpleDraweeView view, String url) {
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            FrescoResizeUtil.loadPic(view, url);
        }
    }
}
