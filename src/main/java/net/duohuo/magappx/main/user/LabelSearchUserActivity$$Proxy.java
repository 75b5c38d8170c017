/*
 * Reads tag_id and type from the starting intent into a LabelSearchUserActivity. Each key is tried
 * as written first, then in its StrUtil.camel2Underline form.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class LabelSearchUserActivity$$Proxy implements IProxy<LabelSearchUserActivity> {

    public void inject(Context context, LabelSearchUserActivity source) {
        if(source.getIntent().hasExtra("tag_id")){
            source.tagId = (String)source.getIntent().getStringExtra("tag_id");
        }
        else{
            source.tagId = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("tag_id"));
        }
        if(source.getIntent().hasExtra("type")){
            source.type = (String)source.getIntent().getStringExtra("type");
        }
        else{
            // Unlike the interest search proxy, type gets no default here and stays null when
            // neither key is present.
            source.type = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
    }

    public void injectEvent(LabelSearchUserActivity source) {
    }

    public void unInjectEvent(LabelSearchUserActivity source) {
    }

}
