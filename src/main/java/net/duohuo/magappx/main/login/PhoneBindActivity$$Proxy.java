/*
 * Fills a PhoneBindActivity's injected members: it fetches the event bus from the Ioc container,
 * applies the touch-alpha effect to four of its clickable views, and reads the key, type and value
 * intent extras. Each extra is looked up under its own name first and, when that name is absent,
 * under the name that StrUtil.camel2Underline produces.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneBindActivity$$Proxy implements IProxy<PhoneBindActivity> {

    public void inject(Context context, PhoneBindActivity source) {
        source.bus = (net.duohuo.core.eventbus.EventBus)Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
        {
            IUtil.touchAlpha(source.codeClearV);
        }

        {
            IUtil.touchAlpha(source.codeGetV);
        }

        {
            IUtil.touchAlpha(source.phoneClearV);
        }

        {
            IUtil.touchAlpha(source.loginV);
        }

        // If neither name is present, getStringExtra returns null and the field ends up null.
        if(source.getIntent().hasExtra("key")){
            source.key = (String)source.getIntent().getStringExtra("key");
        }
        else{
            source.key = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("key"));
        }
        if(source.getIntent().hasExtra("type")){
            source.type = (String)source.getIntent().getStringExtra("type");
        }
        else{
            source.type = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if(source.getIntent().hasExtra("value")){
            source.value = (String)source.getIntent().getStringExtra("value");
        }
        else{
            source.value = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("value"));
        }
    }

    public void injectEvent(PhoneBindActivity source) {
    }

    public void unInjectEvent(PhoneBindActivity source) {
    }

}
