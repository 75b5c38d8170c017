/*
 * Shows a merchant's business card from a MerchantUserBean: card picture, group icon, name,
 * description, phone, address and head image. Content is filled only when the bean carries a
 * merchant user id. Tapping the card opens that merchant's user home page only when the bean
 * enables the business home page.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class BusinessCardDataView extends DataView<MerchantUserBean> {
    @BindView(R.id.bussiness_layout)
    View bussinessLayoutV;
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_name)
    TextView merchantNameV;
    @BindView(R.id.merchant_des)
    TextView merchantDesV;

    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;

    @BindView(R.id.merchant_address)
    TextView merchantAddressV;

    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;

    public BusinessCardDataView(Context context){
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.business_card_view,null));
    }

    @Override
    public void bindView(MerchantUserBean dbBean) {
        // With an empty or null merchant user id, no view is touched, so the layout keeps whatever
        // visibility and content it had before.
        if(!TextUtils.isEmpty(dbBean.getMerchantUserId())){
            bussinessLayoutV.setVisibility(View.VISIBLE);
            cardPicV.loadView(dbBean.getCardPic(),R.color.image_def);
            merchantNameV.setText(dbBean.getMerchantName());
            // The group icon goes through FrescoResizeUtil, while the card picture and head image
            // load directly with image_def as the placeholder.
            FrescoResizeUtil.loadPic(merchantGroupIconV,dbBean.getGroupIcon());
            merchantDesV.setText(dbBean.getDes());
            merchantPhoneV.setText(dbBean.getPhone());
            merchantHeadV.loadView(dbBean.getMerchantHead(),R.color.image_def);
            merchantAddressV.setText(dbBean.getShopAddress());
        }
    }

    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick(){
        // A tap before any data is bound is ignored.
        if(getData()==null){
            return;
        }
        // Only the value 1 opens the home page; any other value makes the tap do nothing.
        if(getData().getOpenBusinessHomePage()==1) {
            UrlSchemeProxy.userHome(context).userId(getData().getMerchantUserId()).go();
        }
    }
}
