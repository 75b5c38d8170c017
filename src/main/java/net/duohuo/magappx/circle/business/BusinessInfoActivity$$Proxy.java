/*
 * Fills BusinessInfoActivity's typeShare from its launching intent: the "typeShare" extra when
 * present, otherwise the extra under the key's StrUtil.camel2Underline form. No events are
 * injected or removed.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessInfoActivity$$Proxy implements IProxy<BusinessInfoActivity> {

    public void inject(Context context, BusinessInfoActivity source) {
        if(source.getIntent().hasExtra("typeShare")){
            source.typeShare = (String)source.getIntent().getStringExtra("typeShare");
        }
        else{
            source.typeShare = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare"));
        }
    }

    public void injectEvent(BusinessInfoActivity source) {
    }

    public void unInjectEvent(BusinessInfoActivity source) {
    }

}
