/*
 * Runs WeChat authorization through the UMShareAPI library and then posts the access token and
 * openid it returns to a bind endpoint. A progress indicator appears in onCreate. Completion,
 * error and cancel of the authorization, and any reply or error from the bind request, each end in
 * finish, and the overridden finish hides that indicator first.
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

//微信验证
@SchemeName("wxBind")
public class WxBindActivity extends MagBaseActivity {

    /**
     * onCreate shows the progress indicator and starts the authorization.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress("授权中");
        wxOauth();
    }

    public void wxOauth(){
        // The listener receives the authorization outcome; onStart does nothing, and every other
        // callback either starts the bind or closes the screen.
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Success requires a non-empty uid in the returned map, but the bind request sends
                // access_token and openid, not uid.
                if (data != null&&!TextUtils.isEmpty(data.get("uid"))) {
                    String accessToken = data.get("access_token");
                    String openid = data.get("openid");
                    bindWx(accessToken, openid);
                } else {
                    showToast("微信授权失败,请重新授权");
                    finish();
                }
            }
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("微信授权失败,请重新授权");
                finish();
            }
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                finish();
            }
        });
    }

    private void bindWx(String accessToken,String openId){
        Net net = Net.url("https://api.example/mag/user/v1/user/bindWx");
        net.param("access_token",accessToken);
        net.param("openid", openId);
        // The result is not checked: a success and a failure reply both just close the screen.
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
     * Hides the progress indicator from onCreate before closing, so every exit path dismisses it.
     */
    @Override
    public void finish() {
        hideProgress();
        super.finish();
    }
}
