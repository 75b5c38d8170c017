/*
 * Connects GroupListInfoActivity's member list and its text note to views found in the source, and
 * clears both fields when unbound so the activity no longer holds them.
 */
package net.duohuo.magappx.openimui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the member list and the no-result note. unbind() clears them once.
 */
public class GroupListInfoActivity_ViewBinding<T extends GroupListInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or the view is of another type, so neither
    // field is left null after construction.
    target.groupMemberLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'groupMemberLv'", MagListView.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMemberLv = null;
    target.toast = null;
  }
}
