/*
 * Shows a member-purchase banner image for a MemberAuthorItem. Tapping it opens the item's
 * purchase URL through UrlScheme, using the data read back with getData().
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;

public class BuyMemberDataView extends DataView<MemberAuthorItem> {

    @BindView(R.id.pic)
    FrescoImageView frescoImageView;

    public BuyMemberDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_buy_member, null));
    }

    @Override
    public void bindView(MemberAuthorItem data) {
        // The meet_member drawable serves as the default image for the banner.
        frescoImageView.loadView(data.getPicUrl(),R.drawable.meet_member);
    }

    @OnClick(R.id.pic)
    public void picClick(){
        // Ignores taps that come before any data is bound, and rapid repeat taps.
        if (getData() == null || OnClickUtil.isFastDoubleClick()) {
            return;
        }
        UrlScheme.toUrl(context,getData().getBuyMemberUrl());
    }
}
