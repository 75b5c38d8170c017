/*
 * Connects SpecialColumnTextHeadDataView to its layout by storing six views on the target and
 * making three of them clickable. The avatar and the name both call toUserHome, and the buy button
 * calls onBuy. unbind clears the stored fields and detaches the three listeners.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagWebView;

public class SpecialColumnTextHeadDataView_ViewBinding<T extends SpecialColumnTextHeadDataView>
    implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views, so unbind can remove their listeners even though
   * the buy view has no field on the target.
   */
  private View view2131231523;

  private View view2131231932;

  private View view2131230964;

  @UiThread
  public SpecialColumnTextHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MagWebView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // The avatar and the name get separate listeners but call the same toUserHome, so either opens
    // the author's page.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'toUserHome'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'toUserHome'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", TextView.class);
    view2131231932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome();
      }
    });
    // A missing id or a wrong view type throws from these required lookups, so the layout must
    // contain every bound id.
    target.buyLayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayoutV'");
    target.buyDesV = Utils.findRequiredViewAsType(source, R.id.buy_des, "field 'buyDesV'", TextView.class);
    // The buy view is looked up only for its click handler and is never stored on the target, so
    // unbind below has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onBuy'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before touching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.titleV = null;
    target.headV = null;
    target.nameV = null;
    target.buyLayoutV = null;
    target.buyDesV = null;

    // Removing each listener drops the anonymous classes that capture target, letting the data
    // view be released along with its layout.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231932.setOnClickListener(null);
    view2131231932 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;

    this.target = null;
  }
}
