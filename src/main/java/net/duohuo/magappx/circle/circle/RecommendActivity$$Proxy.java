/*
 * Gives a RecommendActivity its AppPreference from the Ioc container, looked up by class with the
 * passed context. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;

public class RecommendActivity$$Proxy implements IProxy<RecommendActivity> {

    public void inject(Context context, RecommendActivity source) {
        // The instance is whatever Ioc.get returns for AppPreference.class; the cast only fixes
        // the static type.
        source.appPreference = (net.duohuo.magappx.common.util.AppPreference)Ioc.get(context, net.duohuo.magappx.common.util.AppPreference.class);
    }

    public void injectEvent(RecommendActivity source) {
    }

    public void unInjectEvent(RecommendActivity source) {
    }

}
