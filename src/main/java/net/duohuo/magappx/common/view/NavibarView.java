package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;

/**
 * The navigation bar of a main-tab page, drawn from that tab's entry in {@link TabConfig}: the
 * tab's title in the middle (when its navi_middle is 0; other values leave the middle empty), in
 * its navi_title_color when one is set. A tap on the bar asks the page to go back to its top.
 */
public class NavibarView extends FrameLayout {
    private final TextView titleV;
    private ScollerTopCallback scollerTopCallback;

    public NavibarView(Context context) {
        this(context, null);
    }

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.navi_bg));
        titleV = new TextView(context);
        titleV.setTextSize(17);
        titleV.setTextColor(ContextCompat.getColor(context, R.color.navi_text));
        addView(titleV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scollerTopCallback != null) {
                    scollerTopCallback.scollToTop();
                }
            }
        });
    }

    /** Shows the tab at position of TabConfig's tabs. */
    public void setData(int position) {
        TabConfig.TabBean tab = (TabConfig.TabBean) TabConfig.getInstance().getTabs().get(position);
        titleV.setText(tab.getTitle());
        titleV.setVisibility(tab.getNavi_middle() == 0 ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(tab.getNavi_title_color())) {
            titleV.setTextColor(Color.parseColor(tab.getNavi_title_color()));
        }
    }

    public void setScollerToTopCallback(ScollerTopCallback scollerTopCallback) {
        this.scollerTopCallback = scollerTopCallback;
    }
}
