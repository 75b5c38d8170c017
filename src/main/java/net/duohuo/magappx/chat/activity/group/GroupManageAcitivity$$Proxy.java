/*
 * Fills GroupManageAcitivity's three String fields from the launching Intent. Each key is tried as
 * written and then in its camel2Underline form, leaving null when both are absent.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Reads the need_audit, groupId and longGroupId extras.
 */
public class GroupManageAcitivity$$Proxy implements IProxy<GroupManageAcitivity> {

    @Override
    public void inject(Context context, GroupManageAcitivity target) {
        // need_audit is read with getStringExtra, so a boolean or numeric extra under that key
        // reads as null, not as its value.
        if (target.getIntent().hasExtra("need_audit")) {
            target.need_audit = target.getIntent().getStringExtra("need_audit");
        } else {
            target.need_audit = target.getIntent().getStringExtra(StrUtil.camel2Underline("need_audit"));
        }
        if (target.getIntent().hasExtra("groupId")) {
            target.groupId = target.getIntent().getStringExtra("groupId");
        } else {
            target.groupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
        }
        // groupId and longGroupId are separate extras, each looked up on its own. One can be
        // present while the other is null.
        if (target.getIntent().hasExtra("longGroupId")) {
            target.longGroupId = target.getIntent().getStringExtra("longGroupId");
        } else {
            target.longGroupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("longGroupId"));
        }
    }

    @Override
    public void injectEvent(GroupManageAcitivity target) {
    }

    @Override
    public void unInjectEvent(GroupManageAcitivity target) {
    }
}
