package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * The row a {@link MagScollerRecyclerView} shows at its end while the next page loads: a small
 * spinner and a text.
 */
public class MagLoadingFooter extends LinearLayout {

    public MagLoadingFooter(Context context) {
        this(context, "正在加载...");
    }

    /** The same row with another text. */
    protected MagLoadingFooter(Context context, String message) {
        super(context);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        setGravity(Gravity.CENTER);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(context, R.color.grey_shallow));
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }
}
