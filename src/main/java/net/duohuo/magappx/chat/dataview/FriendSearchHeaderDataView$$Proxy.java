/*
 * Injection helper for FriendSearchHeaderDataView. inject gives the target's friendSearch view the
 * touch-alpha feedback, and the two event hooks do nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Gives the search entry touch feedback.
 */
public class FriendSearchHeaderDataView$$Proxy implements IProxy<FriendSearchHeaderDataView> {

    @Override
    public void inject(Context context, FriendSearchHeaderDataView target) {
        IUtil.touchAlpha(target.friendSearch);
    }

    @Override
    public void injectEvent(FriendSearchHeaderDataView target) {
    }

    @Override
    public void unInjectEvent(FriendSearchHeaderDataView target) {
    }
}
