package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * The short-video chooser that slides up under the camera or preview: a row of beauty levels
 * ({@link #TYPE_BEAUTY}, names "0" to "5") or of built-in filters ({@link #TYPE_FILTER}, names
 * from short_filter_names, "normal" being none). The chosen row is marked; a tap on another row
 * marks it and gives the listener its name.
 */
public class ShortPopWindow extends PopupWindow {
    public static final int TYPE_BEAUTY = 1;
    public static final int TYPE_FILTER = 2;

    private final LinearLayout itemsV;
    private AddOnClickListener addOnClickListener;
    private int selected;

    /** @param selected the position of the row marked as chosen */
    public ShortPopWindow(Activity activity, int type, int selected) {
        super(LayoutInflater.from(activity).inflate(R.layout.short_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.selected = selected;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        itemsV = (LinearLayout) getContentView().findViewById(R.id.items);
        String[] names = activity.getResources().getStringArray(type == TYPE_BEAUTY ? R.array.short_beauty_names : R.array.short_filter_names);
        String[] labels = activity.getResources().getStringArray(type == TYPE_BEAUTY ? R.array.short_beauty_labels : R.array.short_filter_labels);
        for (int i = 0; i < names.length; i++) {
            addItem(activity, i, names[i], labels[i]);
        }
        mark();
    }

    private void addItem(Activity activity, final int position, final String name, String label) {
        TextView item = new TextView(activity);
        item.setText(label);
        item.setTextSize(14);
        item.setGravity(Gravity.CENTER);
        int padding = IUtil.dip2px(activity, 14);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                mark();
                if (addOnClickListener != null) {
                    addOnClickListener.addOnClickListener(name);
                }
            }
        });
        itemsV.addView(item);
    }

    private void mark() {
        for (int i = 0; i < itemsV.getChildCount(); i++) {
            ((TextView) itemsV.getChildAt(i)).setTextColor(ContextCompat.getColor(itemsV.getContext(),
                    i == selected ? R.color.short_red : R.color.white));
        }
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    /** Told the name of the chosen row. */
    public interface AddOnClickListener {
        void addOnClickListener(String name);
    }
}
