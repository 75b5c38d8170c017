/*
 * Shows up to two circles from a CircleGroupItem in a left and a right slot, under an optional
 * section title. bindView fills the icon, name and number arrays by index, putting item i into
 * index i, and hides slots that have no item. The click handlers open the link of item 0 or item 1
 * through UrlScheme.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;

public class CircleGroupDataView extends DataView<CircleGroupItem> {

    @BindViews({R.id.icon, net.duohuo.magapp.R.id.icons})
    FrescoImageView icon[];
    @BindView(net.duohuo.magapp.R.id.item_right)
    View itemRight;
    @BindViews({net.duohuo.magapp.R.id.name, net.duohuo.magapp.R.id.names})
    TextView name[];
    @BindView(net.duohuo.magapp.R.id.item_left)
    View itemLeft;
    @BindViews({net.duohuo.magapp.R.id.number, net.duohuo.magapp.R.id.numbers})
    TextView[] number;

    @BindView(R.id.text)
    TextView title;


    public CircleGroupDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.circle_group_item, null));
    }

    @Override
    public void bindView(CircleGroupItem data) {
        // Null data or a null item list leaves the views as the previous bind left them.
        if (data == null){
            return;
        }
        if (data.getItem() == null){
            return;
        }
        if (TextUtils.isEmpty(data.getTitle())){
            title.setVisibility(View.GONE);
        }else{
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
        }
        // Caps at two slots: five items give size 2 and one item gives 1, so only get(0) and
        // get(1) are ever read.
        int size = data.getItem().size()>2?2:data.getItem().size();
        // With one item or none the right slot is hidden but keeps its space. With zero items
        // the left slot is hidden too and nothing is filled in.
        itemLeft.setVisibility(size == 0 ? View.INVISIBLE : View.VISIBLE);
        if(size < 2) {
            itemRight.setVisibility(View.INVISIBLE);
        }else{
            itemRight.setVisibility(View.VISIBLE);
        }
        for (int i = 0;i<size;i++){
            number[i].setText(data.getItem().get(i).getPost_today()+"");
            icon[i].loadView(data.getItem().get(i).getIconUrl(), net.duohuo.magapp.R.color.image_def);
            name[i].setText(data.getItem().get(i).getName());
            // A zero post count is hidden with INVISIBLE, so the slot's layout does not shift,
            // even though "0" was already set as the text.
            number[i].setVisibility(data.getItem().get(i).getPost_today()==0?View.INVISIBLE:View.VISIBLE);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_left)
    public void onClickLeft(View view) {
        // Reads item 0 of the current data; bindView shows this slot only when at least one item
        // exists.
        UrlScheme.toUrl(getContext(),getData().getItem().get(0).getLink());
    }

    @OnClick(net.duohuo.magapp.R.id.item_right)
    public void OnclickRight(View view) {
        // Reads item 1; bindView shows this slot only when two or more items exist.
        UrlScheme.toUrl(getContext(),getData().getItem().get(1).getLink());
    }

}
