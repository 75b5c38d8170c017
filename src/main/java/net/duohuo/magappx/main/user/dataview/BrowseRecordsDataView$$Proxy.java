/*
 * Sets the db field of BrowseRecordsDataView to the DhDB that Ioc returns for the given context
 * when inject runs. The event hooks are empty, so injection is this proxy's only effect.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;

public class BrowseRecordsDataView$$Proxy implements IProxy<BrowseRecordsDataView> {

    public void inject(Context context, BrowseRecordsDataView source) {
        source.db = (net.duohuo.core.db.DhDB)Ioc.get(context, net.duohuo.core.db.DhDB.class);
    }

    public void injectEvent(BrowseRecordsDataView source) {
    }

    public void unInjectEvent(BrowseRecordsDataView source) {
    }

}
