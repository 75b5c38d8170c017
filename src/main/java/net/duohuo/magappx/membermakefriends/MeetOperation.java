package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.membermakefriends.popuview.IndexRunIntoSbPopwindow;

/**
 * What a user does to another in meet: like, unlike, super-like, or ask to chat. Each is a POST to
 * toEncounterOperation (user_id, type); the server decides what the user may do. It answers
 * success with data {"is_matching": 1 when both now like each other}, or code {@link #NO_RIGHT}
 * with data {"tips": {title, des, is_jump_url, buy_member_url}} when the user lacks the right
 * (e.g. the day's likes are used up, or it is for members).
 */
public class MeetOperation {
    public static final String LIKE = "1";
    public static final String UNLIKE = "2";
    public static final String SUPERLIKE = "3";
    public static final String CHAT = "4";

    /** The code of a reply refused for want of a right. */
    public static final String NO_RIGHT = "10002";

    public interface Callback {
        /** The operation was done; data is the reply's data (never null). */
        void onDone(JSONObject data);
    }

    public static void operate(final Activity activity, String userId, String type, final Callback callback) {
        Net.url(API.MemberMakeFriends.toEncounterOperation).param("user_id", userId).param("type", type)
                .showProgress(false).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        JSONObject data = result.getData() == null ? new JSONObject() : result.getData();
                        if (result.success()) {
                            callback.onDone(data);
                        } else if (NO_RIGHT.equals(result.code())) {
                            showRightPopup(activity, SafeJsonUtil.getJSONObject(data, "tips"));
                        } else {
                            Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                        }
                    }
                });
    }

    /** Whether the reply data of an operation says the two users now match. */
    public static boolean isMatching(JSONObject data) {
        return "1".equals(SafeJsonUtil.getString(data, "is_matching"));
    }

    /**
     * Tells the user what the right would take: the server's title and text; its button opens
     * buy_member_url when is_jump_url is "1", else just closes.
     */
    public static void showRightPopup(final Activity activity, final JSONObject tips) {
        final boolean jump = "1".equals(SafeJsonUtil.getString(tips, "is_jump_url"));
        String title = SafeJsonUtil.getString(tips, "title");
        String des = SafeJsonUtil.getString(tips, "des");
        IndexRunIntoSbPopwindow popwindow = new IndexRunIntoSbPopwindow(activity,
                activity.getResources().getDrawable(R.drawable.meet_pop_icon_pal),
                TextUtils.isEmpty(title) ? "开启会员" : title,
                TextUtils.isEmpty(des) ? "成为会员，即刻享受更多会员权益！" : des,
                jump ? "开启会员" : "知道了");
        popwindow.addClickCallback(new IndexRunIntoSbPopwindow.ClickCallback() {
            @Override
            public void clickCallback() {
                if (jump) {
                    UrlScheme.toUrl(activity, SafeJsonUtil.getString(tips, "buy_member_url"));
                }
            }
        });
        popwindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** Opens the chat with a user (the app's "chat" screen, id = the user's id). */
    public static void openChat(Context context, String userId, String name) {
        UrlScheme.toUrl(context, UrlScheme.appcode + "://chat?id=" + Uri.encode(userId)
                + "&name=" + Uri.encode(name == null ? "" : name));
    }

    /** Asks to chat with a user; the chat opens when the server allows it. */
    public static void toChat(final Activity activity, final String userId, final String name) {
        operate(activity, userId, CHAT, new Callback() {
            @Override
            public void onDone(JSONObject data) {
                openChat(activity, userId, name);
            }
        });
    }

    /** Sends a text to a user through the chat (the conversation "user" + id, made when missing). */
    public static void sendMessage(String userId, String text, MagappChatConversation.OnSendCallback callback) {
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user" + userId, 1);
        conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), callback);
    }
}
