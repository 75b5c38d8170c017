/*
 * Prepares the activity when it is injected. It first passes the sendV view to IUtil.touchAlpha,
 * then sets from from the "from" extra or, when that key is absent, from its camel2Underline form.
 * The event hooks are empty.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class SendTicketActivity$$Proxy implements IProxy<SendTicketActivity> {

    public void inject(Context context, SendTicketActivity source) {
        {
            // sendV is read as it stands when inject runs, so it must already be bound for this
            // call to get the view.
            IUtil.touchAlpha(source.sendV);
        }

        if(source.getIntent().hasExtra("from")){
            source.from = (String)source.getIntent().getStringExtra("from");
        }
        else{
            source.from = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
    }

    public void injectEvent(SendTicketActivity source) {
    }

    public void unInjectEvent(SendTicketActivity source) {
    }

}
