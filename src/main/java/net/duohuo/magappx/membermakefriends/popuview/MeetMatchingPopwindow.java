/*
 * Shows a centred "pair success" dialog with the matched member's picture. From it the user can
 * send a first text message or ask to keep matching. The constructor binds the views, makes the
 * background transparent and calls pairView, which stores the chat id, loads the picture and pops
 * the box in by fading and scaling it. The overridden dismiss() plays the reverse animation and
 * closes the window only when it ends, so sending and continuing both close the dialog that way.
 * Continuing also notifies an optional MeetMatchingPopupClickListener.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;

public class MeetMatchingPopwindow extends PopupWindow {
    /**
     * Used only for the empty-message toast.
     */
    Context mContext;

    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;

    @BindView(R.id.pair_box)
    View pairBoxV;

    @BindView(R.id.pair_edit_text)
    EditText pairEditTextV;


    /**
     * Starts empty and is overwritten by pairView, which the constructor always calls. The send
     * handler uses it to build the conversation key.
     */
    String toChatId = "";




    public MeetMatchingPopwindow(Context context, String toChatId, String pic) {
        super(LayoutInflater.from(context).inflate(R.layout.pair_success_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        setFocusable(true);
        // A ColorDrawable of 0 is fully transparent, so only the animated box is visible.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        // Makes sure the box is visible before pairView animates it from zero scale and alpha.
        pairBoxV.setVisibility(View.VISIBLE);
        pairView(toChatId,pic);
    }

    public void show(Activity context) {
        // Centres the window on the activity's decor view.
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Can be called again on a shown popup to switch to another match. It replaces the chat id,
     * replays the pop-in animation and loads the new picture.
     */
    public void pairView(String toChatId,String pic){
        this.toChatId = toChatId;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pairBoxV, "alpha", new float[]{0.0F, 1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(pairBoxV, "scaleY", new float[]{0.0F, 1.0F});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(pairBoxV, "scaleX", new float[]{0.0F, 1.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha and both scale axes run together from 0 to 1 over 500 ms, so the box grows out of
        // its centre as it fades in.
        animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        pairPicV.loadView(pic,R.color.image_def);
    }


    @Override
    public void dismiss() {
        // Reverses pairView's animation over 500 ms. The framework's own closing, such as touching
        // outside, also comes through here.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pairBoxV, "alpha", new float[]{1.0F, 0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(pairBoxV, "scaleY", new float[]{1.0F, 0F});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(pairBoxV, "scaleX", new float[]{1.0F, 0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        // The listener is added after start() and still fires, because the set ends on a later
        // frame. Only then does superDismiss actually close the window.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                superDismiss();
            }
        });
    }

    /**
     * Gives the animation listener a way to close the window without going back through this
     * class's animated dismiss().
     */
    public void superDismiss() {
        super.dismiss();
    }

    /**
     * 发送
     */
    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick(){
        String text = pairEditTextV.getText().toString();
        // Empty input shows a short "message cannot be empty" toast and sends nothing.
        if(TextUtils.isEmpty(text)){
            Toast.makeText(mContext,"消息不可为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // The peer id gets the prefix "user": for example, toChatId "42" gives the key "user42".
        // The conversation is created only if it does not exist yet.
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user"+toChatId,1);

        // Success and failure both just close the popup. The user sees no message when sending
        // fails.
        conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {

                MeetMatchingPopwindow.this.dismiss();
            }

            @Override
            public void onFail() {

                MeetMatchingPopwindow.this.dismiss();
            }
        });
    }

    /**
     * 继续匹配
     */
    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick(){
        // The listener, if set, is told true here, which is the only place it is called.
        if(listener != null){
            listener.onMatchingListener(true);
        }
        dismiss();
    }



    /**
     * Optional and set through setListener. The handler skips it when it is null.
     */
    private MeetMatchingPopupClickListener listener;

    public interface MeetMatchingPopupClickListener{
        void onMatchingListener(boolean isContinuePairing);
    }

    public void setListener(MeetMatchingPopupClickListener listener){
        this.listener = listener;
    }

}
