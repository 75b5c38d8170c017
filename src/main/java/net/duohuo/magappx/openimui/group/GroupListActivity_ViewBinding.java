/*
 * Connects GroupListActivity's listView field to the list found in the given source view, and
 * drops that field again when unbound; the binding holds the target only until unbind().
 */
package net.duohuo.magappx.openimui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the list of groups to share into. unbind() clears it once.
 */
public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the source has no R.id.listview or that view is not a ListView, so the
    // activity never gets a null here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
