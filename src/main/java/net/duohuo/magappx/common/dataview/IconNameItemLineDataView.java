/*
 * Shows one list row with an icon, a name and a line of text taken from the description or, when
 * that is empty, from the info. A tap on the row goes to the item click listener if one is set,
 * and otherwise opens the item's link. The imported R is the core library's, so app resources are
 * written fully qualified.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;

public class IconNameItemLineDataView extends DataView<IconName> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;

    public IconNameItemLineDataView(Context context) {
        super(context);
        // The row layout is inflated without a parent and then handed to setView.
        View line = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_icon_name_item, null);
        setView(line);
    }

    @Override
    public void bindView(IconName data) {
        iconV.loadView(data.getIconPath(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());
        // The description wins over the info: a null or empty description shows the info instead.
        if (TextUtils.isEmpty(data.getDes())) {
            infoV.setText(data.getInfo());
        } else {
            infoV.setText(data.getDes());
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A set item click listener replaces the default behaviour, so the link is then not opened
        // here.
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(getData(),getPosition());
        }else {
            UrlScheme.toUrl(context,getData().getLink());
        }
    }
}
