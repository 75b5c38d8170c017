/*
 * Copies the launching intent's string extras into RegisterPhoneActivity's fields: type, qqWx,
 * openid, accessToken, account, password and accountType. Each key is tried in camelCase first,
 * then in the underscore form that StrUtil.camel2Underline gives. A missing key leaves the field
 * null. Unlike the login proxies, it injects no bus and adds no touch effect.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RegisterPhoneActivity$$Proxy implements IProxy<RegisterPhoneActivity> {

    public void inject(Context context, RegisterPhoneActivity source) {
        // LoginActivity passes these through UrlSchemeProxy.registerPhone.
        if(source.getIntent().hasExtra("type")){
            source.type = (String)source.getIntent().getStringExtra("type");
        }
        else{
            source.type = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // Both a null and an empty type become "register". That makes "register" the default path
        // through validateCode.
        if(source.type == null || source.type.length() == 0){
            source.type = "register";
        }
        // Set only for QQ or WeChat sign-ins, and passed on to LoginAndBindActivity.
        if(source.getIntent().hasExtra("qqWx")){
            source.qqWx = (String)source.getIntent().getStringExtra("qqWx");
        }
        else{
            source.qqWx = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
        }
        // An empty or missing openid makes the screen use the plain registration texts.
        if(source.getIntent().hasExtra("openid")){
            source.openid = (String)source.getIntent().getStringExtra("openid");
        }
        else{
            source.openid = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }
        if(source.getIntent().hasExtra("accessToken")){
            source.accessToken = (String)source.getIntent().getStringExtra("accessToken");
        }
        else{
            source.accessToken = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }
        // account and password are used only when type is "account", for loginAndBindPhone.
        if(source.getIntent().hasExtra("account")){
            source.account = (String)source.getIntent().getStringExtra("account");
        }
        else{
            source.account = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("account"));
        }
        if(source.getIntent().hasExtra("password")){
            source.password = (String)source.getIntent().getStringExtra("password");
        }
        else{
            source.password = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("password"));
        }
        // This is forwarded to RegisterActivity and to loginAndBindPhone.
        if(source.getIntent().hasExtra("accountType")){
            source.accountType = (String)source.getIntent().getStringExtra("accountType");
        }
        else{
            source.accountType = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
    }

    public void injectEvent(RegisterPhoneActivity source) {
    }

    public void unInjectEvent(RegisterPhoneActivity source) {
    }

}
