/*
 * Fills a RegisterActivity's launch-intent fields and passes two of its views to IUtil.touchAlpha;
 * the other two IProxy hooks do nothing. For each field, inject looks up the extra under the
 * literal key first and, only when that key is absent, under the key passed through
 * StrUtil.camel2Underline. Only accountType and type get fallback values here; the other fields
 * can stay null when neither key is present. inject reads getIntent() and view fields that
 * RegisterActivity_ViewBinding assigns, so it acts on whatever those hold when it is called.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RegisterActivity$$Proxy implements IProxy<RegisterActivity> {

    @Override
    public void inject(Context context, RegisterActivity injectObject) {
		// nameClearV and registerV are the two fields annotated @ClickAlpha in RegisterActivity.
		IUtil.touchAlpha(injectObject.nameClearV);
		IUtil.touchAlpha(injectObject.registerV);
        // hasExtra decides which key is read, not whether the value is usable: a present extra
        // with a null value still beats the fallback key.
        if (injectObject.getIntent().hasExtra("heardUrl")) {
            injectObject.heardUrl = injectObject.getIntent().getStringExtra("heardUrl");
        } else {
            injectObject.heardUrl = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("heardUrl"));
        }
        if (injectObject.getIntent().hasExtra("accessToken")) {
            injectObject.accessToken = injectObject.getIntent().getStringExtra("accessToken");
        } else {
            injectObject.accessToken = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }
        if (injectObject.getIntent().hasExtra("accountType")) {
            injectObject.accountType = injectObject.getIntent().getStringExtra("accountType");
        } else {
            injectObject.accountType = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
        // Empty and missing both count as unset, so an intent carrying accountType="" ends with
        // "loginAccount".
        if ("".equals(injectObject.accountType) || null == injectObject.accountType) {
            injectObject.accountType = "loginAccount";
        }

        if (injectObject.getIntent().hasExtra("name")) {
            injectObject.name = injectObject.getIntent().getStringExtra("name");
        } else {
            injectObject.name = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        if (injectObject.getIntent().hasExtra("phone")) {
            injectObject.phone = injectObject.getIntent().getStringExtra("phone");
        } else {
            injectObject.phone = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("phone"));
        }
        if (injectObject.getIntent().hasExtra("openid")) {
            injectObject.openid = injectObject.getIntent().getStringExtra("openid");
        } else {
            injectObject.openid = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }
        if (injectObject.getIntent().hasExtra("security_code")) {
            injectObject.security_code = injectObject.getIntent().getStringExtra("security_code");
        } else {
            injectObject.security_code = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("security_code"));
        }
        if (injectObject.getIntent().hasExtra("code")) {
            injectObject.code = injectObject.getIntent().getStringExtra("code");
        } else {
            injectObject.code = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
        }
        if (injectObject.getIntent().hasExtra("type")) {
            injectObject.type = injectObject.getIntent().getStringExtra("type");
        } else {
            injectObject.type = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // Same rule as accountType: a type that is missing or "" becomes "register", which
        // onRegister sends as the request's type.
        if ("".equals(injectObject.type) || null == injectObject.type) {
            injectObject.type = "register";
        }
    }

    /**
     * No event wiring happens here; clicks, focus and text changes are attached by
     * RegisterActivity_ViewBinding.
     */
    @Override
    public void unInjectEvent(RegisterActivity injectObject) {
    }

    @Override
    public void injectEvent(RegisterActivity injectObject) {
    }

}
