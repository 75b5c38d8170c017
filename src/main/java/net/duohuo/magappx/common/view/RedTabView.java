package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * A row of tabs (e.g. the kinds of red packet) of which one is selected, shown in red. A tap on
 * another tab selects it and tells the listener.
 */
public class RedTabView extends LinearLayout {
    private int currentTab;
    private OnTabChangeListener onTabChangeListener;

    public RedTabView(Context context) {
        this(context, null);
    }

    public RedTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs by ones with these titles; the first is selected. */
    public void setTabs(String... titles) {
        removeAllViews();
        int pad = (int) (getResources().getDisplayMetrics().density * 10);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != currentTab) {
                        setCurrentTab(index);
                        if (onTabChangeListener != null) {
                            onTabChangeListener.onTabChange(index);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(0);
    }

    /** Selects the tab at index without telling the listener. */
    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.red : R.color.grey_dark));
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
