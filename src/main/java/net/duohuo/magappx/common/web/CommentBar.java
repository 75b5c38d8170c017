package net.duohuo.magappx.common.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * The bar below a web page that has comments: the comment entry, the comment and applaud counts,
 * the page of comments, and share; or, when replying to someone, their avatar and name. The page
 * fills it ({@link #setConfig}) and hears of its taps through jsCallBack: "commentBarComment",
 * "commentBarCommentList", "commentBarApplaud" and "commentBarPage"; share opens the share sheet.
 */
public class CommentBar {
    TextView comment;
    TextView page;
    ImageView pageIcon;
    ImageView applaudsIcon;
    ImageView iconShare;
    LinearLayout commentBar;
    TextView commentNumberV;
    TextView zanNumberV;
    View llBottomReplyV;
    View llBottomNormalV;
    FrescoImageView headV;
    TextView replyNameV;
    String contentHint;

    private final BaseWebActivity activity;
    private Share share;

    public CommentBar(BaseWebActivity activity, View bar) {
        this.activity = activity;
        ButterKnife.bind(this, bar);
        comment.setText(contentHint);
    }

    /**
     * Shows the bar, from the page's config: "hint", "comment_count", "applaud_count",
     * "is_applaud", "page" and "page_count", "reply_name" and "reply_head" (reply mode), and
     * "share" ({title, des, pic, url}; no share entry without it).
     */
    public void setConfig(JSONObject config) {
        commentBar.setVisibility(View.VISIBLE);
        String hint = SafeJsonUtil.getString(config, "hint");
        comment.setText(TextUtils.isEmpty(hint) ? contentHint : hint);
        commentNumberV.setText(SafeJsonUtil.getString(config, "comment_count"));
        zanNumberV.setText(SafeJsonUtil.getString(config, "applaud_count"));
        applaudsIcon.setImageResource(SafeJsonUtil.getBoolean(config, "is_applaud") ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        int pageCount = SafeJsonUtil.getInteger(config, "page_count");
        page.setText(Math.max(1, SafeJsonUtil.getInteger(config, "page")) + "/" + Math.max(1, pageCount));
        page.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        pageIcon.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        String replyName = SafeJsonUtil.getString(config, "reply_name");
        boolean reply = !TextUtils.isEmpty(replyName);
        llBottomReplyV.setVisibility(reply ? View.VISIBLE : View.GONE);
        llBottomNormalV.setVisibility(reply ? View.GONE : View.VISIBLE);
        if (reply) {
            replyNameV.setText("回复 " + replyName);
            headV.loadView(SafeJsonUtil.getString(config, "reply_head"), R.drawable.default_avatar);
        }
        JSONObject shareInfo = SafeJsonUtil.getJSONObject(config, "share");
        share = null;
        if (!shareInfo.isEmpty()) {
            share = new Share();
            share.platforms = "ALL";
            share.title = shareInfo.getString("title");
            share.description = shareInfo.getString("des");
            share.pic = shareInfo.getString("pic");
            share.url = shareInfo.getString("url");
            share.shareType = Share.shareChat;
            share.toChatUrl = share.url;
        }
        iconShare.setVisibility(share != null ? View.VISIBLE : View.GONE);
    }

    public void onComment() {
        activity.webobj.jsCallBack("commentBarComment", new JSONObject());
    }

    public void commentClick() {
        activity.webobj.jsCallBack("commentBarCommentList", new JSONObject());
    }

    public void onApplauds() {
        activity.webobj.jsCallBack("commentBarApplaud", new JSONObject());
    }

    public void selectPage() {
        activity.webobj.jsCallBack("commentBarPage", new JSONObject());
    }

    /** The share entry of the normal bar. */
    public void onShare() {
        share();
    }

    /** The share entry of the reply bar. */
    public void share() {
        if (share == null) {
            return;
        }
        SharePopWindow window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.show(activity);
    }
}
