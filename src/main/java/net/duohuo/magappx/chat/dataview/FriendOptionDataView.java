/*
 * Fills a header view passed in by the caller with the fans, follow and group counts from
 * OptionData, and wires its three areas to their list screens. The click targets are set once in
 * the constructor and do not depend on the bound data, so they work even before bindView runs.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.FansActivity;
import net.duohuo.magappx.chat.activity.FollowsActivity;
import net.duohuo.magappx.chat.activity.group.GroupListActivity;
import net.duohuo.magappx.chat.bean.OptionData;

/** The counts of fans, follows and groups on the contacts header; each opens its list. */
public class FriendOptionDataView extends DataView<OptionData> {
    private final TextView fansV, followV, groupV;

    public FriendOptionDataView(Context context, View view) {
        super(context, view);
        fansV = (TextView) view.findViewById(R.id.friend_fans_tv);
        followV = (TextView) view.findViewById(R.id.friend_follow_tv);
        groupV = (TextView) view.findViewById(R.id.friend_group_tv);
        open(view.findViewById(R.id.friend_fans), FansActivity.class);
        open(view.findViewById(R.id.friend_follow), FollowsActivity.class);
        open(view.findViewById(R.id.friend_group), GroupListActivity.class);
    }

    @Override
    public void bindView(OptionData data) {
        fansV.setText(String.valueOf(data.getFans()));
        followV.setText(String.valueOf(data.getFollow()));
        groupV.setText(String.valueOf(data.getGroup()));
    }

    /**
     * The screen parameter is final so the anonymous listener can capture it. Each area starts its
     * activity with a plain intent that carries no extras.
     */
    private void open(View view, final Class<?> screen) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, screen));
            }
        });
    }
}
