/*
 * Injects a ForumItemDataView: inject sets its preference field to the UserPreference that the Ioc
 * container returns for that class. Both event hooks are empty, so nothing is registered or
 * removed.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView$$Proxy implements IProxy<ForumItemDataView> {

    public void inject(Context context, ForumItemDataView source) {
        // The lookup is by class, and the cast fixes the field to that type.
        source.preference = (UserPreference) Ioc.get(context, UserPreference.class);
    }

    public void injectEvent(ForumItemDataView source) {
    }

    public void unInjectEvent(ForumItemDataView source) {
    }

}
