/*
 * Fills three String fields of FollowsActivity from its Intent with the same keys and lookup rule
 * as the fans page's proxy: the exact key first, then its camel2Underline form.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Reads the fans_count, action_name and user_id extras.
 */
public class FollowsActivity$$Proxy implements IProxy<FollowsActivity> {

    @Override
    public void inject(Context context, FollowsActivity target) {
        // If a key holds a value that is not a String, hasExtra is true but getStringExtra returns
        // null. The fallback key is then never tried.
        if (target.getIntent().hasExtra("fans_count")) {
            target.fansCount = target.getIntent().getStringExtra("fans_count");
        } else {
            target.fansCount = target.getIntent().getStringExtra(StrUtil.camel2Underline("fans_count"));
        }
        if (target.getIntent().hasExtra("action_name")) {
            target.action_name = target.getIntent().getStringExtra("action_name");
        } else {
            target.action_name = target.getIntent().getStringExtra(StrUtil.camel2Underline("action_name"));
        }
        if (target.getIntent().hasExtra("user_id")) {
            target.user_id = target.getIntent().getStringExtra("user_id");
        } else {
            target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
        }
    }

    /**
     * Both event methods are empty: nothing is registered, so nothing needs removing.
     */
    @Override
    public void injectEvent(FollowsActivity target) {
    }

    @Override
    public void unInjectEvent(FollowsActivity target) {
    }
}
