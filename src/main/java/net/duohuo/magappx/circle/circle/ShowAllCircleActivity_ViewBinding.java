/*
 * Finds the list view of a ShowAllCircleActivity in the root view and stores it on the activity;
 * unbind drops that reference and may run only once.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the list of ShowAllCircleActivity.
 */
public class ShowAllCircleActivity_ViewBinding<T extends ShowAllCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowAllCircleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing R.id.listview, or a view that is not a MagListView, makes
    // Butter Knife fail at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, which is how a repeated call is detected and refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
