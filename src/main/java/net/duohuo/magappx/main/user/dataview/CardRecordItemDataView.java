/*
 * A list item for one card record. The constructor sizes the item's layout from the screen width
 * at a 600:186 ratio. bindView shows the shop name, business name and a circular icon, and picks
 * colours and picture visibility by whether the record's type is "2". Tapping the layout opens the
 * record's link after API.fixUrl, if a link is present.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.CardRecordItem;

public class CardRecordItemDataView extends DataView<CardRecordItem> {

    @BindView(R.id.cardicon)
    FrescoImageView cardiconV;
    @BindView(R.id.shopname)
    TextView shopNameV;
    @BindView(R.id.carddes)
    TextView carddesV;
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;

    /**
     * The three colours are ints set during binding and are used in bindView to style the two text
     * rows.
     */
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.grey_dark)
    int greyDark;
    @BindColor(R.color.grey_light)
    int greyLight;

    public CardRecordItemDataView(Context context){
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_record_view, null);
        View layout = v.findViewById(R.id.layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The width is the display width minus 30dp of horizontal margin.
        layoutParams.width = IUtil.getDisplayWidth() - IUtil.dip2px(context,30);
        // Keeps the 600:186 ratio. For example, a 1080px-wide display at density 3 gives width
        // 1080 - 90 = 990 and height 990 / 600 * 186 = 306.9, truncated to 306.
        layoutParams.height = (int) ((layoutParams.width / 600.0f )* 186);
        layout.setLayoutParams(layoutParams);
        setView(v);
    }

    @Override
    public void bindView(CardRecordItem cardRecordItem) {
        shopNameV.setText(cardRecordItem.name);
        carddesV.setText(cardRecordItem.businessName);
        cardiconV.asCircle();
        cardiconV.loadView(cardRecordItem.businessIconUrl,R.color.image_def);
        // Calling equals on the literal handles a null type, which counts as not a card.
        boolean iscard =  "2".equals(cardRecordItem.type);
        // Card records get white text over the card picture; others use dark and light grey with
        // the picture hidden.
        carddesV.setTextColor(iscard?white:greyDark);
        shopNameV.setTextColor(iscard?white:greyLight);
        cardPicV.setVisibility(iscard?View.VISIBLE:View.GONE);
        // The picture URL is loaded only for card records, so other rows never request it.
        if(iscard){
            cardPicV.loadView(cardRecordItem.cardPicUrl,R.color.image_def);
        }

    }


    @OnClick(R.id.layout)
    public void layoutClick(){
        // A missing record or an empty link makes the tap do nothing.
        if(getData()==null||TextUtils.isEmpty(getData().link)){
            return;
        }
        UrlScheme.toUrl(context, API.fixUrl(getData().link));
    }
}
