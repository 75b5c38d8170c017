/*
 * Sets the activity's from field from the launching intent. It uses the "from" extra when that key
 * exists, and otherwise reads the key that StrUtil.camel2Underline makes of "from". The event
 * hooks do nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SelectCardActivity$$Proxy implements IProxy<SelectCardActivity> {

    public void inject(Context context, SelectCardActivity source) {
        if(source.getIntent().hasExtra("from")){
            source.from = (String)source.getIntent().getStringExtra("from");
        }
        else{
            // When neither key is in the intent, getStringExtra returns null, so from ends up
            // null.
            source.from = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
    }

    public void injectEvent(SelectCardActivity source) {
    }

    public void unInjectEvent(SelectCardActivity source) {
    }

}
