/*
 * A row for one customer-service message, in the same bubble layout as letters. The user's own
 * messages show the logged-in user's head from UserPreference instead of the message's head.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.view.ChatBubble;
import net.duohuo.magappx.main.login.model.UserPreference;

/** One message of the customer-service chat: the user's own on the right, a text or a picture. */
public class ServiceChatDataView extends DataView<ServiceChatBean> {
    private final ChatBubble bubble;

    public ServiceChatDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_message, null));
        bubble = new ChatBubble(getRootView());
    }

    @Override
    public void bindView(ServiceChatBean data) {
        String head = data.getIsSelf() ? Ioc.get(UserPreference.class).getHead() : data.getHead();
        // create_time is in seconds; multiplying by 1000 gives milliseconds for DateFormat. For
        // example, 60 becomes 60000 ms.
        bubble.bind(data.getIsSelf(), head, null, DateFormat.format("MM-dd HH:mm", data.getCreate_time() * 1000).toString());
        // Exactly one of picture or text shows, because each show call hides the other bubble
        // kinds.
        if (data.getIsPic()) {
            bubble.showPic(data.getPicUrl());
        } else {
            bubble.showText(data.getContent());
        }
    }
}
