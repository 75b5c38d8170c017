/*
 * Fills a FriendAboutMeActivity's text and type fields from its launching intent. Each is read
 * under its own name when the intent has that extra, otherwise under the name given by
 * StrUtil.camel2Underline. An absent or empty text becomes "", and an absent or empty type becomes
 * "2". The event hooks do nothing.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendAboutMeActivity$$Proxy implements IProxy<FriendAboutMeActivity> {

    public void inject(Context context, FriendAboutMeActivity source) {
        if(source.getIntent().hasExtra("text")){
            source.text = (String)source.getIntent().getStringExtra("text");
        }
        else{
            source.text = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("text"));
        }
        // A missing value takes the @Extra default "" (onCreate reads text.length()).
        if (source.text == null || source.text.length() == 0) {
            source.text = "";
        }
        if(source.getIntent().hasExtra("type")){
            source.type = (String)source.getIntent().getStringExtra("type");
        }
        else{
            source.type = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // An empty type falls back to "2", the value MeetEditInfoActivity passes when it opens the
        // about-me text.
        if (source.type == null || source.type.length() == 0) {
            source.type = "2";
        }
    }

    public void injectEvent(FriendAboutMeActivity source) {
    }

    public void unInjectEvent(FriendAboutMeActivity source) {
    }

}
