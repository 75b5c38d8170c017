/*
 * Fills ColumnShareActivity's sharedata from its launching intent and registers no events.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnShareActivity$$Proxy implements IProxy<ColumnShareActivity> {

    @Override
    public void inject(Context context, ColumnShareActivity target) {
        // The exact key "sharedata" wins. Only when it is absent is the key converted by
        // StrUtil.camel2Underline tried, and getStringExtra leaves sharedata null if that is
        // missing too.
        if (target.getIntent().hasExtra("sharedata")) {
            target.sharedata = target.getIntent().getStringExtra("sharedata");
        } else {
            target.sharedata = target.getIntent().getStringExtra(StrUtil.camel2Underline("sharedata"));
        }
    }

    @Override
    public void injectEvent(ColumnShareActivity target) {
    }

    @Override
    public void unInjectEvent(ColumnShareActivity target) {
    }
}
