/*
 * Fills the user_id and mark fields of a ShowAllCircleActivity from its intent. For each field it
 * tries the plain extra name first, then the key StrUtil.camel2Underline gives for it; the event
 * hooks are empty.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowAllCircleActivity$$Proxy implements IProxy<ShowAllCircleActivity> {

    public void inject(Context context, ShowAllCircleActivity source) {
        // If neither key is present, getStringExtra yields null and the field becomes null.
        if(source.getIntent().hasExtra("user_id")){
            source.user_id = (String)source.getIntent().getStringExtra("user_id");
        }
        else{
            source.user_id = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
        }
        if(source.getIntent().hasExtra("mark")){
            source.mark = (String)source.getIntent().getStringExtra("mark");
        }
        else{
            source.mark = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("mark"));
        }
    }

    public void injectEvent(ShowAllCircleActivity source) {
    }

    public void unInjectEvent(ShowAllCircleActivity source) {
    }

}
