/*
 * Copies the from and type string extras of the starting intent into a CardPackageActivity. For
 * each one, the StrUtil.camel2Underline form of its key is read when the plain key is absent. The
 * two event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CardPackageActivity$$Proxy implements IProxy<CardPackageActivity> {

    public void inject(Context context, CardPackageActivity source) {
        if(source.getIntent().hasExtra("from")){
            source.from = (String)source.getIntent().getStringExtra("from");
        }
        else{
            // With neither key present, the field ends up null; no default is applied here.
            source.from = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
        if(source.getIntent().hasExtra("type")){
            source.type = (String)source.getIntent().getStringExtra("type");
        }
        else{
            source.type = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
    }

    public void injectEvent(CardPackageActivity source) {
    }

    public void unInjectEvent(CardPackageActivity source) {
    }

}
