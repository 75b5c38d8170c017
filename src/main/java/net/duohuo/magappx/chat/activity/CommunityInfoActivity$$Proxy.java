/*
 * Fills CommunityInfoActivity.assistantId from the launching Intent, trying the key as written and
 * then its camel2Underline form.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Reads the assistantId extra (or assistant_id).
 */
public class CommunityInfoActivity$$Proxy implements IProxy<CommunityInfoActivity> {

    @Override
    public void inject(Context context, CommunityInfoActivity target) {
        // hasExtra picks the key. When neither key is present, getStringExtra returns null, so
        // assistantId can end up null.
        if (target.getIntent().hasExtra("assistantId")) {
            target.assistantId = target.getIntent().getStringExtra("assistantId");
        } else {
            target.assistantId = target.getIntent().getStringExtra(StrUtil.camel2Underline("assistantId"));
        }
    }

    @Override
    public void injectEvent(CommunityInfoActivity target) {
    }

    @Override
    public void unInjectEvent(CommunityInfoActivity target) {
    }
}
