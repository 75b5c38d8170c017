package net.duohuo.magappx.circle.forum.dataview;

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
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A grid row of one or two forum posts side by side: cover, picture count, video mark, title,
 * author and applause. Index 0 of every view array is the left column, 1 the right. A tap opens
 * the post's link, the author opens their home, the applause box toggles the applause.
 */
public class FroumDataView extends DataView<List<ForumDataItem>> {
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

    public FroumDataView(Context context) {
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
    public void bindView(List<ForumDataItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // An empty right column keeps its space.
        bigPicListTwoV.setVisibility(items.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        for (int i = 0; i < Math.min(items.size(), 2); i++) {
            ForumDataItem post = items.get(i);
            List<ForumDataItem.PicsData> pics = post.getPics();
            int count = pics == null ? 0 : pics.size();
            if (count > 0) {
                picVs[i].loadView(pics.get(0).getTburl(), R.color.image_def);
            }
            iconPlays[i].setVisibility(count > 0 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
            picNumberVs[i].setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            picNumberVs[i].setText(count + "图");
            des[i].setText(post.getTitleSpannable());
            headVs[i].loadView(post.getUserHead(), R.drawable.default_avatar, true);
            String cert = post.getUser() == null ? null : post.getUser().getCertPicUrl();
            headTag[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
            headTag[i].loadView(cert, R.color.image_def);
            userNameVs[i].setText(post.getUserName());
            showApplaud(i, post);
        }
    }

    private void showApplaud(int i, ForumDataItem post) {
        applaudiconVs[i].setImageResource(post.isApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        applaudsCountVs[i].setText(post.getApplaudCount() == 0 ? "赞" : post.getApplaudCount() + "");
    }

    /** The post of column index, or null when the row has none there. */
    private ForumDataItem post(int index) {
        return getData() == null || index >= getData().size() ? null : getData().get(index);
    }

    public void itemClick() {
        toDetail(0);
    }

    public void itemTwoClick() {
        toDetail(1);
    }

    private void toDetail(int index) {
        if (post(index) != null) {
            UrlScheme.toUrl(context, post(index).getLink());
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
            UrlSchemeProxy.userHome(context).userId(post(index).getUserId()).go();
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
        final ForumDataItem post = post(index);
        if (post == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final boolean applauded = post.isApplaud();
                Net net = Net.url(applauded ? API.Forum.contentCancelApplaud : API.Forum.contentAddApplaud);
                net.param("content_id", post.getTid());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            post.setApplaud(!applauded);
                            post.setApplaudCount(post.getApplaudCount() + (applauded ? -1 : 1));
                            showApplaud(index, post);
                        }
                    }
                });
            }
        });
    }
}
