/*
 * A screen shown after a successful pairing that lets the user message the matched user or leave.
 * It reads userId and picUrl from the launching intent and shows the picture. Sending gets or
 * creates the chat conversation for that user and closes the screen whether the send succeeds or
 * fails. Every finish plays the alpha_in/zoomout transition. The @BindView fields are filled by
 * MeetPairSuccessActivity_ViewBinding and hold views only after that binding runs.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class MeetPairSuccessActivity extends MagBaseActivity {

    @BindView(R.id.pair_box)
    View pairBoxV;
    @BindView(R.id.pair_edit_text)
    EditText pairEditTextV;
    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;

    /**
     * These empty defaults are replaced by whatever getStringExtra returns, which is null when the
     * extra is absent.
     */
    String userId = "";
    String picurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_success_popwindow);
        pairBoxV.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
            picurl = getIntent().getStringExtra("picUrl");
        }
        pairPicV.loadView(picurl, R.color.image_def);

    }

    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick() {
        String inputContent = pairEditTextV.getText().toString();
        // TextUtils.isEmpty treats only null or zero-length text as empty, so input made only of
        // spaces is still sent.
        if (TextUtils.isEmpty(inputContent)) {
            showToast("消息不可为空");
        } else {
            sendMsg(inputContent);
        }
    }

    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick() {
        finish();
    }

    private void sendMsg(final String content) {
        // The conversation key is built as "user" + userId, so a userId of "42" gives "user42".
        final MagappChatConversation magappChatConversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user" + userId, 1);
        magappChatConversation.sendMessage(magappChatConversation.getMessageCreater().createTextMessage(content), new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                // Both outcomes clear the input and close the screen. On failure the toast follows
                // finish.
                pairEditTextV.setText("");
                finish();
            }

            @Override
            public void onFail() {
                pairEditTextV.setText("");
                finish();
                showToast("消息方发送失败，请重试");
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so that the animation applies to this closing, including
        // closes from the send callbacks.
        overridePendingTransition(R.anim.alpha_in, R.anim.zoomout);
    }
}
