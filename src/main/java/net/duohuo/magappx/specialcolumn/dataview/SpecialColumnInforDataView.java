/*
 * Shows one column's summary card: cover picture, title, short description, price text and button
 * text, all taken from a ColumnInforBean. Tapping the card opens the bean's link through
 * UrlScheme.
 */
package net.duohuo.magappx.specialcolumn.dataview;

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
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;

public class SpecialColumnInforDataView extends DataView<ColumnInforBean> {
	@BindView(R.id.pic)
	FrescoImageView picV;
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;
	@BindView(R.id.des)
	TextView desV;
	@BindView(R.id.price)
	TextView priceV;
	@BindView(R.id.buy)
	TextView buyV;
	@BindView(R.id.layout)
	View layoutV;
	
	public SpecialColumnInforDataView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with a null parent means the layout_ attributes on the layout's root element
		// are not applied until the view is added to a parent.
		View view = inflater.inflate(R.layout.dataview_specialcolumn_infor, null);
		setView(view);
	}

	@Override
	public void bindView(ColumnInforBean bean) {
		// The image_def color is shown as a placeholder while the cover loads or if it fails.
		picV.loadView(bean.getPicCover(),R.color.image_def);
		titleV.setText(bean.getTitle());
		desV.setText(bean.getSimpleDes());
		
		priceV.setText(bean.getPriceStr());
		buyV.setText(bean.getBtnStr());
	}
	
	@OnClick(R.id.layout)
	public void toColumnHome() {
		// Uses the bean from the last bindView call, so the link always matches the card currently
		// shown.
		UrlScheme.toUrl(getContext(), getData().getLink());
	}
	
}
