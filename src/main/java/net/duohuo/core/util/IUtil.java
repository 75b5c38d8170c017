package net.duohuo.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.duohuo.core.ioc.Ioc;

/**
 * View and screen helpers.
 */
public class IUtil {
    private static int displayWidth;
    private static int displayHeight;

    /** Reads the display size from the context; until called, the application's is used. */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    public static int getDisplayWidth() {
        if (displayWidth == 0) {
            init(Ioc.getApplicationContext());
        }
        return displayWidth;
    }

    public static int getDisplayHeight() {
        if (displayHeight == 0) {
            init(Ioc.getApplicationContext());
        }
        return displayHeight;
    }

    /** dp to pixels, rounded: 250 dp at density 3 gives 750. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Makes the view half transparent while it is pressed and opaque again when the touch ends.
     * The touch still goes on to the view, so its click works as before.
     */
    public static void touchAlpha(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
