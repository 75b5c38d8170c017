package net.duohuo.magappx.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The controls laid over a video (play, full screen, progress: its children in the layout). The
 * player shows or hides it on a tap on the video; once shown it hides itself after a while.
 */
public class MediaController extends FrameLayout {
    private static final long SHOW_TIME = 3000;

    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        removeCallbacks(hider);
        if (visibility == VISIBLE) {
            postDelayed(hider, SHOW_TIME);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
