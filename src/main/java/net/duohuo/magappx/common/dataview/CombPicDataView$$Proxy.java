/*
 * Adds extra behaviour to a bound CombPicDataView: inject applies IUtil.touchAlpha to each of the
 * six pictures marked @ClickAlpha, while injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CombPicDataView$$Proxy implements IProxy<CombPicDataView> {


    @Override
    public void injectEvent(CombPicDataView proxyDataView) {

    }

    @Override
    public void unInjectEvent(CombPicDataView proxyDataView) {

    }

    @Override
    public void inject(Context pageContext, CombPicDataView proxyDataView) {
        // Reads the bound view fields, so this has to run after view binding has set them.
        IUtil.touchAlpha(proxyDataView.thirdPicV);
        IUtil.touchAlpha(proxyDataView.rlFirstPic);
        IUtil.touchAlpha(proxyDataView.rlSecondPic);
        IUtil.touchAlpha(proxyDataView.secondPicV);
        IUtil.touchAlpha(proxyDataView.firstPicV);
        IUtil.touchAlpha(proxyDataView.forthPicV);
    }
}
