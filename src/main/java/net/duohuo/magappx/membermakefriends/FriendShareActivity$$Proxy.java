/*
 * Copies the info and imagePath extras of the launching intent into the matching
 * FriendShareActivity fields. Each is read under its plain name if the intent has it, otherwise
 * under the StrUtil.camel2Underline form of that name. Neither field gets a default. The event
 * hooks are empty.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendShareActivity$$Proxy implements IProxy<FriendShareActivity> {

    public void inject(Context context, FriendShareActivity source) {
        if(source.getIntent().hasExtra("info")){
            source.info = (String)source.getIntent().getStringExtra("info");
        }
        else{
            source.info = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("info"));
        }
        // FriendIndexActivity sends only info, so imagePath comes from the fallback lookup.
        if(source.getIntent().hasExtra("imagePath")){
            source.imagePath = (String)source.getIntent().getStringExtra("imagePath");
        }
        else{
            source.imagePath = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("imagePath"));
        }
    }

    public void injectEvent(FriendShareActivity source) {
    }

    public void unInjectEvent(FriendShareActivity source) {
    }

}
