/*
 * Draws a group member row and offers mute and remove actions in a swipe menu to viewers who have
 * rights. The adapter's shared values, read with get, carry the viewer's role and the ids the
 * requests need. Both actions go through confirm, which closes the menu, asks in a dialog and
 * posts the request for the bound member; a removal also drops the member from the adapter's
 * values. The view fields are used straight after setView, which therefore has to have bound them.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

/**
 * A chat group member row. A viewer who is the owner or a manager (the adapter's is_master,
 * isManager) can swipe an ordinary member's row to mute (the adapter's group_id) or remove him
 * (the adapter's id), each after a confirmation. A tap opens the member's home page.
 */
public class ChatGroupMemberDataView extends DataView<GroupMemberBean> {
    FrescoImageView headV;
    FrescoImageView headTag;
    TextView nameV;
    View forbidV;
    View removeV;
    SwipeMenuLayout swipeMenuLayout;

    public ChatGroupMemberDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_group_member, null));
        // Mute sends the adapter's group_id as groupid; the member stays in the list because
        // leaves is false.
        forbidV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("确定要禁言此用户吗？", API.Chat.groupBlackAdd, "groupid", get("group_id"), "禁言成功", false);
            }
        });
        // Remove sends the adapter's id and quotes the member's name in the question, for example
        // 用户"Li"移出群聊么.
        removeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("确认将用户\"" + getData().getName() + "\"移出群聊么？", API.Chat.removeGroupsUser, "id", get("id"), "移出群聊成功", true);
            }
        });
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        headTag.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        // Owner takes precedence over manager: a member with both flags gets " (群主)", and one with
        // neither gets only the name.
        nameV.setText(data.getName() + (data.is_master() ? " (群主)" : data.is_manager() ? " (管理员)" : ""));
        // Boolean.TRUE.equals is false for null and for non-Boolean values, so a viewer whose role
        // was never set cannot swipe.
        boolean rights = Boolean.TRUE.equals(get("is_master")) || Boolean.TRUE.equals(get("isManager"));
        // Rows are reused, so a menu left open for the previous member is closed before rebinding.
        swipeMenuLayout.quickClose();
        // Owners and managers cannot be swiped, so the viewer can act only on ordinary members.
        swipeMenuLayout.setSwipeEnable(rights && !data.is_master() && !data.is_manager());
    }

    public void itemClick(View view) {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    /** Asks, then sends the action for the row's member; a removed member leaves the list. */
    private void confirm(String question, final String url, final String groupKey, final Object groupId, final String done, final boolean leaves) {
        swipeMenuLayout.quickClose();
        Ioc.get(IDialog.class).showDialog(context, "提示", question, new DialogCallBack() {
            @Override
            public void onClick(int position) {
                // Only position -1 goes on; any other position is ignored.
                if (position != -1) {
                    return;
                }
                // Captured now, so the later removal drops this member even if the row is rebound
                // to another one before the reply arrives.
                final GroupMemberBean member = getData();
                Net.url(url).param(groupKey, groupId).param("user_id", getData().getUserId()).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed request shows nothing.
                        if (result.success()) {
                            Ioc.get(IDialog.class).showToastShort(context, done);
                            if (leaves) {
                                getAdapter().getValues().remove(member);
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        });
    }
}
