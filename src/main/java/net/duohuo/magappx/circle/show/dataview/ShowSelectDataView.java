/*
 * Shows one Baidu point-of-interest result as a list row with the same layout as the Google result
 * row; the text views are found once at construction, and bindView copies the place into them.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/** A place found by the Baidu search: its name and address. */
public class ShowSelectDataView extends DataView<PoiInfo> {
    private final TextView nameV;
    private final TextView addressV;

    public ShowSelectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_position_item, null));
        nameV = (TextView) getRootView().findViewById(R.id.name);
        addressV = (TextView) getRootView().findViewById(R.id.address);
    }

    @Override
    public void bindView(PoiInfo data) {
        // PoiInfo exposes name and address as plain fields, not getters; a null value leaves the
        // text view empty.
        nameV.setText(data.name);
        addressV.setText(data.address);
    }
}
