package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A grid row (layout item_waterfall_style) of one or two posts P of data D side by side: cover,
 * picture count, video mark, text, author and applause. Index 0 of every view array is the left
 * column, 1 the right. A tap opens the post, the author opens their home, the applause box toggles
 * the applause. Subclasses say where the posts are and how one reads, opens and is applauded. The
 * views are public so the bindings of subclasses in other packages can set them.
 */
public abstract class PostPairDataView<D, P> extends DataView<D> {
    public View bigPicListTwoV;
    public FrescoImageView[] picVs;
    public TextView[] picNumberVs;
    public FrescoImageView[] headVs;
    public TextView[] userNameVs;
    public ImageView[] applaudiconVs;
    public TextView[] applaudsCountVs;
    public TextView[] des;
    public FrescoImageView[] headTag;
    public ImageView[] iconPlays;

    protected PostPairDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
        // Two columns across the screen after 15dp of gutter, covers at 308:414.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
        for (FrescoImageView picView : picVs) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picView.getLayoutParams();
            params.width = width;
            params.height = 414 * width / 308;
            picView.setWidthAndHeight(width, params.height);
            picView.setLayoutParams(params);
            picView.setControllerListener(new GifsControllerListener(picView, context));
        }
    }

    /** The posts of data, left column first (null or empty when none). */
    protected abstract List<P> posts(D data);

    /** Fills column i with post's cover, video mark, text and author ({@link #showPics}, {@link #showAuthor}). */
    protected abstract void bindPost(int i, P post);

    protected abstract boolean isApplaud(P post);

    protected abstract int applaudCount(P post);

    protected abstract void setApplaud(P post, boolean applaud, int applaudCount);

    /** The call that adds the current user's applause of post, or cancels it when applauded. */
    protected abstract Net applaudNet(P post, boolean applauded);

    protected abstract void open(P post);

    protected abstract void openAuthor(P post);

    @Override
    public void bindView(D data) {
        List<P> items = data == null ? null : posts(data);
        if (items == null || items.isEmpty()) {
            return;
        }
        // An empty right column keeps its space.
        bigPicListTwoV.setVisibility(items.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        for (int i = 0; i < Math.min(items.size(), 2); i++) {
            bindPost(i, items.get(i));
            showApplaud(i, items.get(i));
        }
    }

    /** Shows in column i the first picture (cover) when there is one, and the count when more. */
    protected void showPics(int i, String cover, int count) {
        if (count > 0) {
            picVs[i].loadView(cover, R.color.image_def);
        } else {
            picVs[i].loadView("", R.color.image_def);
        }
        picNumberVs[i].setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        picNumberVs[i].setText(count + "图");
    }

    /** Shows in column i the author's avatar, certification mark (hidden without one) and name. */
    protected void showAuthor(int i, String head, String cert, String name) {
        headVs[i].loadView(head, R.drawable.default_avatar, true);
        headTag[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
        headTag[i].loadView(cert, R.color.image_def);
        userNameVs[i].setText(name);
    }

    private void showApplaud(int i, P post) {
        applaudiconVs[i].setImageResource(isApplaud(post) ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        applaudsCountVs[i].setText(applaudCount(post) == 0 ? "赞" : applaudCount(post) + "");
    }

    /** The post of column index, or null when the row has none there. */
    protected P post(int index) {
        List<P> items = getData() == null ? null : posts(getData());
        return items == null || index >= items.size() ? null : items.get(index);
    }

    public void itemClick() {
        toDetail(0);
    }

    public void itemTwoClick() {
        toDetail(1);
    }

    private void toDetail(int index) {
        if (post(index) != null) {
            open(post(index));
        }
    }

    public void headClick() {
        toHome(0);
    }

    public void headTwoClick() {
        toHome(1);
    }

    private void toHome(int index) {
        if (post(index) != null) {
            openAuthor(post(index));
        }
    }

    public void applaudboxClick() {
        applaud(0);
    }

    public void applaudboxTwoClick() {
        applaud(1);
    }

    /** After login, adds or cancels the current user's applause of the post at index. */
    private void applaud(final int index) {
        final P post = post(index);
        if (post == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final boolean applauded = isApplaud(post);
                Net net = applaudNet(post, applauded);
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            setApplaud(post, !applauded, applaudCount(post) + (applauded ? -1 : 1));
                            // the row may show other posts by now
                            if (post(index) == post) {
                                showApplaud(index, post);
                            }
                        }
                    }
                });
            }
        });
    }
}
