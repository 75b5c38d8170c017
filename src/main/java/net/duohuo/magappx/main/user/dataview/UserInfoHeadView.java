/*
 * Fills the user screen's profile header from a UserInfo. When the user is logged in it shows the
 * avatar, certification badge, name row, signature and the coin, level, fans and follow figures.
 * Otherwise it shows a placeholder and hides the stats box. bindView checks login once, always
 * updates the name row, then either hands off to showLogin or fills the rest. Every tappable area
 * goes through checkLogin, which sends a logged-out user to the login screen instead.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadView extends DataView<UserInfo> {
    @BindView(R.id.head) FrescoImageView headV;

    @BindView(R.id.tagv) FrescoImageView tagV;

    /**
     * Not bound by id: the one-argument constructor builds it over the name_box container, and
     * bindView writes to it on each call.
     */
    UserNameDataView nameDataView;

    @BindView(R.id.sex) SimpleDraweeView sexV;
    @BindView(R.id.signature) TextView signatureV;
    @BindColor(R.color.white) int white;

    @Inject
    UserPreference preference;

    @BindView(R.id.box1) View box1V;

    @Inject
    SiteConfig siteConfig;

    @BindView(R.id.coin_name) TextView coinNameV;
    @BindView(R.id.coin_number) TextView coinNumberV;
    @BindView(R.id.level_name) TextView levelNameV;
    @BindView(R.id.fans_count) TextView fansCountV;
    @BindView(R.id.attention_count) TextView attentionCountV;

    public UserInfoHeadView(Context context) {
        super(context);
        // Inflated with no parent and then passed to setView as this DataView's view, so the name
        // row is looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_head_view, null);
        setView(view);
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    public UserInfoHeadView(Context context, View parent) {
        super(context, parent);
    }

    @Override
    public void bindView(UserInfo data) {
        // A null UserInfo leaves the header exactly as it was.
        if (data == null) {
            return;
        }
        boolean login = UserApi.checkLogin();

        // The name row is set before the login branch so a logged-out user still sees the prompt
        // text, with VIP flag "0" and no group icon, level or medal.
        net.duohuo.magappx.common.dataview.model.User model = new net.duohuo.magappx.common.dataview.model.User();
        model.setName(login ? data.getName() : "点击登录");
        model.setIsVip(login ? data.getIsVip() : "0");
        model.setMemberGroupIco(login ? data.getMemberGroupIco() : null);
        model.setLevel(login ? data.getGroupIconSrc() : null);
        model.setMedalPicUrl(login ? data.getMedalPicUrl() : null);
        nameDataView.setData(model);


        if (!login) {
            showLogin();
            return;
        }

        headV.setCircle(white);
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);

        String certPicUrl = data.getCertPicUrl();
        // A null or empty badge URL hides the tag view instead of leaving a blank image slot.
        if (TextUtils.isEmpty(certPicUrl)){
            tagV.setVisibility(View.GONE);
        }else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }


        // Only a non-empty avatar is stored, so a missing head never wipes the saved one; commit
        // persists it.
        if (!TextUtils.isEmpty(data.getHead())) {
            preference.setHead(data.getHead());
            preference.commit();
        }

        box1V.setVisibility(View.VISIBLE);
        coinNameV.setText(data.getCoinName());
        coinNumberV.setText(data.getScore());
        levelNameV.setText(data.getGroupName());
        // Appending "" hands setText a String, so a numeric count is shown as text rather than
        // read as a resource id.
        fansCountV.setText(data.getFansCount() + "");
        attentionCountV.setText(data.getFollowCount() + "");

        String sign = data.getSign();
        if (TextUtils.isEmpty(sign)) {
            sign = "暂无签名";
        }

        signatureV.setText(sign);
    }

    /**
     * Resets every part that shows user data: prompt signature, default avatar from an empty URL,
     * stats box and badge hidden.
     */
    public void showLogin() {
        signatureV.setText("登录后查看更多");
        headV.loadView("", R.drawable.head_default);
        box1V.setVisibility(View.GONE);
        tagV.setVisibility(View.GONE);
    }

    @OnClick(R.id.coin_layout)
    public void scoreLayoutClick(View v) {
        if (checkLogin()) {
            UrlScheme.toUrl(context, "http://site.example/mag/user/v1/user/scoreview?user_id="+preference.getUserId());
        }
    }

    @OnClick(R.id.level_layout)
    public void levelLayoutClick() {
        if (checkLogin()) {
            UrlScheme.toUrl(context, "http://site.example/mag/user/v1/user/level");
        }
    }

    @OnClick(R.id.fans_layout)
    public void signLayoutClick() {
        if (checkLogin()) {
            // getData() gives the UserInfo last bound, so the count passed on matches the one on
            // screen.
            UrlSchemeProxy.fanslist(context).fans_count(getData().getFansCount())
                    .user_id(Ioc.get(UserPreference.class).getUserId()).action_name("fans").go();
        }
    }

    @OnClick(R.id.attention_layout)
    public void attentionLayout() {
        if (checkLogin()) {
            UrlSchemeProxy.followlist(context).fans_count(getData().getFollowCount())
                    .user_id(Ioc.get(UserPreference.class).getUserId()).action_name("follow").go();
        }
    }

    @OnClick(R.id.userlayout)
    public void avatarLayoutClick(View v){
        if(!checkLogin()){
            return;
        }
        // Started for a result under IntentUtils.code_start_userinfo, so the host screen can react
        // when editing ends.
        UrlSchemeProxy.useredit(context).goForResult(IntentUtils.code_start_userinfo);
    }


    /**
     * Returns true when logged in; otherwise it opens the login screen and returns false, so
     * callers skip their own navigation.
     */
    public boolean checkLogin(){
        if (UserApi.checkLogin()) {
            return true;
        }
        UrlSchemeProxy.login(context).go();
        return false;
    }
}
