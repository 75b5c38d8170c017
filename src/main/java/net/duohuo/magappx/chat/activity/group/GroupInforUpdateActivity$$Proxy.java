/*
 * Sets GroupInforUpdateActivity.id from the Intent, trying the exact key and then its
 * camel2Underline form. The field is null if neither key is present.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Reads the id extra.
 */
public class GroupInforUpdateActivity$$Proxy implements IProxy<GroupInforUpdateActivity> {

    @Override
    public void inject(Context context, GroupInforUpdateActivity target) {
        if (target.getIntent().hasExtra("id")) {
            target.id = target.getIntent().getStringExtra("id");
        } else {
            target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }
    }

    /**
     * Both event hooks are empty.
     */
    @Override
    public void injectEvent(GroupInforUpdateActivity target) {
    }

    @Override
    public void unInjectEvent(GroupInforUpdateActivity target) {
    }
}
