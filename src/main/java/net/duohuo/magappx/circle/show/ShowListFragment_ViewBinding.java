/*
 * Binds the views of a ShowListFragment layout into the fragment's fields and sends clicks from
 * four of those views to its handler methods. The constructor does every lookup from the given
 * root view. It keeps each clicked view in a field so unbind can later detach the listener from
 * that same view. unbind may run once: it clears the fragment's view fields, removes the
 * listeners, then drops the target.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowListFragment_ViewBinding<T extends ShowListFragment> implements Unbinder {
  protected T target;

  private View view2131231949;

  private View view2131231389;

  private View view2131231954;

  private View view2131231959;

  @UiThread
  public ShowListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, when the id is missing from
    // the layout or the view has the wrong type, so a layout mismatch fails at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviAction' and method 'onNavActionClick'");
    target.naviAction = Utils.castView(view, R.id.navi_action, "field 'naviAction'", ImageView.class);
    view2131231949 = view;
    // The library listener debounces clicks. onNavActionClick receives the clicked view, while the
    // other handlers below take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    view2131231954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    // The navigation bar only gets a click handler; no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view2131231959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tabsLayout = null;
    target.naviAction = null;
    target.floatAdV = null;
    target.shareV = null;
    target.details = null;

    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131231959.setOnClickListener(null);
    view2131231959 = null;

    this.target = null;
  }
}
