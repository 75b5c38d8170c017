/*
 * A full-screen popup whose entries are rebuilt on every show call. The setters store the Share,
 * the Collect and the delete and manage callbacks. show then fills the platform row from
 * ShareConfig, adds the card entry unless hideShareCard was called, and, when not share-only, adds
 * favourite, delete and manage only for the pieces that were set. Which entries appear is settled
 * when show runs, so setters must come first. Platform taps hand the Share to ShareHelper, the
 * card entry opens JsCallNativeShareCardActivity, and favourite posts the Collect to the server.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * The share sheet: a row of platforms (plus the share card entry) and, unless made share-only, a
 * row of actions on the content: favourite (with a Collect), delete and manage (with their
 * callbacks). Tapping the dimmed area or cancel closes it.
 */
public class SharePopWindow extends PopupWindow {
    /**
     * The constructor's activity inflates entries, shares, opens the card and shows toasts; show's
     * own parameter only builds ShareConfig and anchors the popup.
     */
    private final Activity activity;
    private final boolean onlyShare;
    private final LinearLayout platsV;
    private final LinearLayout functionsV;
    private Share share;
    private Collect collect;
    private DeleteCallBack deleteCallBack;
    private ManageCallBack manageCallBack;
    /**
     * On by default; hideShareCard turns it off for every later show, and nothing turns it back
     * on.
     */
    private boolean showShareCard = true;

    public interface DeleteCallBack {
        void onDelte();
    }

    public interface ManageCallBack {
        void onManage();
    }

    public SharePopWindow(Activity activity) {
        this(activity, false);
    }

    /** onlyShare: just the platforms, no row of actions. */
    public SharePopWindow(Activity activity, boolean onlyShare) {
        // Display width and full height let the dimmed layout cover the screen. Focus plus a
        // background drawable let the back key and outside touches close the popup.
        super(LayoutInflater.from(activity).inflate(R.layout.share_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.onlyShare = onlyShare;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        platsV = (LinearLayout) getContentView().findViewById(R.id.plats);
        functionsV = (LinearLayout) getContentView().findViewById(R.id.functions);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // Both the outer dimmed layout and the cancel button dismiss.
        getContentView().findViewById(R.id.layout).setOnClickListener(close);
        getContentView().findViewById(R.id.cancel).setOnClickListener(close);
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void addDelete(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    /** Leaves out the entry that makes a share card picture of the content. */
    public void hideShareCard() {
        showShareCard = false;
    }

    public void show(Activity activity) {
        // Both rows are cleared first, so calling show again does not duplicate entries.
        platsV.removeAllViews();
        for (final ShareItem item : ShareConfig.newBuilder(activity).appendPlatItems(ShareConfig.platsExcludeLetter).build().getPlatItems()) {
            addEntry(platsV, MAG_SHARE.getResIdFromType(item), MAG_SHARE.getNameFromType(item), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Share field is read when tapped, so a setShare after show still takes
                    // effect.
                    new ShareHelper(SharePopWindow.this.activity, share).sharePlat(item);
                    dismiss();
                }
            });
        }
        if (showShareCard) {
            addEntry(platsV, R.drawable.share_icon_card, "分享卡片", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShareCard();
                    dismiss();
                }
            });
        }
        functionsV.removeAllViews();
        if (!onlyShare) {
            if (collect != null) {
                addEntry(functionsV, R.drawable.share_icon_collect, "收藏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collect();
                        dismiss();
                    }
                });
            }
            if (deleteCallBack != null) {
                addEntry(functionsV, R.drawable.share_icon_delete, "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete and manage dismiss before running their callback, so a dialog or
                        // a finish started there happens with the popup already gone.
                        dismiss();
                        deleteCallBack.onDelte();
                    }
                });
            }
            if (manageCallBack != null) {
                addEntry(functionsV, R.drawable.share_icon_manage, "管理", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        manageCallBack.onManage();
                    }
                });
            }
        }
        // The whole action box hides when there are no action entries, e.g. when share-only or
        // with no Collect or callbacks set.
        getContentView().findViewById(R.id.function_box).setVisibility(functionsV.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Fades the layout from transparent to opaque over 200 ms.
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0f, 1f).setDuration(200).start();
    }

    private void addEntry(LinearLayout row, int iconRes, String name, View.OnClickListener listener) {
        // Each entry is inflated into its row with the row as parent but not attached, so its
        // layout params fit the LinearLayout.
        View entry = LayoutInflater.from(activity).inflate(R.layout.share_popwindow_item, row, false);
        ((ImageView) entry.findViewById(R.id.icon)).setImageResource(iconRes);
        ((TextView) entry.findViewById(R.id.des)).setText(name);
        entry.setOnClickListener(listener);
        IUtil.touchAlpha(entry);
        row.addView(entry);
    }

    /**
     * Does nothing without a Share. Title, picture, link and description go as separate extras,
     * and the whole Share goes as JSON with its bitmap left out.
     */
    private void toShareCard() {
        if (share == null) {
            return;
        }
        Intent intent = new Intent(activity, JsCallNativeShareCardActivity.class);
        intent.putExtra("naviTitle", "分享卡片");
        intent.putExtra("tips", share.title);
        intent.putExtra("topicHeadBgUrl", share.pic);
        intent.putExtra("linkUrl", share.url);
        intent.putExtra("des", share.description);
        intent.putExtra("mShareStr", JSON.toJSONString(share));
        activity.startActivity(intent);
    }

    /** Saves the Collect to the user's favourites; the server's message tells why it could not. */
    private void collect() {
        // Posts the five Collect fields; on success it fires API.Event.collect so listeners
        // elsewhere can refresh their favourites.
        Net net = Net.url(API.Common.collect);
        net.param("title", collect.getTitle());
        net.param("link", collect.getLink());
        net.param("pic", collect.getPic());
        net.param("user_id", collect.getUserId());
        net.param("value", collect.getValue());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                Ioc.get(IDialog.class).showToastShort(activity, result.success() ? "收藏成功" : result.msg());
                if (result.success()) {
                    Ioc.get(EventBus.class).fireEvent(API.Event.collect);
                }
            }
        });
    }
}
