/*
 * Connects AllVideoAlbumDataView to its inflated layout. The constructor looks up the pic, name
 * and des views into the target's fields and puts a debouncing click listener on the item view
 * that calls itemClick. unbind undoes both steps. The item view is held in view2131231656 so that
 * unbind can detach exactly that listener.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AllVideoAlbumDataView_ViewBinding<T extends AllVideoAlbumDataView> implements Unbinder {
  protected T target;

  private View view2131231656;

  @UiThread
  public AllVideoAlbumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // findRequiredView throws when the id is absent from source. The quoted text names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.picV = null;
    target.nameV = null;
    target.desV = null;

    // Detaching the listener stops later taps from reaching a target whose fields are already
    // null.
    view2131231656.setOnClickListener(null);
    view2131231656 = null;

    this.target = null;
  }
}
