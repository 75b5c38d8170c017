/*
 * Wires BuyMemberDataView's pic view. The constructor looks it up in the source view, stores it in
 * frescoImageView and sends its clicks to picClick. unbind releases both and throws if called a
 * second time.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BuyMemberDataView_ViewBinding<T extends BuyMemberDataView> implements Unbinder {
  protected T target;

  private View view2131232135;

  @UiThread
  public BuyMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no R.id.pic; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.pic, "field 'frescoImageView' and method 'picClick'");
    // castView also fails with the same kind of message if the view is not a FrescoImageView.
    target.frescoImageView = Utils.castView(view, R.id.pic, "field 'frescoImageView'", FrescoImageView.class);
    view2131232135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.frescoImageView = null;

    // Removing the listener stops clicks from reaching a target whose fields have already been
    // cleared.
    view2131232135.setOnClickListener(null);
    view2131232135 = null;

    this.target = null;
  }
}
