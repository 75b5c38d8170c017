/*
 * Wires an AllMerchantDataView to its inflated layout with ButterKnife. The constructor looks up
 * each required view by id and stores it in the target's fields, attaches a debounced click
 * handler to the merchant row, and resolves four colors against the theme. unbind reverses this
 * and may be called only once; after it, the target's view fields are null.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView_ViewBinding<T extends AllMerchantDataView> implements Unbinder {
  protected T target;

  private View viewMerchantLayout;

  @UiThread
  public AllMerchantDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class, so the layout must contain each of these ids.
    target.businessHeadV = Utils.findRequiredViewAsType(source, R.id.businessHead, "field 'businessHeadV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
    target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
    target.likeV = Utils.findRequiredViewAsType(source, R.id.like, "field 'likeV'", TextView.class);
    viewMerchantLayout = Utils.findRequiredView(source, R.id.merchantLayout, "method 'merchantLayoutClick'");
    // DebouncingOnClickListener drops further clicks until the main thread's next pass re-enables
    // it, so a quick double tap calls merchantLayoutClick once.
    viewMerchantLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantLayoutClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved with the context's theme, so themed color resources give the same values the layout
    // itself would use.
    target.pink = Utils.getColor(res, theme, R.color.pink);
    target.green = Utils.getColor(res, theme, R.color.green);
    target.cyan = Utils.getColor(res, theme, R.color.cyan);
    target.violet_stop_car = Utils.getColor(res, theme, R.color.violet_stop_car);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.businessHeadV = null;
    target.titleV = null;
    target.desV = null;
    target.topicFlowLayoutV = null;
    target.addressV = null;
    target.distanceV = null;
    target.likeV = null;

    // Removing the listener drops the row's hold on the target through the anonymous listener.
    viewMerchantLayout.setOnClickListener(null);
    viewMerchantLayout = null;

    this.target = null;
  }
}
