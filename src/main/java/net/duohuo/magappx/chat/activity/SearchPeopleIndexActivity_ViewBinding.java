/*
 * Gives SearchPeopleIndexActivity its contacts list at construction and takes it back in unbind().
 * It reads no resources.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds SearchPeopleIndexActivity's contacts list. unbind() clears it once.
 */
public class SearchPeopleIndexActivity_ViewBinding<T extends SearchPeopleIndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchPeopleIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when the binding is built if friend_listView is missing or is not a MagListView.
    target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_listView, "field 'friendListView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any repeated unbind() throw.
    this.target = null;

    target.friendListView = null;
  }
}
