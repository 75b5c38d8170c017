/*
 * Binds CardRecordItemDataView's two images and two text views and wires taps on the layout view
 * to layoutClick. It resolves the three colours from the source view's context resources and
 * theme. unbind clears the view fields and the listener and throws if called twice.
 */
package net.duohuo.magappx.main.user.dataview;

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

public class CardRecordItemDataView_ViewBinding<T extends CardRecordItemDataView> implements Unbinder {
  protected T target;

  /**
   * The layout view is only a click target, not a field on the target, so it is held here for
   * unbind.
   */
  private View view2131231719;

  @UiThread
  public CardRecordItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.cardiconV = Utils.findRequiredViewAsType(source, R.id.cardicon, "field 'cardiconV'", FrescoImageView.class);
    target.shopNameV = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopNameV'", TextView.class);
    target.carddesV = Utils.findRequiredViewAsType(source, R.id.carddes, "field 'carddesV'", TextView.class);
    // Looks up the same layout view that the constructor sizes, but here only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout, "method 'layoutClick'");
    view2131231719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
    // Colours are read through the source view's context theme, so themed colour resources resolve
    // for that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colours are plain ints copied onto the target, which is why unbind leaves them alone.
    target.white = Utils.getColor(res, theme, R.color.white);
    target.greyDark = Utils.getColor(res, theme, R.color.grey_dark);
    target.greyLight = Utils.getColor(res, theme, R.color.grey_light);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardPicV = null;
    target.cardiconV = null;
    target.shopNameV = null;
    target.carddesV = null;

    // Removing the listener stops a retained layout view from calling layoutClick on a released
    // data view.
    view2131231719.setOnClickListener(null);
    view2131231719 = null;

    this.target = null;
  }
}
