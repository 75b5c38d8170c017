/*
 * Links a QQ account to the current user. On start, it shows a progress dialog and runs QQ
 * authorization through the UMeng share SDK. It then posts the returned access token and openid to
 * the bindQQ endpoint. Missing data, an SDK error, a cancel, a network error and any server
 * response each end in finish, which hides the progress dialog before closing.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("qqBind")
public class QQBindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress("授权中");
        qqOauth();
    }

    public void qqOauth() {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A missing uid counts as a failed authorization even though the SDK reported
                // completion.
                if (data == null || TextUtils.isEmpty(data.get("uid"))) {
                    showToast("QQ授权失败,请重新授权");
                    finish();
                    return;
                }

                // The token and openid are not checked and are posted exactly as the SDK returned
                // them.
                String token = data.get("access_token");
                String openid = data.get("openid");

                bindQQ(token, openid);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("QQ授权失败,请重新授权");
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                finish();
            }
        };
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
    }

    private void bindQQ(String token, String openid) {
        StringBuilder url = new StringBuilder("https://");
        url.append("site.example");
        url.append("/mag/user/v1/user/bindQQ");

        Net net = Net.url(url.toString());
        net.param("access_token", token);
        net.param("openid", openid);
        // The server result is not inspected, and the screen closes after any response.
        net.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                finish();
            }

            @Override
            public void onResult(Result result) {
                finish();
            }
        });

    }

    /**
     * Every exit path, including each callback above, goes through this override, so the progress
     * dialog shown in onCreate is always dismissed.
     */
    @Override
    public void finish() {
        hideProgress();
        super.finish();
    }
}
