/*
 * Binds GiftBoxDataView's views and wires its two clickable areas. The constructor fills the
 * target's fields from the layout, attaches debouncing listeners that call onClick and moreClick,
 * and gathers the three user head views into the heads array. unbind clears the fields and
 * listeners and succeeds only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GiftBoxDataView_ViewBinding<T extends GiftBoxDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; the target has no field for the top or more views.
   */
  private View topView;

  private View moreView;

  @UiThread
  public GiftBoxDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", ImageView.class);
    target.fansV = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fansV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top, "method 'onClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view  = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    // The array keeps the order given, so heads[0], heads[1] and heads[2] are user1, user2 and
    // user3, the order bindView loops over.
    target.heads = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.user1, "field 'heads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user2, "field 'heads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user3, "field 'heads'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.emptyView = null;
    target.iconV = null;
    target.fansV = null;
    target.heads = null;

    // Detaching the listeners releases the target they capture.
    topView.setOnClickListener(null);
    topView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
