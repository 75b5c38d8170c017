/*
 * When inject runs, sets the preference field of UserInfoHeadView to the UserPreference and its
 * siteConfig field to the SiteConfig, both taken from Ioc for the given context. The event hooks
 * are empty, so nothing is registered or removed.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;

public class UserInfoHeadView$$Proxy implements IProxy<UserInfoHeadView> {

    public void inject(Context context, UserInfoHeadView source) {
        source.preference = (net.duohuo.magappx.main.login.model.UserPreference)Ioc.get(context, net.duohuo.magappx.main.login.model.UserPreference.class);
        source.siteConfig = (net.duohuo.magappx.SiteConfig)Ioc.get(context, net.duohuo.magappx.SiteConfig.class);
    }

    public void injectEvent(UserInfoHeadView source) {
    }

    public void unInjectEvent(UserInfoHeadView source) {
    }

}
