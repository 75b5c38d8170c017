package net.duohuo.magappx.common.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;

/**
 * The base of the app's screens: after the content view is set, its views are bound (ButterKnife)
 * and then its {@code $$Proxy} runs (extras, injected objects, touch feedback).
 */
public class LyeahActivity extends FragmentActivity {
    private boolean injected;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        inject();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        inject();
    }

    private void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ButterKnife.bind(this);
        ProxyTool.inject(this);
    }

    public LyeahActivity getActivity() {
        return this;
    }
}
