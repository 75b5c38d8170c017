/*
 * A pop-up holding a single copy button, placed at an offset inside a given view. The offset is
 * fixed at construction, show turns it into screen coordinates from the view's current position,
 * and a tap on copy is passed to the callback if one is set.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.magapp.R;

/** A small "copy" pop-up shown at a point (x, y) inside the pressed view. */
public class CoupPopWin extends PopupWindow {
    private final int x;
    private final int y;
    private OnClickCallback onClickCallback;

    public CoupPopWin(Context context, int x, int y) {
        super(LayoutInflater.from(context).inflate(R.layout.coup_pop_win, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.x = x;
        this.y = y;
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, here fully transparent, is needed together with focusable and
        // outside-touchable for a touch outside the pop-up to dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    // With no callback set, tapping copy does nothing, and the pop-up is not
                    // dismissed here either way.
                    onClickCallback.onClic();
                }
            }
        });
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /** Shows the pop-up at (x, y) of view. */
    public void show(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x and y are offsets from the view's top-left corner on screen: a view at (100, 400) with
        // x=20 and y=-60 puts the pop-up's top-left at (120, 340).
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + x, location[1] + y);
    }

    /** Told when "copy" is tapped. */
    public interface OnClickCallback {
        void onClic();
    }
}
