/*
 * Reuses the circle row layout to show a joined circle without any way to join or leave. The
 * message dot and both buttons are hidden once in the constructor, and bindView never shows them
 * again. The tap opens the link of the item bound at that moment.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;

/**
 * A circle a user has joined: the circle row (layout circle_item) without its join buttons; a tap
 * opens the circle's link.
 */
public class JoinCircleDataView extends DataView<CircleItem> {
    private final FrescoImageView iconV;
    private final TextView nameV;
    private final TextView desV;

    public JoinCircleDataView(Context context) {
        super(context, View.inflate(context, R.layout.circle_item, null));
        View root = getRootView();
        iconV = (FrescoImageView) root.findViewById(R.id.icon);
        nameV = (TextView) root.findViewById(R.id.name);
        desV = (TextView) root.findViewById(R.id.des);
        // Hidden only here, so this works because nothing in bindView changes their visibility
        // again.
        root.findViewById(R.id.msg_dot).setVisibility(View.GONE);
        root.findViewById(R.id.add).setVisibility(View.GONE);
        root.findViewById(R.id.exit).setVisibility(View.GONE);
        // The listener goes on item_view rather than the root, as in CircleDataView, so only that
        // area of the row reacts to taps.
        root.findViewById(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        });
    }

    @Override
    public void bindView(CircleItem data) {
        iconV.loadView(data.getIconSmall(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }
}
