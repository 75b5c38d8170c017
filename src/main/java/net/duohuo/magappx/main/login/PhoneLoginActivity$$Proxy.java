/*
 * Fills PhoneLoginActivity's injected members. It takes the event bus from the Ioc container and
 * applies IUtil.touchAlpha to the login button. It also reads accountType from the intent, first
 * under its camelCase key and then under its underscore form.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneLoginActivity$$Proxy implements IProxy<PhoneLoginActivity> {

    public void inject(Context context, PhoneLoginActivity source) {
        // The bus comes from the same Ioc lookup that LoginActivity's proxy uses.
        source.bus = (net.duohuo.core.eventbus.EventBus)Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
        {
            IUtil.touchAlpha(source.loginV);
        }

        // LoginActivity.toPhoneLogin puts this extra under the camelCase key.
        if(source.getIntent().hasExtra("accountType")){
            source.accountType = (String)source.getIntent().getStringExtra("accountType");
        }
        else{
            // The underscore key is the fallback. Without either key the value is null.
            source.accountType = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
    }

    public void injectEvent(PhoneLoginActivity source) {
    }

    public void unInjectEvent(PhoneLoginActivity source) {
    }

}
