/*
 * Fills the url, circle_id and des fields of a PraiseMemberActivity from its launching intent. For
 * each field it first tries the extra under the plain name, and otherwise the key produced by
 * StrUtil.camel2Underline for that name. The event hooks register nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PraiseMemberActivity$$Proxy implements IProxy<PraiseMemberActivity> {

    public void inject(Context context, PraiseMemberActivity source) {
        // hasExtra decides the key. If neither key is present, getStringExtra returns null, so the
        // field is set to null rather than left as it was.
        if(source.getIntent().hasExtra("url")){
            source.url = (String)source.getIntent().getStringExtra("url");
        }
        else{
            source.url = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        if(source.getIntent().hasExtra("circle_id")){
            source.circle_id = (String)source.getIntent().getStringExtra("circle_id");
        }
        else{
            source.circle_id = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
        }
        if(source.getIntent().hasExtra("des")){
            source.des = (String)source.getIntent().getStringExtra("des");
        }
        else{
            source.des = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
        }
    }

    /**
     * There are no event subscriptions to attach or detach, so injectEvent and unInjectEvent are
     * empty.
     */
    public void injectEvent(PraiseMemberActivity source) {
    }

    public void unInjectEvent(PraiseMemberActivity source) {
    }

}
