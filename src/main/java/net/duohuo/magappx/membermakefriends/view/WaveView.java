package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple behind the searching avatar: circles that grow from the centre and fade out, a new
 * one every {@link #SPACE} ms, while {@link #start()} is in force.
 */
public class WaveView extends View {
    static final long DURATION = 3000;
    static final long SPACE = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    private boolean running;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        int alpha = paint.getAlpha();
        // each wave started SPACE ms after the one before lives DURATION ms
        for (long born = elapsed % SPACE; born < DURATION && born <= elapsed; born += SPACE) {
            float fraction = born / (float) DURATION;
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        paint.setAlpha(alpha);
        postInvalidateOnAnimation();
    }
}
