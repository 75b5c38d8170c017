/*
 * Sets the bus field of UserReplyActivity to the EventBus that Ioc returns for the given context
 * when inject runs. The two event hooks are empty, so they register and remove nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;

public class UserReplyActivity$$Proxy implements IProxy<UserReplyActivity> {

    public void inject(Context context, UserReplyActivity source) {
        source.bus = (net.duohuo.core.eventbus.EventBus)Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
    }

    public void injectEvent(UserReplyActivity source) {
    }

    public void unInjectEvent(UserReplyActivity source) {
    }

}
