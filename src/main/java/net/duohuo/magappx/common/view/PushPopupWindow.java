package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.magapp.R;

/**
 * Asks the user to turn on notifications. "open" takes them to the app's page in the system
 * settings, where notifications are switched on, and closes the window; a tap outside the box
 * just closes it.
 */
public class PushPopupWindow extends PopupWindow {

    @BindView(R.id.box)
    View boxV;

    private final Context context;

    public PushPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.push_popup_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.context = context;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Centred over the activity; the box grows in and fades in over 200 ms. */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator.ofFloat(boxV, "scaleX", 0.8f, 1).setDuration(200).start();
        ObjectAnimator.ofFloat(boxV, "scaleY", 0.8f, 1).setDuration(200).start();
        ObjectAnimator.ofFloat(boxV, "alpha", 0, 1).setDuration(200).start();
    }

    @OnClick(R.id.open)
    public void openAndCloseClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        dismiss();
    }
}
