/*
 * Copies launch extras into a LoginAndBindActivity and applies IUtil.touchAlpha to the five view
 * fields marked @ClickAlpha there. Each extra is read under its camel-case key, or under
 * StrUtil.camel2Underline of that key when the first is absent. The view fields are read here, so
 * they must be bound before inject is called. The two event methods do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class LoginAndBindActivity$$Proxy implements IProxy<LoginAndBindActivity> {
    @Override
    public void inject(Context context, LoginAndBindActivity activityObject) {

        IUtil.touchAlpha(activityObject.nameClearV);
        IUtil.touchAlpha(activityObject.phoneClearV);
        IUtil.touchAlpha(activityObject.passwordShowOrHide);
        IUtil.touchAlpha(activityObject.loginBindV);
        IUtil.touchAlpha(activityObject.loginV);

        // hasExtra alone picks the key. An extra present under the camel-case key but holding null
        // is not retried under the other key.
        if (activityObject.getIntent().hasExtra("qqWx")) {
            activityObject.qqWx = activityObject.getIntent().getStringExtra("qqWx");
        } else {
            activityObject.qqWx = activityObject.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
        }
        // A null or empty qqWx becomes "qqWx". loginSuccess binds QQ only for "qq", so this
        // default takes the bindWx branch.
        if (activityObject.qqWx == null || activityObject.qqWx.length() == 0) {  // 属性没传过来时用默认值
            activityObject.qqWx = "qqWx";
        }


        // accessToken and openid get no default. They stay null when neither key is present and go
        // to the bind calls as they are.
        if (activityObject.getIntent().hasExtra("accessToken")) {
            activityObject.accessToken = activityObject.getIntent().getStringExtra("accessToken");
        } else {
            activityObject.accessToken = activityObject.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }




        if (activityObject.getIntent().hasExtra("openid")) {
            activityObject.openid = activityObject.getIntent().getStringExtra("openid");
        } else {
            activityObject.openid = activityObject.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }


    }


    @Override
    public void injectEvent(LoginAndBindActivity activityObject) {
    }
    @Override
    public void unInjectEvent(LoginAndBindActivity activityObject) {
    }
}
