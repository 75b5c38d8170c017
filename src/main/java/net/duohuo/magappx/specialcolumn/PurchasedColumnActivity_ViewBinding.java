/*
 * Connects PurchasedColumnActivity's fields to views found in the source view and routes clicks on
 * both tabs to columnListClick, passing the clicked view, through debouncing listeners. unbind
 * clears the four fields and both listeners, and it can run only once.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PurchasedColumnActivity_ViewBinding<T extends PurchasedColumnActivity> implements Unbinder {
  protected T target;

  /**
   * Both tab views are kept so unbind can remove their click listeners.
   */
  private View view2131231147;

  private View view2131231149;

  @UiThread
  public PurchasedColumnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviBoxV = Utils.findRequiredView(source, R.id.navi_box, "field 'naviBoxV'");
    // Each tab view is found once and used both to fill its field and to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.column_album, "field 'columnAlbumV' and method 'columnListClick'");
    target.columnAlbumV = Utils.castView(view, R.id.column_album, "field 'columnAlbumV'", TextView.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so columnListClick can choose the page by its id.
        target.columnListClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.column_single, "field 'columnSingleV' and method 'columnListClick'");
    target.columnSingleV = Utils.castView(view, R.id.column_single, "field 'columnSingleV'", TextView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.columnListClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviBoxV = null;
    target.columnAlbumV = null;
    target.columnSingleV = null;
    target.viewPager = null;

    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;

    this.target = null;
  }
}
