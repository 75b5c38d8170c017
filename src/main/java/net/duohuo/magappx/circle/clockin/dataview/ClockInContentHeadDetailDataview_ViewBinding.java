/*
 * Binds ClockInContentHeadDetailDataview to the views of its inflated layout, wires its three
 * click handlers and resolves its two colour fields. The constructor assigns each required view to
 * a field on the target and attaches debounced listeners that call locationBoxClick, attionV and
 * circleClick. The views that receive listeners are also kept in this object's fields, so unbind
 * can detach them; unbind may run only once.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ClockInContentHeadDetailDataview_ViewBinding<T extends ClockInContentHeadDetailDataview> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view that has a click listener, so unbind can remove it.
   */
  private View view2131231819;

  private View view2131230866;

  private View view2131231095;

  @UiThread
  public ClockInContentHeadDetailDataview_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.circleIconV = Utils.findRequiredViewAsType(source, R.id.circle_icon, "field 'circleIconV'", FrescoImageView.class);
    target.circleNameV = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNameV'", TextView.class);
    // time and content come from net.duohuo.core.R, and the remaining ids come from
    // net.duohuo.magapp.R.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.locationNameV = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationNameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBoxV' and method 'locationBoxClick'");
    target.locationBoxV = Utils.castView(view, R.id.location_box, "field 'locationBoxV'", LinearLayout.class);
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    target.applaudsV = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudsV'", TextView.class);
    // The attention view is both the follow button field and the trigger for attionV, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attionV'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", TextView.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attionV(p0);
      }
    });
    target.smallTopV = Utils.findRequiredView(source, R.id.commentboxtop, "field 'smallTopV'");
    // circle_line has a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.circle_line, "method 'circleClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick();
      }
    });

    // The colours are resolved against the theme of the source view's context, so themed colour
    // resources resolve for that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleIconV = null;
    target.circleNameV = null;
    target.timeV = null;
    target.contentV = null;
    target.locationNameV = null;
    target.locationBoxV = null;
    target.applaudsV = null;
    target.attentionV = null;
    target.smallTopV = null;

    // Removing the listeners releases the anonymous callbacks that capture target.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;

    this.target = null;
  }
}
