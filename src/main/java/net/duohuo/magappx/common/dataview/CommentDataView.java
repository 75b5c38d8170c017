/*
 * Fills one comment row from its JSON object and handles the row's taps. bindView feeds the user
 * object to the head and name views, shows the more button only on the logged-in user's own
 * comment, and lays out content, pictures, applause, the quoted reply and up to two first replies.
 * The applause and delete handlers post to the server and, on success, change the same JSON object
 * held as data (or the adapter's list), so the next bind shows the new state. Taps on the row, its
 * content, the reply icon or the reply count all go to the item listener with the comment and its
 * position.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A comment row (layout comment_item). The comment is a JSON object:
 * <pre>
 * {"id", "user": {id, name, head, cert_pic_url, ...}, "content" (HTML), "create_time_str",
 *  "applaud_count", "is_applaud", "cert_des", "pics": [{url, tburl}] (its pictures, in a PicBoxDataView),
 *  "reply": {"name", "content"} (the comment this one answers, if any),
 *  "lzl": [{"name", "content"}, ...] (its first replies), "lzl_count" (all its replies)}
 * </pre>
 * Applauding toggles on the server (the user logs in first). The comment's author gets a more
 * button that deletes it after a confirm. Tapping the comment or its reply icon asks to reply to
 * it: the adapter's item listener gets the comment.
 */
public class CommentDataView extends DataView<JSONObject> {
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.more)
    ImageView moreV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.reply_more)
    View replyMoreV;
    @BindView(R.id.item_view)
    View itemV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    /**
     * The first two entries of lzl; their count, 2, is also the threshold for showing reply_more.
     */
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    /**
     * Colours an applauded count and the reply names; grey colours a count that is not applauded.
     */
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;

    /**
     * Head and name views bind onto this row's root view; the picture box fills the pic_box child.
     */
    private final HeadDataView headDataView;
    private final UserNameDataView userNameDataView;
    private final PicBoxDataView picBoxDataView;

    public CommentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comment_item, null));
        headDataView = new HeadDataView(context, getRootView());
        userNameDataView = new UserNameDataView(context, getRootView());
        picBoxDataView = new PicBoxDataView(context, getRootView().findViewById(R.id.pic_box));
        // Pictures are laid out within the display width less 70 dp.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 70));
        // Lets links in the parsed content respond to taps.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindView(JSONObject comment) {
        User user = SafeJsonUtil.getJSONObject(comment, "user").toJavaObject(User.class);
        headDataView.setData(user);
        userNameDataView.setData(user);
        // Only a positive id equal to the logged-in user's id shows the button, so an id of 0
        // never matches.
        moreV.setVisibility(user.getId() > 0 && user.getId() == Ioc.get(UserPreference.class).getUserId() ? View.VISIBLE : View.GONE);
        timeV.setText(comment.getString("create_time_str"));
        contentV.setText(TextFaceUtil.chatParseFaceLink(comment.getString("content")));
        String certDes = comment.getString("cert_des");
        certDesV.setVisibility(TextUtils.isEmpty(certDes) ? View.GONE : View.VISIBLE);
        certDesV.setText(certDes);
        picBoxDataView.setData(SafeJsonUtil.getJSONArray(comment, "pics").toJavaList(Pic.class));
        boolean applauded = SafeJsonUtil.getBoolean(comment, "is_applaud");
        applaudsIconV.setImageResource(applauded ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        applaudsCountV.setTextColor(applauded ? link : grey);
        int applauds = SafeJsonUtil.getInteger(comment, "applaud_count");
        // A count of 0 shows empty text, and 3 shows "3".
        applaudsCountV.setText(applauds > 0 ? String.valueOf(applauds) : "");

        // With no "reply" key the quoted box is hidden and its texts keep whatever they held
        // before.
        JSONObject reply = comment.getJSONObject("reply");
        replyBoxV.setVisibility(reply == null ? View.GONE : View.VISIBLE);
        if (reply != null) {
            replyInfoV.setText("回复 @" + reply.getString("name") + ":");
            replyContentV.setText(TextFaceUtil.chatParseFaceLink(reply.getString("content")));
        }

        // With one lzl entry the first line shows and the second hides. Each line is the name plus
        // a colon in the link colour, followed by the parsed content.
        JSONArray lzl = SafeJsonUtil.getJSONArray(comment, "lzl");
        replyLzlBox.setVisibility(lzl.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < replyLzLs.length; i++) {
            JSONObject item = i < lzl.size() ? lzl.getJSONObject(i) : null;
            replyLzLs[i].setVisibility(item == null ? View.GONE : View.VISIBLE);
            if (item != null) {
                SpannableStringBuilder text = new SpannableStringBuilder(item.getString("name") + ":");
                text.setSpan(new ForegroundColorSpan(link), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                replyLzLs[i].setText(text.append(TextFaceUtil.chatParseFaceLink(item.getString("content"))));
            }
        }
        // reply_more shows only when lzl_count exceeds the two lines; 5 shows it, 2 does not.
        replyMoreV.setVisibility(SafeJsonUtil.getInteger(comment, "lzl_count") > replyLzLs.length ? View.VISIBLE : View.GONE);
    }

    /** Applauds the comment, or takes the applause back, once the user is logged in. */
    @OnClick({R.id.applauds_count, R.id.applauds_icon})
    public void onZan() {
        // Runs once the user is logged in. is_applaud is read at that moment to choose the cancel
        // or applaud call.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final JSONObject comment = getData();
                final boolean applauded = SafeJsonUtil.getBoolean(comment, "is_applaud");
                Net.url(applauded ? API.Show.cancelApplaudComment : API.Show.applaudComment)
                        .param("comment_id", comment.getString("id")).showProgress(false).post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (!result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(context, result.msg());
                                    return;
                                }
                                // The local data changes only on success: an applauded count of 4
                                // becomes 3 after cancelling, and notifyChange rebinds the row.
                                comment.put("is_applaud", !applauded);
                                comment.put("applaud_count", SafeJsonUtil.getInteger(comment, "applaud_count") + (applauded ? -1 : 1));
                                notifyChange();
                            }
                        });
            }
        });
    }

    /** The more button of the author's own comment: delete it after a confirm. */
    @OnClick(R.id.more)
    public void onClick(View view) {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除这条评论吗?", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the positive button goes on; any other choice leaves the comment.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                // Held before the request so the removal hits this comment even if the recycled
                // view is bound to another one before the reply.
                final JSONObject comment = getData();
                Net.url(API.Show.deleteComment).param("comment_id", getData().getString("id")).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        Ioc.get(IDialog.class).showToastShort(context, result.success() ? "删除成功" : result.msg());
                        // Without an adapter only the toast shows; with one, the comment leaves
                        // the list and the list refreshes.
                        if (result.success() && getAdapter() != null) {
                            getAdapter().getValues().remove(comment);
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /** A tap on the comment: the item listener is asked to reply to it. */
    @OnClick({R.id.item_view, net.duohuo.core.R.id.content})
    public void itemClick(View view) {
        // Nothing happens when no item listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        }
    }

    /** The reply icon and the reply count: reply to the comment, as a tap on it does. */
    @OnClick({R.id.reply_icon, R.id.click_number})
    public void replyClick() {
        // Passes the row view, so the listener sees the same data and position as for a tap on the
        // row.
        itemClick(itemV);
    }
}
