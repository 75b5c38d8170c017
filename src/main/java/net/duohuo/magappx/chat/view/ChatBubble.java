package net.duohuo.magappx.chat.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Shows one message in a row of layout item_chat_message: the other side's on the left with head
 * and name, the user's own on the right; the bubble holds a text, a picture or a card.
 */
public class ChatBubble {
    private final TextView timeV;
    private final View leftV, rightV;
    private final FrescoImageView headLeftV, headRightV;
    private final TextView nameLeftV, statusV;
    private View bubbleV;

    public ChatBubble(View row) {
        timeV = (TextView) row.findViewById(R.id.chat_time);
        leftV = row.findViewById(R.id.chat_left);
        rightV = row.findViewById(R.id.chat_right);
        headLeftV = (FrescoImageView) row.findViewById(R.id.chat_head_left);
        headRightV = (FrescoImageView) row.findViewById(R.id.chat_head_right);
        nameLeftV = (TextView) row.findViewById(R.id.chat_name_left);
        statusV = (TextView) row.findViewById(R.id.chat_status_right);
    }

    /** Shows the side of the message (mine: right) with head and name; time null hides the time line. */
    public ChatBubble bind(boolean mine, String head, String name, String time) {
        leftV.setVisibility(mine ? View.GONE : View.VISIBLE);
        rightV.setVisibility(mine ? View.VISIBLE : View.GONE);
        (mine ? headRightV : headLeftV).loadView(head, R.drawable.default_avatar, true);
        nameLeftV.setText(name);
        nameLeftV.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        timeV.setText(time);
        timeV.setVisibility(time == null ? View.GONE : View.VISIBLE);
        statusV.setText("");
        bubbleV = (mine ? rightV : leftV).findViewById(mine ? R.id.chat_bubble_right : R.id.chat_bubble_left);
        show(null, null, null, null, null);
        return this;
    }

    public void showText(CharSequence text) {
        show(text, null, null, null, null);
    }

    public void showPic(String url) {
        show(null, url, null, null, null);
    }

    public void showCard(String title, String des, String pic) {
        show(null, null, title, des, pic);
    }

    /** The note beside the user's own bubble, e.g. sending or failed. */
    public void setStatus(String status) {
        statusV.setText(status);
    }

    /** The shown bubble, for its taps. */
    public View getBubble() {
        return bubbleV;
    }

    /** The shown head, for its taps. */
    public View getHead() {
        return leftV.getVisibility() == View.VISIBLE ? headLeftV : headRightV;
    }

    private void show(CharSequence text, String pic, String cardTitle, String cardDes, String cardPic) {
        TextView textV = (TextView) bubbleV.findViewById(R.id.bubble_text);
        FrescoImageView picV = (FrescoImageView) bubbleV.findViewById(R.id.bubble_pic);
        View cardV = bubbleV.findViewById(R.id.bubble_card);
        textV.setVisibility(text == null ? View.GONE : View.VISIBLE);
        textV.setText(text);
        picV.setVisibility(pic == null ? View.GONE : View.VISIBLE);
        if (pic != null) {
            picV.loadView(pic, R.color.image_def);
        }
        boolean card = cardTitle != null || cardDes != null || cardPic != null;
        cardV.setVisibility(card ? View.VISIBLE : View.GONE);
        if (card) {
            ((TextView) cardV.findViewById(R.id.bubble_card_title)).setText(cardTitle);
            ((TextView) cardV.findViewById(R.id.bubble_card_des)).setText(cardDes);
            ((FrescoImageView) cardV.findViewById(R.id.bubble_card_pic)).loadView(cardPic, R.drawable.icon_default_link);
        }
    }
}
