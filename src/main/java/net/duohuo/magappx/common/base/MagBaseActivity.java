package net.duohuo.magappx.common.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

/**
 * What every screen with the app's navigation bar extends: its content view is placed under the
 * bar (back, title, one action), then bound and injected as in {@link LyeahActivity}.
 */
public class MagBaseActivity extends LyeahActivity {
    private Navigator navigator;
    private Dialog progress;
    private boolean swipeBackEnable = true;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        View frame = getLayoutInflater().inflate(R.layout.mag_base_activity, null);
        ((ViewGroup) frame.findViewById(R.id.navi_content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        navigator = new Navigator(frame);
        navigator.setTitle(getTitle());
        super.setContentView(frame);
    }

    /**
     * Makes the content a box showing fragment, with the screen's extras as its arguments; a
     * screen being restored gets its fragment back from the fragment manager instead.
     */
    protected void setContentFragment(Bundle savedInstanceState, Fragment fragment) {
        FrameLayout box = new FrameLayout(this);
        box.setId(R.id.tab_content);
        setContentView(box);
        if (savedInstanceState == null) {
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.tab_content, fragment).commitNow();
        }
    }

    public Navigator getNavigator() {
        return navigator;
    }

    /** The screen's whole view: the navigation bar and the content under it. */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (navigator != null) {
            navigator.setTitle(title);
        }
    }

    public void showToast(String message) {
        Ioc.get(IDialog.class).showToastShort(this, message);
    }

    public void showProgress(String message) {
        hideProgress();
        progress = ProgressDialog.show(this, null, message, true, true);
    }

    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    /** Whether a swipe from the left edge may close this screen. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    /** The navigation bar above the content. */
    public class Navigator {
        final View bar;
        final TextView titleV;
        final TextView backTitleV;
        final ImageView actionIconV;
        final TextView actionTextV;

        Navigator(View frame) {
            bar = frame.findViewById(R.id.navi_bar);
            titleV = (TextView) frame.findViewById(R.id.navi_title);
            backTitleV = (TextView) frame.findViewById(R.id.navi_back_text);
            actionIconV = (ImageView) frame.findViewById(R.id.navi_action_icon);
            actionTextV = (TextView) frame.findViewById(R.id.navi_action_text);
            frame.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        public void setTitle(CharSequence title) {
            titleV.setText(title);
        }

        public void setNaviBackTitle(String title) {
            backTitleV.setText(title);
        }

        public void setAction(int iconRes, View.OnClickListener listener) {
            actionIconV.setImageResource(iconRes);
            actionIconV.setVisibility(View.VISIBLE);
            actionIconV.setOnClickListener(listener);
        }

        public void setActionText(String text, View.OnClickListener listener) {
            actionTextV.setText(text);
            actionTextV.setVisibility(View.VISIBLE);
            actionTextV.setOnClickListener(listener);
        }

        /** Shows or hides the whole bar. */
        public void setVisible(boolean visible) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
