package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Gives the join button, marked with ClickAlpha, its touch alpha feedback. The event hooks do
 * nothing.
 */
public class CircleJoinBottomView$$Proxy implements IProxy<CircleJoinBottomView> {

    @Override
    public void inject(Context context, CircleJoinBottomView source) {
        IUtil.touchAlpha(source.joinV);
    }

    @Override
    public void injectEvent(CircleJoinBottomView source) {
    }

    @Override
    public void unInjectEvent(CircleJoinBottomView source) {
    }
}
