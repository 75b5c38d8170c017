/*
 * Shows one Google place search result as a list row: the constructor inflates the shared position
 * row layout and finds its two text views once, and bindView fills them from each item it is
 * given.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;

/** A place found by the Google search: its name and address. */
public class ShowPositionDataView extends DataView<GooglePositionItem> {
    private final TextView nameV;
    private final TextView addressV;

    public ShowPositionDataView(Context context) {
        super(context);
        // With a null parent the row's root layout attributes are not applied at inflation time.
        setView(LayoutInflater.from(context).inflate(R.layout.show_position_item, null));
        nameV = (TextView) getRootView().findViewById(R.id.name);
        addressV = (TextView) getRootView().findViewById(R.id.address);
    }

    @Override
    public void bindView(GooglePositionItem data) {
        nameV.setText(data.getName());
        addressV.setText(data.getFormattedAddress());
    }
}
