package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a background shape made in code. */
public class ShapeUtil {
    /** A rectangle filled with color, corners of radius px. */
    public static void shapeRect(View view, int radius, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);
        view.setBackground(shape);
    }

    /** As {@link #shapeRect(View, int, int)}, color as "#RRGGBB" or "#AARRGGBB". */
    public static void shapeRect(View view, int radius, String color) {
        shapeRect(view, radius, Color.parseColor(color));
    }

    /** A clear rectangle with a stroke of strokeWidth px in color. */
    public static void shapeRectStroke(View view, int strokeWidth, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(strokeWidth, color);
        view.setBackground(shape);
    }

    /** An oval filled with color and, when strokeWidth is above 0, a white ring that wide (px). */
    public static void shapeOval(View view, int strokeWidth, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(color));
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, Color.WHITE);
        }
        view.setBackground(shape);
    }

    /** A gradient from startColor to endColor along orientation, corners of radius px. */
    public static void shapeRectShadow(View view, String startColor, String endColor, int radius,
                                       GradientDrawable.Orientation orientation) {
        GradientDrawable shape = new GradientDrawable(orientation,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        shape.setCornerRadius(radius);
        view.setBackground(shape);
    }
}
