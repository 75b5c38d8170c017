package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * A sheet of choices that slides up from the bottom of the screen, with a cancel button under
 * them. Rows are counted from 0 in the order they were added, rows given by addItemView included;
 * a tap on a row from setItems closes the sheet and gives the listener that row's position (an
 * Integer). Cancel, or a tap above the sheet, just closes it.
 */
public class ActionSheet extends PopupWindow {
    private final Context context;
    private final ViewGroup itemsV;
    private OnActionClickListener onActionClickListener;

    public ActionSheet(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.action_sheet, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        itemsV = (ViewGroup) getContentView().findViewById(R.id.items);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        getContentView().findViewById(R.id.layout).setOnClickListener(close);
        getContentView().findViewById(R.id.cancel).setOnClickListener(close);
    }

    /** Adds a row for each text. */
    public void setItems(String... items) {
        for (String item : items) {
            View row = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, itemsV, false);
            ((TextView) row.findViewById(R.id.name)).setText(item);
            final int position = itemsV.getChildCount();
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    dismiss();
                    if (onActionClickListener != null) {
                        onActionClickListener.onAction(position);
                    }
                }
            });
            itemsV.addView(row);
        }
    }

    /** Adds a row of the caller's own (e.g. a title); it takes a position but is not a choice. */
    public void addItemView(View view) {
        itemsV.addView(view);
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View box = getContentView().findViewById(R.id.box);
        ObjectAnimator.ofFloat(box, "translationY", activity.getResources().getDisplayMetrics().heightPixels / 2f, 0)
                .setDuration(200).start();
    }

    /** Told the position of the chosen row. */
    public interface OnActionClickListener<T> {
        void onAction(T t);
    }
}
