/*
 * Shows the account's security details and binds QQ or WeChat to it. Each onResume calls
 * loadAccount, which fetches userDetailInfo without a progress dialog and fills the name, phone
 * and binding rows. It also caches the two binding flags in qqBound and wxBound. The bind clicks
 * read those flags: a platform already bound only gets a toast. Otherwise oauthBind runs
 * UMShareAPI's OAuth and passes the openid and access token to UserApi, reloading the account on
 * success. The password row opens ChangePasswordActivity, and the phone row goes to the
 * phoneToBind route.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.ChangePasswordActivity;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The account and its security: the account name, the bound phone (which can be changed), the
 * password, and whether QQ and WeChat are bound (an unbound one is bound here by signing in with
 * it). The account is read again whenever the screen shows.
 */
@SchemeName("accountSecurity")
public class AccountSecurityActivity extends MagBaseActivity {
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.phone) TextView phoneV;
    @BindView(R.id.change_password_layout) View changePwdLayoutV;
    @BindView(R.id.qqstatue) TextView qqStatueV;
    @BindView(R.id.wxstatue) TextView wxstatueV;

    /**
     * Cached from the last successful loadAccount. Both are false until a reply arrives, so a tap
     * before then starts OAuth even for a bound platform.
     */
    private boolean qqBound;
    private boolean wxBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_activity);
        setTitle("账号与安全");
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means changes made on the screens opened from here show when
        // the user comes back.
        super.onResume();
        loadAccount();
    }

    private void loadAccount() {
        Net.url(API.User.userDetailInfo).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed fetch leaves the rows and the cached flags as they were.
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                nameV.setText(SafeJsonUtil.getString(data, "name"));
                String phone = SafeJsonUtil.getString(data, "phone");
                // An empty phone shows as 未绑定 instead of a blank row.
                phoneV.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
                qqBound = SafeJsonUtil.getBoolean(data, "is_bind_qq");
                wxBound = SafeJsonUtil.getBoolean(data, "is_bind_wx");
                qqStatueV.setText(qqBound ? "已绑定" : "未绑定");
                wxstatueV.setText(wxBound ? "已绑定" : "未绑定");
            }
        });
    }

    @OnClick(R.id.change_password_layout)
    public void changPwdLayoutClick(View v) {
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }

    @OnClick(R.id.change_phone_layout)
    public void changePhoneClick() {
        UrlSchemeProxy.phoneToBind(getActivity()).go();
    }

    @OnClick(R.id.bindqqLayout)
    public void bindQQ() {
        if (qqBound) {
            showToast("已绑定QQ");
            return;
        }
        oauthBind(SHARE_MEDIA.QQ, "QQ授权失败,请重新授权");
    }

    @OnClick(R.id.bindwxlayout)
    public void bindWx() {
        if (wxBound) {
            showToast("已绑定微信");
            return;
        }
        oauthBind(SHARE_MEDIA.WEIXIN, "微信授权失败,请重新授权");
    }

    /** Signs in with the platform, binds its openid to this account, and shows the new state. */
    private void oauthBind(final SHARE_MEDIA platform, final String failMsg) {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
            }

            @Override
            public void onComplete(SHARE_MEDIA p, int action, Map<String, String> data) {
                // The uid is only checked for presence. The openid and access_token are what is
                // sent, and Map.get gives null for either one the map lacks.
                if (data == null || TextUtils.isEmpty(data.get("uid"))) {
                    showToast(failMsg);
                    return;
                }
                Task<Result> task = new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            showToast("绑定成功");
                            // Reloading refreshes the cached flag, so a second tap on the same
                            // platform now only toasts.
                            loadAccount();
                        } else {
                            showToast(result.msg());
                        }
                    }
                };
                UserApi api = new UserApi(getActivity());
                // Any platform other than QQ is bound as WeChat; bindQQ and bindWx pass only QQ
                // and WEIXIN here.
                if (platform == SHARE_MEDIA.QQ) {
                    api.bindQQ(data.get("openid"), data.get("access_token"), task);
                } else {
                    api.bindWx(data.get("openid"), data.get("access_token"), task);
                }
            }

            @Override
            public void onError(SHARE_MEDIA p, int action, Throwable t) {
                // An OAuth error shows the same message as a missing uid, while a cancel shows
                // nothing.
                showToast(failMsg);
            }

            @Override
            public void onCancel(SHARE_MEDIA p, int action) {
            }
        });
    }
}
