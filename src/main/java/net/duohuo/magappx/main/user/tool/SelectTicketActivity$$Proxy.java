/*
 * Sets the activity's from field from the launching intent's "from" extra. When that key is
 * absent, it reads the key StrUtil.camel2Underline makes of "from"; the event hooks do nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SelectTicketActivity$$Proxy implements IProxy<SelectTicketActivity> {

    public void inject(Context context, SelectTicketActivity source) {
        if(source.getIntent().hasExtra("from")){
            source.from = (String)source.getIntent().getStringExtra("from");
        }
        else{
            // With neither key present, getStringExtra returns null and from is left null.
            source.from = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
    }

    public void injectEvent(SelectTicketActivity source) {
    }

    public void unInjectEvent(SelectTicketActivity source) {
    }

}
