package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;

/**
 * A member: avatar, badge, name, signature (as a tagged user's row shows them) and when last seen.
 * A tap opens the member's home page.
 */
public class NearByDataView extends LabelSearchUserDataView<NearByUserInfo> {
    private final TextView timeV;

    public NearByDataView(Context context) {
        super(context, R.layout.nearby_user_item);
        timeV = (TextView) getRootView().findViewById(R.id.time);
    }

    @Override
    public void bindView(NearByUserInfo data) {
        super.bindView(data);
        timeV.setText(data.getTime());
    }
}
