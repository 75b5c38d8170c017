package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;

/**
 * The progress of a recording made of sections: the recorded time fills the bar from the left
 * over the total time, and a thin mark shows where each finished section ends.
 */
public class SectionProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> breakPoints = new ArrayList<>();
    private long totalTime;
    private long currentTime;

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The length, in ms, that a full bar stands for. */
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        invalidate();
    }

    /** The time recorded so far, in ms, all sections together. */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        invalidate();
    }

    /** Ends a section at the current time. */
    public void addBreakPoint() {
        breakPoints.add(currentTime);
        invalidate();
    }

    /** Drops the last section: the recorded time goes back to the end of the one before. */
    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.remove(breakPoints.size() - 1);
        }
        currentTime = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        invalidate();
    }

    public void reset() {
        breakPoints.clear();
        currentTime = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.grey_light_deep));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (totalTime <= 0) {
            return;
        }
        paint.setColor(ContextCompat.getColor(getContext(), R.color.link));
        canvas.drawRect(0, 0, getWidth() * Math.min(currentTime, totalTime) / (float) totalTime, getHeight(), paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        float mark = getResources().getDisplayMetrics().density * 2;
        for (long point : breakPoints) {
            float x = getWidth() * Math.min(point, totalTime) / (float) totalTime;
            canvas.drawRect(x - mark, 0, x, getHeight(), paint);
        }
    }
}
