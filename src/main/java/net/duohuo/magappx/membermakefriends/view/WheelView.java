/*
 * Picks one string from a list by scrolling. setItems builds the rows, padded with offset blank
 * rows at each end, and sizes the view to 2 × offset + 1 rows; when a touch ends, settle polls the
 * scroll position until it stops, snaps to the nearest row and hands that index to select, which
 * recolours the rows and tells the listener. setSeletion sets the same selectedIndex without a
 * callback. setOffset has to come before setItems, since the padding and height are worked out
 * only there.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;

/**
 * A vertical picker: the items scroll under a middle row, the item that stops there is the
 * selection. {@link #setOffset} rows show above and below it.
 */
public class WheelView extends ScrollView {
    /**
     * The one child of the scroll view; every row, blank or not, is a TextView in it, which
     * refreshColors relies on when it casts.
     */
    private final LinearLayout itemsV;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Row height in pixels, from IUtil.dip2px with 40; each scroll-to-index step multiplies by it.
     */
    private int itemHeight;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Runs 50 ms after a touch ends and keeps re-posting itself every 50 ms while the view is
     * still flinging, so the snap happens only once scrolling has come to rest.
     */
    private final Runnable settle = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Two samples 50 ms apart that differ mean the view is still moving; the new position
            // is kept and a fresh check is queued.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so the next touch starts with a first sample instead of comparing against this
            // old position.
            lastY = -1;
            // With blank padding on top, a scroll of 0 puts item 0 in the middle row, so the index
            // is just scroll over row height rounded; for example, with a 120 px row and y 250,
            // 250 / 120 ≈ 2.08 gives index 2, and the view snaps to 240.
            int index = Math.round(y / (float) itemHeight);
            smoothScrollTo(0, index * itemHeight);
            select(index);
        }
    };

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemsV = new LinearLayout(context);
        itemsV.setOrientation(LinearLayout.VERTICAL);
        addView(itemsV);
        // Row height is fixed at construction; all later sizes and scroll positions derive from
        // it.
        itemHeight = IUtil.dip2px(context, 40);
    }

    /** How many rows show above (and below) the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Replaces the whole list: earlier rows are removed and rebuilt, and selectedIndex is left as
     * it was.
     */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        itemsV.removeAllViews();
        // blank rows above and below let the first and last items reach the middle
        for (int i = 0; i < offset; i++) {
            itemsV.addView(itemView(""));
        }
        for (String item : items) {
            itemsV.addView(itemView(item));
        }
        for (int i = 0; i < offset; i++) {
            itemsV.addView(itemView(""));
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // For example, an offset of 1 gives 3 rows, so the view shows exactly one item above and
        // one below the middle.
        int height = itemHeight * (offset * 2 + 1);
        // A view not yet in a layout has no params, so new ones are made with full width;
        // otherwise only the height is changed.
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            setLayoutParams(params);
        }
        refreshColors();
    }

    /** Selects the item at index (no callback), scrolled to the middle row. */
    public void setSeletion(final int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        refreshColors();
        // Posted so the scroll happens after layout, when the content is tall enough to reach that
        // position.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, index * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        // Null when there are no items; otherwise the item at the last selected index.
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the end of a touch starts settling; any earlier pending settle is removed so there
        // is never more than one chain of checks.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settle);
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void select(int index) {
        // Clamps a rounded index that went past either end back onto a real item; for example,
        // index 7 with 5 items becomes 4.
        index = Math.max(0, Math.min(index, items.size() - 1));
        // The empty check comes after clamping because clamping an empty list yields 0; an
        // unchanged index calls no listener, so a snap back to the same row is silent.
        if (items.isEmpty() || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView itemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setText(text);
        return textView;
    }

    private void refreshColors() {
        // A child's list index minus offset is its item index, so blank rows get negative or
        // too-large values and always take the pale colour.
        for (int i = 0; i < itemsV.getChildCount(); i++) {
            ((TextView) itemsV.getChildAt(i)).setTextColor(i - offset == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }
}
