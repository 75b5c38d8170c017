/*
 * Connects SpecialColumnInforDataView to its inflated layout. The constructor looks up six views
 * by id and stores them on the target. It also makes the layout view's click call toColumnHome.
 * unbind reverses both steps, and calling unbind twice throws.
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

public class SpecialColumnInforDataView_ViewBinding<T extends SpecialColumnInforDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the layout view.
   */
  private View view2131231719;

  @UiThread
  public SpecialColumnInforDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // Each required lookup throws if the id is absent or the view has a different type, so the
    // layout must contain all six ids.
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.priceV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceV'", TextView.class);
    target.buyV = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyV'", TextView.class);
    // The layout view is both stored as layoutV and made clickable, which is why it is looked up
    // untyped and assigned directly.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV' and method 'toColumnHome'");
    target.layoutV = view;
    view2131231719 = view;
    // The debouncing listener ignores a quick second tap, so the column page is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toColumnHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here avoids a null dereference on the stored
    // view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleV = null;
    target.desV = null;
    target.priceV = null;
    target.buyV = null;
    target.layoutV = null;

    // Detaching the listener drops the anonymous class that holds target, so the view tree no
    // longer holds the data view after unbinding.
    view2131231719.setOnClickListener(null);
    view2131231719 = null;

    this.target = null;
  }
}
