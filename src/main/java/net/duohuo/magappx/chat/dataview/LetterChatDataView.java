/*
 * A row for one private letter, reusing item_chat_message through a ChatBubble built once over the
 * root view. Each bind picks the side from getIsSelf and sets the head and creation time string,
 * then shows the content as text.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.view.ChatBubble;

/** One private letter: the user's own on the right, the other's on the left. */
public class LetterChatDataView extends DataView<LetterChatBean> {
    private final ChatBubble bubble;

    public LetterChatDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_message, null));
        bubble = new ChatBubble(getRootView());
    }

    @Override
    public void bindView(LetterChatBean data) {
        // A null name hides the name line, so letters never show a sender name.
        bubble.bind(data.getIsSelf(), data.getHead(), null, data.getCreateTimeStr());
        bubble.showText(data.getContent());
    }
}
