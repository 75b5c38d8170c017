/*
 * Shows a header card for a circle. bindView fills the icon, name and description from a
 * CircleItem, or collapses the card when the item is null. A tap on the item view opens the item's
 * link through UrlScheme.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;

public class ShowDetailHeadCircleDataView extends DataView<CircleItem> {


    @BindView(R.id.pic)
    FrescoImageView pic;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.connect)
    TextView connectV;
    @BindView(R.id.circle_box)
    View boxV;

    public ShowDetailHeadCircleDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.show_detail_head_circle_item,null);
        setView(rootView);
    }

    @Override
    public void bindView(CircleItem data) {

        // A non-null item shows the box and fills it; null collapses it with GONE so it takes no
        // space.
        if(data!= null){
            boxV.setVisibility(View.VISIBLE);

            // Loads the small icon, passing R.color.image_def as loadView's second argument.
            pic.loadView(data.getIconSmall(), R.color.image_def);

            titleV.setText(data.getName());

            connectV.setText(data.getDes());

        }else {
            boxV.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.item)
    public void moreClick() {
        // Opens the bound item's link only when it is non-null; a null link makes the tap do
        // nothing.
        if (getData().getLink() != null) {
            UrlScheme.toUrl(context,getData().getLink());
        }
    }
}
