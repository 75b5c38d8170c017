/*
 * Binds a CircleSortItem to a row of icon, name and description. The tap handler is set once on
 * the root in the constructor and reads getData() at tap time, so the row opens the link of the
 * item bound when it is tapped.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;

/**
 * A sub-board row of type "circle_sort_item" (layout circle_sort_item): icon, name and
 * description; a tap opens its link.
 */
public class CircleSortDataView extends DataView<CircleSortItem> {
    private final FrescoImageView iconV;
    private final TextView nameV;
    private final TextView desV;

    public CircleSortDataView(Context context) {
        super(context, View.inflate(context, R.layout.circle_sort_item, null));
        View root = getRootView();
        iconV = (FrescoImageView) root.findViewById(R.id.icon);
        nameV = (TextView) root.findViewById(R.id.name);
        desV = (TextView) root.findViewById(R.id.des);
        // The whole row is the tap target; the layout has no separate button.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        });
    }

    @Override
    public void bindView(CircleSortItem data) {
        // Uses getIcon, whereas the circle rows use getIconSmall; the image color stands in until
        // the image loads or when it fails.
        iconV.loadView(data.getIcon(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }
}
