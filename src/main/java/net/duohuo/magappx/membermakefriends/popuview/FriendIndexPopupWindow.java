/*
 * Shows a bottom sheet of friend actions over the whole activity and reports the chosen action to
 * a FriendIndexActionCallback. The constructor inflates the layout at display width and full
 * height, binds the click handlers, and shows the command row only when the site config asks for
 * it. show() slides and fades the inner layout in. Every close path goes through the overridden
 * dismiss(), which plays the reverse animation and closes the window only when the slide ends.
 * Action handlers call the callback first and then dismiss.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;

/**
 * 交友首页的popupwindow
 */
public class FriendIndexPopupWindow extends PopupWindow{

    /**
     * Optional receiver for the four actions. It may be null, so each handler checks it before
     * forwarding.
     */
    FriendIndexActionCallback mCallback;
    /**
     * Context kept for the dip2px conversions in dismiss(). It is set after binding, which only
     * touches views.
     */
    Activity mContext;

    public interface FriendIndexActionCallback{
        void cardAction();
        void chatAction();
        void reportAction();
        void commandAction();
    }

    public FriendIndexPopupWindow(Activity context, FriendIndexActionCallback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.friend_index_popupwindow_view, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        mCallback = callback;
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        setFocusable(true);
        // The command row is visible only when ksw_app_key equals "1". Otherwise it is GONE and
        // takes no space. Calling equals on the literal also copes with a null key.
        getContentView().findViewById(R.id.word_of_command).setVisibility(
                "1".equals(Ioc.get(SiteConfig.class).ksw_app_key)?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.share_card)
    public void onCard(){
        // Card, chat, command and report all follow the same order: notify the callback, then
        // start the animated close.
        if (mCallback != null){
            mCallback.cardAction();
        }
        dismiss();
    }

    @OnClick(R.id.share_chat)
    public void onChat(){
        if (mCallback != null){
            mCallback.chatAction();
        }
        dismiss();
    }

    @OnClick(R.id.word_of_command)
    public void onCommand(){
        if (mCallback != null){
            mCallback.commandAction();
        }
        dismiss();
    }

    @OnClick(R.id.report)
    public void onReport(){
        if (mCallback != null){
            mCallback.reportAction();
        }
        dismiss();
    }


    /**
     * The cancel button and the top view both close the sheet without notifying the callback.
     */
    @OnClick({R.id.cancel,net.duohuo.core.R.id.top})
    public void onCancel(){
        dismiss();
    }

    public void show(Activity mContext) {
        // Any exception from showing or animating is caught and ignored, so the method returns
        // quietly if the window cannot be shown.
        try{
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            View layoutview = this.getContentView().findViewById(R.id.layout);
            // Starts the layout at the offset IUtil.dip2px gives for 250 and moves it to 0 over
            // 200 ms, while alpha runs from 0 to 1 at the same time.
            ObjectAnimator.ofFloat(layoutview, "translationY", new float[]{(float)IUtil.dip2px(this.mContext, 250.0F), 0.0F}).setDuration(200L).start();
            ObjectAnimator.ofFloat(layoutview, "alpha", new float[]{0.0F, 1.0F}).setDuration(200L).start();
        }catch (Exception e){

        }
    }

    /**
     * Overrides PopupWindow.dismiss, so calls from this class and from the framework both animate
     * out first. The window itself closes only when the translation animator ends, about 200 ms
     * later.
     */
    public void dismiss() {
        View layoutview = this.getContentView().findViewById(R.id.layout);
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutview, "translationY", new float[]{0.0F, (float)IUtil.dip2px(this.mContext, 250.0F)}).setDuration(200L);
        ObjectAnimator.ofFloat(layoutview, "alpha", new float[]{1.0F, 0.0F}).setDuration(200L).start();
        // Only the translation animator has a listener. The alpha animator runs alongside it but
        // does not decide when the window closes.
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                FriendIndexPopupWindow.this.superDismiss();
            }

            // A cancelled translation does not reach superDismiss, so the window stays open in
            // that case.
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Gives the anonymous listener a route to PopupWindow.dismiss. Calling dismiss() there would
     * hit the override and start the animation again.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
