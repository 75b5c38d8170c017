/*
 * A ListView adapter over a caller-supplied list of RecommendItem. Each row shows the item's small
 * icon, name and description. The tick state lives in the item's isChecked field, not in the
 * recycled CheckBox, so after scrolling the caller reads the picks back from the same list.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.RecommendItem;

/**
 * The hot circles to pick from (rows of layout recommend_circle_item): icon, name, description and
 * a check box; a tap on a row ticks or unticks it (RecommendItem.isChecked).
 */
public class CheckBoxAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list passed in is used directly and not copied: the ticks written to its items are
     * visible to the caller, and the count follows the list's size.
     */
    private final List<RecommendItem> items;

    public CheckBoxAdapter(Context context, List<RecommendItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RecommendItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused. A row is inflated only when there is no convertView, and everything
        // below is rebound for every position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.recommend_circle_item, null);
        }
        final RecommendItem item = items.get(position);
        final CheckBox checkV = (CheckBox) convertView.findViewById(R.id.check);
        ((FrescoImageView) convertView.findViewById(R.id.icon)).loadView(item.getIconSmall(), R.color.image_def);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.des)).setText(item.getDes());
        // The box is set from the item on each bind, because a recycled row still shows the
        // previous item's tick.
        checkV.setChecked(item.isChecked);
        // A new listener is installed on every bind so that it holds this position's item and
        // CheckBox, not those of the row's earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state first and then mirrors it on the box. Tapping the box
                // itself goes through this row click only if the box does not take the touch.
                item.isChecked = !item.isChecked;
                checkV.setChecked(item.isChecked);
            }
        });
        return convertView;
    }
}
