/*
 * Connects the views of a BusinessHomepageActivity layout to that activity's fields, and sends
 * taps on nine of those views to its handler methods. The constructor finds each view in the given
 * source by resource id. Where the field has a narrower type it casts the view. Each view that
 * gets a click listener is also kept in a private field, so that unbind can detach the listener
 * later. unbind removes all of this: it nulls the activity's fields, clears the listeners and
 * drops the target. A second call to unbind throws.
 */
package net.duohuo.magappx.circle.business;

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

public class BusinessHomepageActivity_ViewBinding<T extends BusinessHomepageActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * These view fields keep each view that received a listener, so unbind can remove the listener
   * without looking the view up again.
   */
  private View view2131299221;

  private View view2131296637;

  private View view2131296984;

  private View view2131297156;

  private View view2131298130;

  private View view2131298603;

  private View view2131297816;

  private View view2131297206;

  private View view2131296475;

  /**
   * Must run on the UI thread because it touches views. Each findRequired lookup uses its
   * description string in the error it raises if the id is absent from source.
   */
  @UiThread
  public BusinessHomepageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.bottomWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'bottomWebView'", WebView.class);
    View view;
    // The pic view is looked up once as a plain View, then cast for picV. If the cast fails, the
    // error names 'picV'. The same view then gets the clickPic listener.
    view = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'clickPic'");
    target.picV = Utils.castView(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    view2131299221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.shopCount = Utils.findRequiredViewAsType(source, R.id.shop_count, "field 'shopCount'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // shopCircle stays a plain View, so no cast is needed. Its taps pass the view itself to
    // onClick, which lets onClick tell its sources apart.
    view = Utils.findRequiredView(source, R.id.shop_circle, "field 'shopCircle' and method 'onClick'");
    target.shopCircle = view;
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    // like_view has no field on the activity; only view2131296984 holds it, so that unbind can
    // still clear its listener.
    view = Utils.findRequiredView(source, R.id.like_view, "method 'lickClick'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_text, "method 'YouhuiClick'");
    view2131298603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.YouhuiClick();
      }
    });
    // photo_layout, phone_layout, address_layout, guanzhu_layout and consultation share
    // onClick(p0) with shop_circle. onClick must therefore branch on p0's id, and adding a view
    // here needs a matching case there.
    view = Utils.findRequiredView(source, R.id.photo_layout, "method 'onClick'");
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // None of these fields can be null here, because the constructor either assigned all nine or
    // threw before the object existed.
    view2131299221.setOnClickListener(null);
    view2131299221 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131298603.setOnClickListener(null);
    view2131298603 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;

    // Cleared last, so that any later unbind fails at the guard above.
    this.target = null;
  }
}
