/*
 * Fills a VideoPicActivity's url, urlPic and isDelete fields from its launching intent. For each
 * field the camel-case extra name is tried first; only when that key is absent is the name from
 * StrUtil.camel2Underline read instead. urlPic then falls back to an empty string, and the two
 * event hooks do nothing.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPicActivity$$Proxy implements IProxy<VideoPicActivity> {

    @Override
    public void inject(Context context, VideoPicActivity target) {
        // hasExtra picks the key, so a camel-case extra that is present but holds null still wins
        // over the other spelling.
        if (target.getIntent().hasExtra("url")) {
            target.url = target.getIntent().getStringExtra("url");
        } else {
            target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        if (target.getIntent().hasExtra("urlPic")) {
            target.urlPic = target.getIntent().getStringExtra("urlPic");
        } else {
            target.urlPic = target.getIntent().getStringExtra(StrUtil.camel2Underline("urlPic"));
        }
        // urlPic is declared with def = "": null or empty becomes "".
        if (!((target.urlPic != null) && target.urlPic.length() > 0)) {
            target.urlPic = "";
        }
        if (target.getIntent().hasExtra("isDelete")) {
            target.isDelete = target.getIntent().getStringExtra("isDelete");
        } else {
            target.isDelete = target.getIntent().getStringExtra(StrUtil.camel2Underline("isDelete"));
        }
    }

    @Override
    public void injectEvent(VideoPicActivity target) {
    }

    @Override
    public void unInjectEvent(VideoPicActivity target) {
    }
}
