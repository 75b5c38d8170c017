/*
 * Connects ShowCommentChoiceDataView to its layout. It fills the seven view fields and resolves
 * the three colour fields through the source view's context and theme. It routes clicks on poster,
 * hotlayout and orderlayout to onSelectPoster, onSelectHot and onSeclectOrder. poster is both a
 * field and a click target, so it is looked up once and then cast. unbind undoes the view and
 * listener part once, while the colour ints remain on the target.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView_ViewBinding<T extends ShowCommentChoiceDataView> implements Unbinder {
  protected T target;

  private View view2131232238;

  private View view2131231561;

  private View view2131232053;

  @UiThread
  public ShowCommentChoiceDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler; castView throws IllegalStateException if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.poster, "field 'posterV' and method 'onSelectPoster'");
    target.posterV = Utils.castView(view, R.id.poster, "field 'posterV'", TextView.class);
    view2131232238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPoster();
      }
    });
    // The underlines are bound as plain Views with no type check, since only their visibility is
    // changed.
    target.hotlineV = Utils.findRequiredView(source, R.id.hotline, "field 'hotlineV'");
    target.orderlineV = Utils.findRequiredView(source, R.id.orderline, "field 'orderlineV'");
    target.orderV = Utils.findRequiredViewAsType(source, R.id.order, "field 'orderV'", TextView.class);
    target.hotV = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotV'", TextView.class);
    target.ordericonV = Utils.findRequiredViewAsType(source, R.id.ordericon, "field 'ordericonV'", ImageView.class);
    target.hoticonV = Utils.findRequiredViewAsType(source, R.id.hoticon, "field 'hoticonV'", ImageView.class);
    // hotlayout has no field of its own; it is looked up only to receive the hot tab's clicks.
    view = Utils.findRequiredView(source, R.id.hotlayout, "method 'onSelectHot'");
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectHot();
      }
    });
    // The described method name matches the target's onSeclectOrder spelling.
    view = Utils.findRequiredView(source, R.id.orderlayout, "method 'onSeclectOrder'");
    view2131232053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeclectOrder();
      }
    });

    // Colours are resolved against the source view's theme and copied onto the target as plain
    // ints, so the target holds values rather than resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The colour fields are not reset: they are ints and reference no views.
    target.posterV = null;
    target.hotlineV = null;
    target.orderlineV = null;
    target.orderV = null;
    target.hotV = null;
    target.ordericonV = null;
    target.hoticonV = null;

    // Clears each kept view's listener, which captured target, and then drops the view reference.
    view2131232238.setOnClickListener(null);
    view2131232238 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131232053.setOnClickListener(null);
    view2131232053 = null;

    this.target = null;
  }
}
