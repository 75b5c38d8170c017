/*
 * Shows the text of a Title in a single TextView, inflated once without a parent and rebound on
 * each bindView call.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Title;

/**
 * A title line above a circle list (layout data_view_circle_title), e.g. "共加入了5个圈子".
 */
public class CircleTitleDataView extends DataView<Title> {
    private final TextView titleV;

    public CircleTitleDataView(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.data_view_circle_title, null));
        titleV = (TextView) getRootView().findViewById(R.id.title);
    }

    @Override
    public void bindView(Title data) {
        // The text is shown as given, with no formatting or null handling of its own.
        titleV.setText(data.getTitle());
    }
}
