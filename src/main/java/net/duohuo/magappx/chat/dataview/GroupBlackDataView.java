/*
 * A list row for a muted group member. It reuses item_set_manager and relabels the swipe menu's
 * cancel button to lift the mute. bindView loads the head, a certificate badge and the name, and
 * enables swiping only for masters or managers, read from adapter extras. remove posts to
 * groupBlackRemove with the adapter's group_id; on success it drops the member from the adapter's
 * list and redraws.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

/**
 * A muted member of a group. The owner or a manager (the adapter's is_master, isManager) can swipe
 * the row to lift the mute (the adapter's group_id); a tap opens the member's home page.
 */
public class GroupBlackDataView extends DataView<GroupMemberBean> {
    private final FrescoImageView headV, headTagV;
    private final TextView nameV;
    private final SwipeMenuLayout swipeMenuLayoutV;

    public GroupBlackDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_manager, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        headTagV = (FrescoImageView) view.findViewById(R.id.head_tag);
        nameV = (TextView) view.findViewById(R.id.name);
        swipeMenuLayoutV = (SwipeMenuLayout) view.findViewById(R.id.swipe_menu_layout);
        TextView cancelV = (TextView) view.findViewById(R.id.cancel);
        // The shared layout's button is relabeled here for this row's action.
        cancelV.setText("解除禁言");
        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        view.findViewById(R.id.memberlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUserId()).go();
            }
        });
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        // The badge is hidden when there is no certificate picture URL, but the load is still
        // called.
        headTagV.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        headTagV.loadView(data.getCertPicUrl(), R.color.image_def);
        nameV.setText(data.getName());
        // Closes any menu left open by the member this recycled view showed before.
        swipeMenuLayoutV.quickClose();
        // Boolean.TRUE.equals treats a missing or non-Boolean extra as false, so a null from get()
        // cannot throw.
        swipeMenuLayoutV.setSwipeEnable(Boolean.TRUE.equals(get("is_master")) || Boolean.TRUE.equals(get("isManager")));
    }

    private void remove() {
        // Captured before the request, so the success callback removes the member that was tapped
        // even if the view has been rebound by then.
        final GroupMemberBean member = getData();
        Net.url(API.Chat.groupBlackRemove).param("groupid", get("group_id")).param("user_id", getData().getUserId())
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes: the row stays and its menu stays open.
                        if (result.success()) {
                            swipeMenuLayoutV.quickClose();
                            getAdapter().getValues().remove(member);
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }
}
