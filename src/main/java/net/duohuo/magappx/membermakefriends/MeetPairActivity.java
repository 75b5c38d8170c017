package net.duohuo.magappx.membermakefriends;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A meet screen that shows a match in place (the pair box: the matched user's picture and a box for
 * the first message). The subclass's binding sets the pair views and calls
 * {@link #pairSendMsgClick()} on pair_send_msg.
 */
public class MeetPairActivity extends MagBaseActivity {
    View pairBoxV;
    FrescoImageView pairPicV;
    EditText pairEditTextV;

    /** The user of the match on show. */
    String pairUserId;

    /** Shows the match with the user, with the box for the first message. */
    void showPair(String userId, String pic) {
        pairUserId = userId;
        pairEditTextV.setText("");
        pairPicV.loadView(pic, R.color.image_def);
        pairBoxV.setVisibility(View.VISIBLE);
    }

    void hidePair() {
        IUtil.hideSoftInput(pairEditTextV);
        pairBoxV.setVisibility(View.GONE);
    }

    /** Sends the text to the matched user; once sent, the match closes. */
    public void pairSendMsgClick() {
        String text = pairEditTextV.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showToast("消息不可为空");
            return;
        }
        MeetOperation.sendMessage(pairUserId, text, new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                hidePair();
            }

            @Override
            public void onFail() {
                showToast("消息发送失败，请重试");
            }
        });
    }
}
