/*
 * Binds a BusinessHomeDataView to its layout with ButterKnife. The constructor looks up every
 * required view by id into the target's fields and groups the five score images and three label
 * texts into arrays. It also attaches debounced click listeners that forward to the target's
 * handlers, and several views share one handler. pic goes to clickPic, business_shop and order
 * both call orderClick, and shop_circle plus five layouts call onClick with the clicked view.
 * unbind clears the fields and listeners and may run only once.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FlowLayout;

public class BusinessHomeDataView_ViewBinding<T extends BusinessHomeDataView> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a click listener is kept here so that unbind can detach that listener.
   */
  private View viewPic;

  private View viewBusinessShop;

  private View viewConsultation;

  private View viewShopCircle;

  private View viewOrder;

  private View viewLike;

  private View viewYouhuiText;

  private View viewPhotoLayout;

  private View viewGuanzhuLayout;

  private View viewPhoneLayout;

  private View viewAddressLayout;

  @UiThread
  public BusinessHomeDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException when the id is absent from source or the
    // view has the wrong type, so the layout must provide every id used below.
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    // The WebView id comes from com.umeng.R, and the title, content and scrollView ids come from
    // net.duohuo.core.R; the layout must use those same ids.
    target.bottomWebView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'bottomWebView'", WebView.class);
    // pic is both a field and a click target. It is found once as a plain View, then castView
    // checks that it is a FrescoImageView before storing it.
    viewPic = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'clickPic'");
    target.picV = Utils.castView(viewPic, R.id.pic, "field 'picV'", FrescoImageView.class);
    // A second tap before the main thread's next pass is dropped, so a quick double tap runs
    // clickPic once.
    viewPic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.leavPic = Utils.findRequiredViewAsType(source, R.id.leav, "field 'leavPic'", FrescoImageView.class);
    target.likePic = Utils.findRequiredViewAsType(source, R.id.like_pic, "field 'likePic'", ImageView.class);
    target.clickCount = Utils.findRequiredViewAsType(source, R.id.click_count, "field 'clickCount'", TextView.class);
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    target.youhuiView = Utils.findRequiredViewAsType(source, R.id.youhui_layout, "field 'youhuiView'", LinearLayout.class);
    target.youhuiCardView = Utils.findRequiredViewAsType(source, R.id.youhui_card, "field 'youhuiCardView'", LinearLayout.class);
    target.pivView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'pivView'", LinearLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTextView'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleText'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.shopCount = Utils.findRequiredViewAsType(source, R.id.shop_count, "field 'shopCount'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // shopCircle keeps the view, and its listener passes the view to onClick, the handler it
    // shares with the five layouts bound further down.
    viewShopCircle = Utils.findRequiredView(source, R.id.shop_circle, "field 'shopCircle' and method 'onClick'");
    target.shopCircle = viewShopCircle;
    viewShopCircle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.scrollView = Utils.findRequiredView(source, net.duohuo.core.R.id.scrollView, "field 'scrollView'");
    target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
    // business_shop and the order view below both call orderClick, so tapping either one has the
    // same effect.
    viewBusinessShop = Utils.findRequiredView(source, R.id.business_shop, "field 'businessShopV' and method 'orderClick'");
    target.businessShopV = viewBusinessShop;
    viewBusinessShop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", FrescoImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.scoreV = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreV'", TextView.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, R.id.starting_price, "field 'startingPrice'", TextView.class);
    target.distributionPrice = Utils.findRequiredViewAsType(source, R.id.distribution_price, "field 'distributionPrice'", TextView.class);
    target.discountView = Utils.findRequiredView(source, R.id.discount, "field 'discountView'");
    target.shopView = Utils.findRequiredViewAsType(source, R.id.shop_view, "field 'shopView'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.pic_error_view, "field 'errorView'", ViewGroup.class);
    viewOrder = Utils.findRequiredView(source, R.id.order, "method 'orderClick'");
    viewOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    // The handler is called lickClick on the target and is used here under that name.
    viewLike = Utils.findRequiredView(source, R.id.like_view, "method 'lickClick'");
    viewLike.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lickClick();
      }
    });
    viewYouhuiText = Utils.findRequiredView(source, R.id.youhui_text, "method 'YouhuiClick'");
    viewYouhuiText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.YouhuiClick();
      }
    });
    // These five views share onClick, and each one passes itself as p0, so the handler receives
    // the view that was tapped.
    viewPhotoLayout = Utils.findRequiredView(source, R.id.photo_layout, "method 'onClick'");
    viewPhotoLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewPhoneLayout = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    viewPhoneLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewAddressLayout = Utils.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    viewAddressLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewGuanzhuLayout = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onClick'");
    viewGuanzhuLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewConsultation = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
    viewConsultation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array runs from score_img1 to score_img5, so index 0 is the first image; any code that
    // indexes scoreImgs relies on this order.
    target.scoreImgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.score_img1, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.score_img2, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.score_img3, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.score_img4, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.score_img5, "field 'scoreImgs'", ImageView.class));
    // labels holds coupon, promotion and pay at indexes 0, 1 and 2, in that order.
    target.labels = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.coupon, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.promotion, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pay, "field 'labels'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these lines, any use of these fields through the target sees null.
    target.layoutV = null;
    target.bottomWebView = null;
    target.picV = null;
    target.storeName = null;
    target.leavPic = null;
    target.likePic = null;
    target.clickCount = null;
    target.shopTime = null;
    target.youhuiView = null;
    target.youhuiCardView = null;
    target.pivView = null;
    target.phoneTextView = null;
    target.titleText = null;
    target.contentV = null;
    target.shopCount = null;
    target.bottomView = null;
    target.shopCircle = null;
    target.attentionTextV = null;
    target.attentionImg = null;
    target.topicFlowLayoutV = null;
    target.bgView = null;
    target.scrollView = null;
    target.paddingView = null;
    target.businessShopV = null;
    target.shopImg = null;
    target.shopName = null;
    target.scoreV = null;
    target.startingPrice = null;
    target.distributionPrice = null;
    target.discountView = null;
    target.shopView = null;
    target.errorView = null;
    target.scoreImgs = null;
    target.labels = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners hold
    // the target.
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewShopCircle.setOnClickListener(null);
    viewShopCircle = null;
    viewBusinessShop.setOnClickListener(null);
    viewBusinessShop = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewYouhuiText.setOnClickListener(null);
    viewYouhuiText = null;
    viewPhotoLayout.setOnClickListener(null);
    viewPhotoLayout = null;
    viewPhoneLayout.setOnClickListener(null);
    viewPhoneLayout = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewGuanzhuLayout.setOnClickListener(null);
    viewGuanzhuLayout = null;
    viewConsultation.setOnClickListener(null);
    viewConsultation = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
