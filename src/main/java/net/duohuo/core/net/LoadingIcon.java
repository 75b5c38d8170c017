package net.duohuo.core.net;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * A busy mark on a view (such as the icon in a login button): while loading, the view shows and
 * spins; when stopped, it is hidden.
 */
public class LoadingIcon {
    private final View view;
    private boolean loading;

    public LoadingIcon(View view) {
        this.view = view;
    }

    public void loading() {
        loading = true;
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(800);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        view.setVisibility(View.VISIBLE);
        view.startAnimation(spin);
    }

    public void stopLoading() {
        loading = false;
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    public boolean isLoading() {
        return loading;
    }
}
