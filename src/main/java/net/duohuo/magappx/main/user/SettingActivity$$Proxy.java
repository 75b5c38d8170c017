/*
 * Fills SettingActivity's EventBus, DhDB and UserPreference fields from Ioc by class, then gives
 * three of its views the touch-alpha effect; it hooks no events, so both event methods are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

public class SettingActivity$$Proxy implements IProxy<SettingActivity> {

    public void inject(Context context, SettingActivity source) {
        source.bus = (net.duohuo.core.eventbus.EventBus)Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
        source.db = (net.duohuo.core.db.DhDB)Ioc.get(context, net.duohuo.core.db.DhDB.class);
        source.preference = (net.duohuo.magappx.main.login.model.UserPreference)Ioc.get(context, net.duohuo.magappx.main.login.model.UserPreference.class);
        {
            // headV, logoutV and clearCacheV are read here, so the view binding has to have run
            // first.
            IUtil.touchAlpha(source.headV);
        }

        {
            IUtil.touchAlpha(source.logoutV);
        }

        {
            IUtil.touchAlpha(source.clearCacheV);
        }
    }

    public void injectEvent(SettingActivity source) {
    }

    public void unInjectEvent(SettingActivity source) {
    }

}
