/*
 * Fills SendApplyActivity's three text fields from the launching Intent. Each key is tried as
 * written and then in its camel2Underline form.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Reads the content, title and des extras.
 */
public class SendApplyActivity$$Proxy implements IProxy<SendApplyActivity> {

    @Override
    public void inject(Context context, SendApplyActivity target) {
        // Each lookup gives null when neither key is present, so any of content, title and des may
        // be null once inject returns.
        if (target.getIntent().hasExtra("content")) {
            target.content = target.getIntent().getStringExtra("content");
        } else {
            target.content = target.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
        }
        if (target.getIntent().hasExtra("title")) {
            target.title = target.getIntent().getStringExtra("title");
        } else {
            target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if (target.getIntent().hasExtra("des")) {
            target.des = target.getIntent().getStringExtra("des");
        } else {
            target.des = target.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
        }
    }

    /**
     * No events are hooked here; both event methods do nothing.
     */
    @Override
    public void injectEvent(SendApplyActivity target) {
    }

    @Override
    public void unInjectEvent(SendApplyActivity target) {
    }
}
