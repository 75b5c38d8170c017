/*
 * Binds a FriendDynamicBean to a list item and turns taps on it into navigation or an applaud
 * request. bindView fills every text and visibility from the bean and hands the icon and count to
 * showApplaud, so the applaud result can repaint just that part. onApplaud runs only after login
 * and posts to the add or cancel endpoint, chosen by the bean's current state. On success it edits
 * that same bean in place. Every other tap goes through UrlScheme or UrlSchemeProxy and does
 * nothing when the data or link is missing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * One item of a user's dynamic: the author, what they did and when, the text, the circle or topic
 * it is in (the digest box), and its comment and applaud counts. A tap opens the content; the
 * digest box opens the circle or topic; the applaud box applauds or takes it back.
 */
public class FriendDynamicDataView extends DataView<FriendDynamicBean> {
    @BindView(R.id.applaudicon) ImageView applaudiconV;
    @BindView(R.id.applaudbox) View applaudboxV;
    @BindView(R.id.theme) TextView themeV;
    @BindView(R.id.user_name) TextView nameV;
    @BindView(R.id.time) TextView timeV;
    @BindView(R.id.title) TextView titleV;
    @BindView(R.id.comment_count) TextView commentCountV;
    @BindView(R.id.applauds_count) TextView applaudsCountV;
    @BindView(R.id.typeinfor) TextView typeinforV;
    @BindView(R.id.friend_dynamic_box) View friendDynamicBoxV;
    @BindView(R.id.head) FrescoImageView headV;
    @BindView(R.id.head_tag) FrescoImageView headTag;
    @BindView(R.id.digest) View digestV;

    public FriendDynamicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.friend_dynamic_item, null));
    }

    @Override
    public void bindView(FriendDynamicBean data) {
        // With no user, the avatar, name and badge are not reset here and keep whatever they last
        // showed.
        if (data.getUser() != null) {
            headV.loadView(data.getUser().getHead(), R.drawable.default_avatar, true);
            nameV.setText(data.getUser().getName());
            String certPicUrl = data.getUser().getCertPicUrl();
            // The badge is hidden when the cert picture URL is null or empty, and it is loaded
            // only when one exists.
            headTag.setVisibility(TextUtils.isEmpty(certPicUrl) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(certPicUrl)) {
                headTag.loadView(certPicUrl, R.color.image_def);
            }
        }
        timeV.setText(data.getTime());
        typeinforV.setText(data.getTypeInfo());
        titleV.setText(TextFaceUtil.chatParseFaceLink(data.getTitle()));
        digestV.setVisibility(TextUtils.isEmpty(data.getTheme()) ? View.GONE : View.VISIBLE);
        themeV.setText(data.getTheme());
        // A count of 0 shows the word "评论" instead of a number; for example, 3 shows "3".
        commentCountV.setText(data.getCommentCount() == 0 ? "评论" : data.getCommentCount() + "");
        showApplaud(data);
    }

    private void showApplaud(FriendDynamicBean data) {
        // A true isIsApplaud picks btn_praise_w_f and false picks btn_praise_w_n. A count of 0
        // shows "赞" instead of a number.
        applaudiconV.setImageResource(data.isIsApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        applaudsCountV.setText(data.getApplaudCount() == 0 ? "赞" : data.getApplaudCount() + "");
    }

    @OnClick(R.id.applaudbox)
    public void onApplaud() {
        if (getData() == null) {
            return;
        }
        // The bean is captured now, so the request and its result act on this item even if the
        // view is bound to other data before they finish.
        final FriendDynamicBean bean = getData();
        // The cast requires the view to have been built with an Activity context; any other
        // context throws ClassCastException on tap.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The state is read after login, not at tap time. It decides both the endpoint and
                // the sign of the count change.
                final boolean applauded = bean.isIsApplaud();
                Net net = Net.url(applauded ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", bean.getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            bean.setIsApplaud(!applauded);
                            // Example: applauded false with count 4 becomes true with count 5
                            // after success, and a cancel takes 5 back to 4. A failed result
                            // leaves the bean and the view as they were.
                            bean.setApplaudCount(bean.getApplaudCount() + (applauded ? -1 : 1));
                            // The view is repainted only if it still shows this bean. Otherwise
                            // the bean is updated silently and shows the new state when it is
                            // bound again.
                            if (bean == getData()) {
                                showApplaud(bean);
                            }
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick() {
        if (getData() != null && !TextUtils.isEmpty(getData().getLink())) {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

    @OnClick(R.id.digest)
    public void onDigest() {
        if (getData() != null && !TextUtils.isEmpty(getData().getThemeLink())) {
            UrlScheme.toUrl(context, getData().getThemeLink());
        }
    }

    @OnClick(R.id.head_box)
    public void headBoxClick() {
        // A head tap opens the author's home page by user id. It is ignored when there is no data
        // or no user.
        if (getData() != null && getData().getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
        }
    }
}
