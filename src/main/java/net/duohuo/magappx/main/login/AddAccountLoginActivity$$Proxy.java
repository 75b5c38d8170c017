/*
 * Prepares an AddAccountLoginActivity: fetches its EventBus and UserPreference from Ioc by type
 * with the given context, and passes both nameClearV and passwordClearV to IUtil.touchAlpha.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

public class AddAccountLoginActivity$$Proxy implements IProxy<AddAccountLoginActivity> {

    public void inject(Context context, AddAccountLoginActivity source) {
        source.bus = (net.duohuo.core.eventbus.EventBus)Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
        source.preference = (net.duohuo.magappx.main.login.model.UserPreference)Ioc.get(context, net.duohuo.magappx.main.login.model.UserPreference.class);
        {
            IUtil.touchAlpha(source.nameClearV);
        }

        {
            IUtil.touchAlpha(source.passwordClearV);
        }
    }

    /**
     * No event subscriptions are made, so injectEvent and unInjectEvent leave the activity
     * unchanged.
     */
    public void injectEvent(AddAccountLoginActivity source) {
    }

    public void unInjectEvent(AddAccountLoginActivity source) {
    }

}
