/*
 * Connects AnimateDataView's annotated fields and click handlers to the views inside its row. The
 * constructor looks up each required view by id and casts it to the field's type. It wires the
 * attention button to attentionClick and the item view to headClick through debouncing click
 * listeners, then resolves the four rank colors against the context theme. unbind reverses this by
 * clearing the fields, the two listeners and finally the target, so a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateDataView_ViewBinding<T extends AnimateDataView> implements Unbinder {
  protected T target;

  /**
   * The two views that received listeners are kept so unbind can detach them.
   */
  private View view2131230866;

  private View view2131231673;

  @UiThread
  public AnimateDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tagv, "field 'headTag'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.randkingV = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'randkingV'", TextView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", ImageView.class);
    // A single lookup serves both the field and the click handler, so attentionV and the listener
    // share the same Button.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", Button.class);
    view2131230866 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, which
    // keeps a double tap from calling attentionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "method 'headClick'");
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });

    // Colors are resolved with the theme so themed color resources work; they are read once here
    // and never refreshed.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.rankFirst = Utils.getColor(res, theme, R.color.rank_first);
    target.rankSecond = Utils.getColor(res, theme, R.color.rank_second);
    target.rankThird = Utils.getColor(res, theme, R.color.rank_third);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.desV = null;
    target.randkingV = null;
    target.headTagV = null;
    target.attentionV = null;

    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;

    this.target = null;
  }
}
