package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square drawn where the user tapped the camera preview to focus; it fades after a moment. Laid
 * over the whole preview.
 */
public class FocusIndicator extends View {
    private static final long SHOW_TIME = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float half;
    private float x;
    private float y;
    private boolean showing;

    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            showing = false;
            invalidate();
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        half = 35 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        paint.setColor(Color.rgb(0xff, 0xd7, 0x00));
    }

    /** Shows the square centred on (x, y), in this view's coordinates. */
    public void focus(float x, float y) {
        this.x = x;
        this.y = y;
        showing = true;
        removeCallbacks(hider);
        postDelayed(hider, SHOW_TIME);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showing) {
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }
    }
}
