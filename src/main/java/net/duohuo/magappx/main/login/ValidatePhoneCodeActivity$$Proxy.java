/*
 * Fills a ValidatePhoneCodeActivity before it is used. The event bus comes from Ioc for the given
 * context. The phone, code and url strings come from intent extras of the same names. For each
 * one, the key that StrUtil.camel2Underline makes is read when the plain key is absent.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ValidatePhoneCodeActivity$$Proxy implements IProxy<ValidatePhoneCodeActivity> {

    public void inject(Context context, ValidatePhoneCodeActivity source) {
        source.bus = (net.duohuo.core.eventbus.EventBus)Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
        // If neither key is present, getStringExtra returns null and the field stays null. No
        // default is set for any of the three.
        if(source.getIntent().hasExtra("phone")){
            source.phone = (String)source.getIntent().getStringExtra("phone");
        }
        else{
            source.phone = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("phone"));
        }
        if(source.getIntent().hasExtra("code")){
            source.code = (String)source.getIntent().getStringExtra("code");
        }
        else{
            source.code = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
        }
        if(source.getIntent().hasExtra("url")){
            source.url = (String)source.getIntent().getStringExtra("url");
        }
        else{
            source.url = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
    }

    public void injectEvent(ValidatePhoneCodeActivity source) {
    }

    public void unInjectEvent(ValidatePhoneCodeActivity source) {
    }

}
