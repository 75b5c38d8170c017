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

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A grid row ("show_waterfally") of one or two posts side by side: cover, picture count, video
 * mark, text, author and applause. Index 0 of every view array is the left column, 1 the right. A
 * tap opens the post, the author opens their home, the applause box toggles the applause.
 */
public class ShowWaterfallDataView extends DataView<ShowItem> {
    View bigPicListTwoV;
    FrescoImageView[] picVs;
    TextView[] picNumberVs;
    FrescoImageView[] headVs;
    TextView[] userNameVs;
    ImageView[] applaudiconVs;
    TextView[] applaudsCountVs;
    TextView[] des;
    FrescoImageView[] headTag;
    ImageView[] iconPlays;

    public ShowWaterfallDataView(Context context) {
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

    @Override
    public void bindView(ShowItem item) {
        List<ShowItem.WetherFallyItem> items = item == null ? null : item.getWetherFallyItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        // An empty right column keeps its space.
        bigPicListTwoV.setVisibility(items.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        for (int i = 0; i < Math.min(items.size(), 2); i++) {
            ShowItem.WetherFallyItem post = items.get(i);
            int pics = post.getPics() == null ? 0 : post.getPics().size();
            if (pics > 0) {
                picVs[i].loadView(post.getPics().get(0).getTburl(), R.color.image_def);
            }
            picNumberVs[i].setVisibility(pics > 1 ? View.VISIBLE : View.GONE);
            picNumberVs[i].setText(pics + "图");
            iconPlays[i].setVisibility(TextUtils.isEmpty(post.getVideoUrl()) ? View.GONE : View.VISIBLE);
            des[i].setText(TextFaceUtil.chatParseFaceLink(post.getContent()));
            if (post.getUser() != null) {
                headVs[i].loadView(post.getUser().getHead(), R.drawable.default_avatar, true);
                headTag[i].setVisibility(TextUtils.isEmpty(post.getUser().getCertPicUrl()) ? View.GONE : View.VISIBLE);
                headTag[i].loadView(post.getUser().getCertPicUrl(), R.color.image_def);
                userNameVs[i].setText(post.getUser().getName());
            }
            showApplaud(i, post);
        }
    }

    private void showApplaud(int i, ShowItem.WetherFallyItem post) {
        applaudiconVs[i].setImageResource(post.isIsApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        applaudsCountVs[i].setText(post.getApplaudCount() == 0 ? "赞" : post.getApplaudCount() + "");
    }

    /** The post of column index, or null when the row has none there. */
    ShowItem.WetherFallyItem post(int index) {
        List<ShowItem.WetherFallyItem> items = getData() == null ? null : getData().getWetherFallyItems();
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
            UrlSchemeProxy.showView(context).id(post(index).getId()).go();
        }
    }

    public void headClick() {
        toHome(0);
    }

    public void headTwoClick() {
        toHome(1);
    }

    private void toHome(int index) {
        if (post(index) != null && post(index).getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(post(index).getUser().getId()).go();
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
        final ShowItem.WetherFallyItem post = post(index);
        if (post == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final boolean applauded = post.isIsApplaud();
                Net net = Net.url(applauded ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", post.getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            post.setIsApplaud(!applauded);
                            post.setApplaudCount(post.getApplaudCount() + (applauded ? -1 : 1));
                            showApplaud(index, post);
                        }
                    }
                });
            }
        });
    }
}
