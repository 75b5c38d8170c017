/*
 * Copies the launching intent's toUrl extra into IndexTabActivity, the value its @Extra field is
 * filled from; the event hooks do nothing.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class IndexTabActivity$$Proxy implements IProxy<IndexTabActivity> {

    public void inject(Context context, IndexTabActivity source) {
        if(source.getIntent().hasExtra("toUrl")){
            source.toUrl = (String)source.getIntent().getStringExtra("toUrl");
        }
        else{
            // Falls back to the key StrUtil.camel2Underline derives from "toUrl" when the exact
            // key is absent; toUrl stays null if neither exists.
            source.toUrl = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("toUrl"));
        }
    }

    public void injectEvent(IndexTabActivity source) {
    }

    public void unInjectEvent(IndexTabActivity source) {
    }

}
