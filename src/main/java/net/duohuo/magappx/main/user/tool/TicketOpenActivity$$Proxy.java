/*
 * Sets the activity's infos string from the launching intent. It reads the "infos" extra when that
 * key is present, and otherwise the key StrUtil.camel2Underline makes of it; the event hooks do
 * nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TicketOpenActivity$$Proxy implements IProxy<TicketOpenActivity> {

    public void inject(Context context, TicketOpenActivity source) {
        if(source.getIntent().hasExtra("infos")){
            source.infos = (String)source.getIntent().getStringExtra("infos");
        }
        else{
            // If neither key was put in the intent, infos is null.
            source.infos = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("infos"));
        }
    }

    public void injectEvent(TicketOpenActivity source) {
    }

    public void unInjectEvent(TicketOpenActivity source) {
    }

}
