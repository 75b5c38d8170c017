/*
 * Shows one group row, with the avatar from its thumbnail URL and the group's name, and turns a
 * tap on the row into a share. The share first saves the group as a contact and makes sure a
 * conversation with it exists. It then opens the share pop-up over the hosting activity with that
 * conversation.
 */
package net.duohuo.magappx.openimui.group.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

/**
 * A group to share into. A tap offers the adapter's shareInfo for the group's chat; once it is
 * sent the list closes.
 */
public class GroupListMemberDataView extends DataView<GroupListBean> {
    private final SimpleDraweeView avatarV;
    private final TextView nameV;

    public GroupListMemberDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_list, null);
        setView(view);
        avatarV = (SimpleDraweeView) view.findViewById(R.id.group_avatar);
        nameV = (TextView) view.findViewById(R.id.group_name);
        // The whole row layout takes the tap, not only the avatar or the name.
        view.findViewById(R.id.group_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @Override
    public void bindView(GroupListBean data) {
        avatarV.setImageURI(data.getPic_tburl());
        nameV.setText(data.getGroupName());
    }

    private void share() {
        MagappChatCore core = MagappChatCore.getInstance();
        // The group is saved as a contact with type 2 before the conversation is created, and the
        // same id and type go to both calls.
        core.getContactManager().saveContact(getData().getGroupId(), 2, getData().getGroupName(), getData().getPic_tburl());
        MagappChatConversation conversation = core.getConversationService().createConversatinIfNotExist(getData().getGroupId(), 2);
        // This data view must be built with an Activity as its context, or this cast throws.
        final Activity activity = (Activity) context;
        ShareToChatPopWindow pop = new ShareToChatPopWindow(activity, (Share) get("shareInfo"), conversation);
        pop.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
            @Override
            public void sendSucess() {
                activity.finish();
            }
        });
        pop.show(activity);
    }
}
