/*
 * Draws a faint full ring and, on top of it, a red arc that starts at twelve o'clock and sweeps
 * progress/max of a full turn. setMax and setProgress only store their value and call invalidate,
 * so each change is painted by the next onDraw. Progress is clamped to the range 0..max at the
 * moment it is set.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring around the shutter that fills clockwise from the top as the recording goes on. */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp turned into pixels through the screen density, e.g. 4 × 2.0 = 8 px on
        // a density-2 screen.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps into 0..max, e.g. with max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke, because a stroke is centred on the oval's edge and
        // would otherwise be cut off by the view bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        canvas.drawArc(oval, 0, 360, false, paint);
        // The max > 0 check keeps the sweep from dividing by zero, and nothing red is drawn at
        // zero progress.
        if (max > 0 && progress > 0) {
            paint.setColor(Color.rgb(0xff, 0x4a, 0x4a));
            // Angle 0 is three o'clock and positive sweeps run clockwise, so -90 starts at the
            // top; progress 25 of 100 sweeps 90 degrees, a quarter ring ending at three o'clock.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
