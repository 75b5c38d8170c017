/*
 * Butter Knife binding for FourPalacesDataView: it looks up the four pictures, the four tile
 * layouts, the title and the more view in the source tree and stores them in the target. Only the
 * more view gets a click listener here, which calls toMore. The tiles' own click listeners are set
 * in bindView. unbind nulls every field and detaches that one listener, and it may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FourPalacesDataView_ViewBinding<T extends FourPalacesDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the more view's click listener.
   */
  private View view7f0804a4;

  @UiThread
  public FourPalacesDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.firstPicV = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'firstPicV'", FrescoImageView.class);
    target.secondPicV = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'secondPicV'", FrescoImageView.class);
    target.thirdPicV = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'thirdPicV'", FrescoImageView.class);
    target.forthPicV = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'forthPicV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // The more view is stored as a plain View, and toMore receives it as the clicked view.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'toMore'");
    target.moreV = view;
    view7f0804a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    // No listeners are attached to the tile layouts here.
    target.firstlayoutV = Utils.findRequiredViewAsType(source, R.id.item1, "field 'firstlayoutV'", RelativeLayout.class);
    target.secondlayoutV = Utils.findRequiredViewAsType(source, R.id.item2, "field 'secondlayoutV'", RelativeLayout.class);
    target.thirdlayoutV = Utils.findRequiredViewAsType(source, R.id.item3, "field 'thirdlayoutV'", RelativeLayout.class);
    target.forthlayoutV = Utils.findRequiredViewAsType(source, R.id.item4, "field 'forthlayoutV'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.firstPicV = null;
    target.secondPicV = null;
    target.thirdPicV = null;
    target.forthPicV = null;
    target.titleV = null;
    target.moreV = null;
    target.firstlayoutV = null;
    target.secondlayoutV = null;
    target.thirdlayoutV = null;
    target.forthlayoutV = null;

    view7f0804a4.setOnClickListener(null);
    view7f0804a4 = null;

    this.target = null;
  }
}
