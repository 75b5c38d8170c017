/*
 * Previews a Share inside a popup and sends it into one chat conversation. The constructor makes
 * the window focusable and dismissable by outside touches. It hides all three preview layouts,
 * sizes the picture area to 2:1 and sets the input hint to the contact's name or the conversation
 * id. show() reveals the one layout that matches share.shareType and fills it. Confirming sends
 * the optional typed text, then the share message, fires the "shareChat" event, notifies
 * sendShareCallback and dismisses.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShareToChatPopWindow extends PopupWindow {

    /**
     * Preview layout used when shareType is 2.
     */
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    /**
     * Preview layout used when shareType is 1.
     */
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.des2)
    TextView des2v;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;

    /**
     * Preview layout used when shareType is 3, with the picture sized in the constructor.
     */
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title2)
    TextView title2V;

    /**
     * Optional message typed by the user; a non-empty value is sent as a text message ahead of the
     * share.
     */
    @BindView(R.id.des)
    EditText desV;

    Context mContext;

    long tribId;
    String toUserId;
    boolean isGroup = false;
    String certPicUrl;
    private SpannableString contentSpannable;
    Activity activity;

    String myname;
    String head;

    MagappChatConversation magappChatConversation;
    String myId;

    /**
     * One-shot flag, so only the first tap on desV clears its text and darkens its colour.
     */
    private boolean desCleared = false;

    @OnClick(R.id.des)
    public void onClick() {
        if (desCleared) return;
        desCleared = true;
        desV.setTextColor(ContextCompat.getColor(mContext, R.color.grey_dark));
        desV.setText("");
    }

    public interface SendShareCallback {
        void sendSucess();
    }

    public SendShareCallback sendShareCallback;

    /**
     * The context must be an Activity, since it is cast below.
     */
    public ShareToChatPopWindow(Context context, Share share, MagappChatConversation magappChatConversation) {
        super(LayoutInflater.from(context).inflate(R.layout.share_pop_items, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        this.share = share;
        // Focus lets the EditText take input, and the background drawable plus outside-touchable
        // lets taps outside dismiss the window.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);


        // Width is the display width minus 70dp, and height is half of that. For example, 1080px
        // at density 3 gives 1080 - 210 = 870 wide and 435 high.
        int w = IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 70);
        ViewGroup.LayoutParams lp = picV.getLayoutParams();
        lp.width = w;
        lp.height = w / 2;
        picV.setLayoutParams(lp);
        picV.setWidthAndHeight(w, w / 2);

        activity = (Activity) mContext;
        myname = Ioc.get(UserPreference.class).getName();
        head = Ioc.get(UserPreference.class).getHead();

        this.magappChatConversation = magappChatConversation;
        myId = "" + Ioc.get(UserPreference.class).getUserId();

        // Conversation type 2 looks up contact type 2, and any other type looks up type 1.
        Contact contact = MagappChatCore.getInstance().getContactManager().getContact(magappChatConversation.getConversation().conversationId, magappChatConversation.getConversationType() == 2 ? 2 : 1);
        desV.setTextColor(ContextCompat.getColor(mContext, R.color.grey_light));
        // Starts in the light grey colour; onClick switches to dark grey on first tap.
        desV.setHint("发送给" + (contact != null ? contact.showName : magappChatConversation.getConversation().conversationId) + "...");

    }

    /**
     * Converts the HTML title to spans, with IconImageGet as the image getter. The cached field is
     * reset first, so each call builds a fresh SpannableString.
     */
    public SpannableString getTitleSpannable(String rawTitle) {
        contentSpannable = null;
        if (contentSpannable == null) {
            Spanned spanned = StrUtil.htmlToSpan(rawTitle, IconImageGet.instance(), null);
            contentSpannable = new SpannableString(spanned);
        }
        return contentSpannable;
    }

    /**
     * Only shareType values 1, 2 and 3 reveal a preview; any other value leaves all three hidden.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0f, 1f).setDuration(200).start();

        if(share.shareType == 2){
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

            if (share != null) {
                nameV.setText(getTitleSpannable(share.title));
                headV.loadView(share.pic, R.drawable.icon_default_link);
                titleV.setText(getTitleSpannable(share.description));
                // The cover picture is loaded into sexV for the type 2 preview.
                FrescoResizeUtil.loadPic(sexV, share.coverPicUrl);
                // The certification badge only shows when certPicUrl is non-empty.
                if (TextUtils.isEmpty(certPicUrl)) {
                    headTag.setVisibility(View.GONE);
                } else {
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(certPicUrl, R.color.image_def);
                }
            }
        }

        if(share.shareType == 1){
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);

            if (share != null) {
                title1V.setText(getTitleSpannable(share.title));
                des2v.setText(share.description);
                iconV.loadView(share.pic, R.drawable.icon_default_link);
            }
        }

        if(share.shareType == 3){
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);

            if (share != null) {
                picV.loadView(share.pic, R.drawable.icon_default_link);
                title2V.setText(getTitleSpannable(share.title));
            }

        }

    }


    @OnClick(R.id.cancel)
    public void cancleClick(View v) {
        dismiss();
    }

    public void showToast(String tip) {
        Ioc.get(IDialog.class).showToastShort(mContext, tip);
    }


    /**
     * The text message is sent only when desV is non-empty. The share message is always sent. The
     * event, the callback and dismiss() fire right away, without waiting for onSendCallback.
     */
    @OnClick(R.id.confirm)
    public void sendClick(View v) {
        if (share != null) {
            if (!TextUtils.isEmpty(desV.getText().toString())) {
                MagappTextMessage messageBody = magappChatConversation.getMessageCreater().createTextMessage(desV.getText().toString());
                magappChatConversation.sendMessage(messageBody,onSendCallback);
            }
            // shareType is passed as a string, along with the title, description, pictures, type
            // text and chat URL.
            MagappShareMessage messageBody = magappChatConversation.getMessageCreater().createShareMessage(share.shareType + "", share.title, share.description, share.pic, share.coverPicUrl, share.typeText, share.toChatUrl);
            magappChatConversation.sendMessage(messageBody,onSendCallback);
            Ioc.get(EventBus.class).fireEvent("shareChat");
            if (sendShareCallback != null) sendShareCallback.sendSucess();
            dismiss();
        }

    }

    /**
     * Shared by both sends, so a text-plus-share send can show two toasts. Each outcome dismisses
     * the popup again.
     */
    MagappChatConversation.OnSendCallback onSendCallback = new MagappChatConversation.OnSendCallback() {
        @Override
        public void onSucess() {
            showToast("分享成功");
            dismiss();
        }

        @Override
        public void onFail() {
            showToast("分享失败");
            dismiss();
        }
    };


    /**
     * Called before the confirm click; sendSucess() runs right after the messages are queued.
     */
    public void setmSendShareCallback(SendShareCallback sendShareCallback) {
        this.sendShareCallback = sendShareCallback;
    }


    /**
     * Set in the constructor and read by show() and sendClick().
     */
    Share share;
}
