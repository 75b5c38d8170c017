/*
 * Reads tag_group_id and type from the starting intent into an InterestSearchUserActivity. Each
 * key is tried as written first, then in its StrUtil.camel2Underline form.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class InterestSearchUserActivity$$Proxy implements IProxy<InterestSearchUserActivity> {

    public void inject(Context context, InterestSearchUserActivity source) {
        if(source.getIntent().hasExtra("tag_group_id")){
            source.tagGroupId = (String)source.getIntent().getStringExtra("tag_group_id");
        }
        else{
            source.tagGroupId = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("tag_group_id"));
        }
        if(source.getIntent().hasExtra("type")){
            source.type = (String)source.getIntent().getStringExtra("type");
        }
        else{
            source.type = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // A missing or empty type becomes "0", so the activity never sees a null type. tagGroupId
        // gets no default and may stay null.
        if(source.type == null || source.type.length() == 0){
            source.type = "0";
        }
    }

    public void injectEvent(InterestSearchUserActivity source) {
    }

    public void unInjectEvent(InterestSearchUserActivity source) {
    }

}
