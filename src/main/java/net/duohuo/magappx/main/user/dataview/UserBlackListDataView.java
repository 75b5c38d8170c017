/*
 * Binds a BlackAlls entry to a blacklist row. The constructor looks up the head and head_tag views
 * and gives the inflated view to UserNameDataView. bindView then passes that helper the same entry
 * so it can fill the name. The row sets no click listener of its own.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.dataview.UserNameDataView;

/** A blacklisted user: avatar, certification badge and name. The list handles taps and long presses. */
public class UserBlackListDataView extends DataView<BlackAlls> {
    private final FrescoImageView headV;
    private final FrescoImageView headTagV;
    private final UserNameDataView nameDataView;

    public UserBlackListDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_black_list_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        headTagV = (FrescoImageView) view.findViewById(R.id.head_tag);
        nameDataView = new UserNameDataView(context, view);
    }

    @Override
    public void bindView(BlackAlls data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        // Visibility is set on every bind, so a row rebound from a user with a badge to one
        // without hides the old badge. The picture is loaded only when the URL is present.
        headTagV.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCertPicUrl())) {
            headTagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(data);
    }
}
