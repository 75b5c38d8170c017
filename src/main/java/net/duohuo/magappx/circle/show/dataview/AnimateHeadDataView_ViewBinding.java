/*
 * Connects AnimateHeadDataView's fields and click handlers to the header row's views: the avatar,
 * the attention button wired to attentionClick, the item view wired to headClick, and the label
 * and line views. Both clickable views use debouncing listeners and are kept so unbind can remove
 * those listeners. unbind clears every field and listener and then the target, so a second call
 * throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateHeadDataView_ViewBinding<T extends AnimateHeadDataView> implements Unbinder {
  protected T target;

  private View view2131230866;

  private View view2131231673;

  @UiThread
  public AnimateHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", Button.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });
    // The item view is both the itemV field and the headClick trigger, so hiding it in bindView
    // also removes that click area.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'headClick'");
    target.itemV = view;
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // The label and line are bound as plain Views because only their visibility is changed.
    target.labelV = Utils.findRequiredView(source, R.id.label, "field 'labelV'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.attentionV = null;
    target.itemV = null;
    target.labelV = null;
    target.lineV = null;

    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;

    this.target = null;
  }
}
