/*
 * Copies the group id and QR code URL from the starting Intent into the GroupQRcodeActivity's
 * group_id and qrcodeUrl fields; injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Reads the groupid and qrcode_url extras.
 */
public class GroupQRcodeActivity$$Proxy implements IProxy<GroupQRcodeActivity> {

    @Override
    public void inject(Context context, GroupQRcodeActivity target) {
        // Each key is read as written when the Intent has it; otherwise the key as rewritten by
        // StrUtil.camel2Underline is tried. If neither is present, getStringExtra returns null and
        // the field is left null.
        if (target.getIntent().hasExtra("groupid")) {
            target.group_id = target.getIntent().getStringExtra("groupid");
        } else {
            target.group_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
        }
        if (target.getIntent().hasExtra("qrcode_url")) {
            target.qrcodeUrl = target.getIntent().getStringExtra("qrcode_url");
        } else {
            target.qrcodeUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("qrcode_url"));
        }
    }

    @Override
    public void injectEvent(GroupQRcodeActivity target) {
    }

    @Override
    public void unInjectEvent(GroupQRcodeActivity target) {
    }
}
