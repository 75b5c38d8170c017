/*
 * The constructor finds the pic, number, view and item views inside the source view and stores
 * them in the target holder's fields. A missing id or wrong view type makes findRequired* throw an
 * exception that names the field. unbind clears the same four fields and then the target, so a
 * second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds a gift cell of GiftBoxDataView (its nested ReViewHolder, hence the name ButterKnife looks
 * up).
 */
public class GiftBoxDataView$ReViewHolder_ViewBinding<T extends GiftBoxDataView.ReViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftBoxDataView$ReViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.numberV = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberV'", TextView.class);
    target.viewV = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewV'", ViewGroup.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper means any subclass that overrides unbind must call this one, or the fields are
    // not cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.numberV = null;
    target.viewV = null;
    target.item = null;

    this.target = null;
  }
}
