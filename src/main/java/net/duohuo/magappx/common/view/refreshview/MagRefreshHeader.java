package net.duohuo.magappx.common.view.refreshview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * The row a {@link net.duohuo.magappx.common.view.MagScollerRecyclerView} shows at its top while
 * it refreshes.
 */
public class MagRefreshHeader extends LinearLayout {

    public MagRefreshHeader(Context context) {
        super(context);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        setGravity(Gravity.CENTER);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在刷新...");
        text.setTextColor(ContextCompat.getColor(context, R.color.grey_shallow));
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }
}
