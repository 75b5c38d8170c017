/*
 * Binds one conversation row of the chat core's list to item_conversation and opens that chat on
 * tap. The constructor inflates the row once and keeps its views. bindView refills them each time
 * the adapter reuses the view, looking up the contact through the chat core's contact manager. The
 * click listener reads getData() at tap time, so it uses whichever conversation is bound at that
 * moment.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.Conversation;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * A conversation of the message tab: whom it is with (as the chat core met them), the last
 * message and its time, and how many came in unread. A tap opens its chat.
 */
public class ConversationDataView extends DataView<Conversation> {
    private final TextView nameV, desV, timeV, countV;
    private final FrescoImageView headV;

    public ConversationDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation, null);
        setView(view);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        timeV = (TextView) view.findViewById(R.id.time);
        countV = (TextView) view.findViewById(R.id.count);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        view.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured in the constructor, because this view is
                // recycled for other conversations.
                Conversation data = getData();
                Intent intent = new Intent(getContext(), ChatView.class);
                intent.putExtra("id", data.conversationId);
                // Only a conversationType of 2 sends group as true; every other type opens the
                // chat as one-to-one.
                intent.putExtra("group", data.conversationType == 2);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bindView(Conversation data) {
        Contact contact = MagappChatCore.getInstance().getContactManager().getContact(data.conversationId, data.conversationType);
        // Falls back to the raw conversation id when the contact is not known or has no showName,
        // so the row still has a label before contact data arrives.
        nameV.setText(contact != null && contact.showName != null ? contact.showName : data.conversationId);
        headV.loadView(contact == null ? null : contact.head, R.drawable.default_avatar, true);
        desV.setText(data.lastContent);
        // A lastTime of 0 shows no time. Any other value is read as epoch milliseconds and shown
        // as month-day hour:minute, for example 03-05 14:07.
        timeV.setText(data.lastTime == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(data.lastTime)));
        countV.setText(String.valueOf(data.unread));
        // The count text is always set, but it only shows when unread is above zero.
        countV.setVisibility(data.unread > 0 ? View.VISIBLE : View.GONE);
    }
}
