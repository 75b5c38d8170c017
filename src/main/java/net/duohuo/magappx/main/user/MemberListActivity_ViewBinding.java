/*
 * Binds MemberListActivity's list, tab labels, empty-state stub, padding view and two underlines.
 * It wires the nearby_people and nearby_dynamic views to newestRegisterClick and lastActiveClick
 * through debounced listeners. It also resolves the two grey colours against the current theme.
 * unbind clears the views and listeners but leaves the colour ints as they are, and it throws if
 * called twice.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  protected T target;

  private View view2131689812;

  private View view2131689815;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.newestRegister = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'newestRegister'", TextView.class);
    target.lastActive = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'lastActive'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // These three are bound as plain View, so only their presence is checked, not their type.
    target.paddingViews = Utils.findRequiredView(source, R.id.padding_views, "field 'paddingViews'");
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    view = Utils.findRequiredView(source, R.id.nearby_people, "method 'newestRegisterClick'");
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newestRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_dynamic, "method 'lastActiveClick'");
    view2131689815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastActiveClick();
      }
    });

    // The colours are resolved once, using the source view's context and theme, so the activity
    // holds fixed int values from this point on.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
    target.grey_shallow = Utils.getColor(res, theme, R.color.grey_shallow);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the view fields are nulled. grey_dark and grey_shallow are primitives and keep their
    // values.
    target.listView = null;
    target.newestRegister = null;
    target.lastActive = null;
    target.stub = null;
    target.paddingViews = null;
    target.listLineLeft = null;
    target.listLineRight = null;

    // The listeners capture target, so they are removed to keep the views from holding the
    // activity.
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;

    this.target = null;
  }
}
