package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Injects a FroumDataViewStyleFriend: inject sets its preference field to the UserPreference that
 * the Ioc container returns for that class. Both event hooks are empty, so nothing is registered
 * or removed.
 */
public class FroumDataViewStyleFriend$$Proxy implements IProxy<FroumDataViewStyleFriend> {

    public void inject(Context context, FroumDataViewStyleFriend source) {
        // The lookup is by class, and the cast fixes the field to that type.
        source.preference = (UserPreference) Ioc.get(context, UserPreference.class);
    }

    public void injectEvent(FroumDataViewStyleFriend source) {
    }

    public void unInjectEvent(FroumDataViewStyleFriend source) {
    }

}
