/*
 * Shows a full-screen popup that shares one web link to WeChat Moments, WeChat chat, QQ, Qzone or
 * Sina Weibo through the Umeng ShareAction. The link's url, title and thumbnail come from
 * shareConfig.getShare(). The constructor inflates the layout and binds the views through the
 * generated binding, which fills WeiXinVs, qqVs and sinaV. It then hides each platform button
 * whose config flag is off. Every platform button leads into share(platform), and the shared
 * listener shows a progress indicator on start and hides it on result, error or cancel.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SharePostPopWindow extends PopupWindow {
    /**
     * Circle and chat buttons are shown or hidden together by isHasWxConfig.
     */
    @BindViews({R.id.circle_friend, R.id.wx_friend})
    View[] WeiXinVs;
    @BindView(R.id.sina)
    View sinaV;
    @BindViews({R.id.qq, R.id.qq_qzone})
    View[] qqVs;

    /**
     * share() reads getShare() with no null check, so share buttons must only be reachable when
     * both the config and its share payload are non-null.
     */
    private ShareConfig shareConfig;

    /**
     * Used for UMImage thumbnails and cast to Activity for ShareAction, so it must be an Activity.
     */
    Context mContext;

    public SharePostPopWindow(Context context, ShareConfig shareConfig) {

        // Display width with MATCH_PARENT height makes the popup cover the screen as an overlay.
        super(LayoutInflater.from(context).inflate(R.layout.share_post_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);

        // Must run before the visibility loops below, because they read the arrays the binding
        // fills.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        this.shareConfig = shareConfig;

        // With no config or payload, the view with id box is hidden if it exists, and the
        // per-platform toggles are skipped.
        if (shareConfig == null || shareConfig.getShare() == null) {
            View box = getContentView().findViewById(R.id.box);
            if (null != box) box.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < WeiXinVs.length; i++) {
            WeiXinVs[i].setVisibility(shareConfig.isHasWxConfig() ? View.VISIBLE : View.GONE);
        }

        for (int i = 0; i < qqVs.length; i++) {
            qqVs[i].setVisibility(shareConfig.isHasQQConfig() ? View.VISIBLE : View.GONE);
        }

        sinaV.setVisibility(shareConfig.isHasSinaConfig() ? View.VISIBLE : View.GONE);

    }

    /**
     * Reads "mod" and "msg" from the JSON. A mod of "1" hides the title, divider and icon row. A
     * non-empty msg replaces the content text. It only hides or overwrites, so a later call cannot
     * restore hidden views.
     */
    public void setConfig(JSONObject jsonObject) {
        if ("1".equals(SafeJsonUtil.getString(jsonObject, "mod"))) {
            getContentView().findViewById(R.id.share_title).setVisibility(View.GONE);
            getContentView().findViewById(R.id.line).setVisibility(View.GONE);
            getContentView().findViewById(R.id.share_icon_view).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "msg"))) {
            ((TextView) getContentView().findViewById(net.duohuo.core.R.id.content)).setText(SafeJsonUtil.getString(jsonObject, "msg"));
        }
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina() {
        share(SHARE_MEDIA.SINA);
    }

    /**
     * Both the backdrop layout and the close icon dismiss the popup.
     */
    @OnClick({R.id.layout, R.id.iv_close})
    public void sharePostBgClick() {
        dismiss();
    }

    public void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(shareConfig.getShare().url);
        // Falls back to the bundled 256x256 icon when the share has no picture URL.
        web.setThumb(TextUtils.isEmpty(shareConfig.getShare().pic) ? new UMImage(mContext, R.drawable.icon_256x256) : new UMImage(mContext, shareConfig.getShare().pic));
        web.setDescription(TextUtils.isEmpty("") ? "点击查看详情" : "");
        web.setTitle(shareConfig.getShare().title);

        // The callback is umShareListener, so progress feedback follows each share's lifecycle.
        new ShareAction((Activity) mContext).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    /**
     * Every callback checks instanceof MagBaseActivity and swallows any exception, so progress UI
     * only appears for that activity type.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            try {
                if (SharePostPopWindow.this.mContext instanceof MagBaseActivity)
                    ((MagBaseActivity) SharePostPopWindow.this.mContext).showProgress("分享中");
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("xsx", "成功");
            try {
                if (SharePostPopWindow.this.mContext instanceof MagBaseActivity)
                    ((MagBaseActivity) SharePostPopWindow.this.mContext).hideProgress();
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            try {
                if (SharePostPopWindow.this.mContext instanceof MagBaseActivity)
                    ((MagBaseActivity) SharePostPopWindow.this.mContext).hideProgress();
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            try {
                if (SharePostPopWindow.this.mContext instanceof MagBaseActivity)
                    ((MagBaseActivity) SharePostPopWindow.this.mContext).hideProgress();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Anchored at the centre of the decor view with zero offsets, then the layout fades from alpha
     * 0 to 1 over 200 ms.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0f, 1f).setDuration(200).start();
    }
}
