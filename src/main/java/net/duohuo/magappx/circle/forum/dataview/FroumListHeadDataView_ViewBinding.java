/*
 * Connects a FroumListHeadDataView to its layout. The constructor looks up each required child
 * view and assigns it to the target's fields. It routes clicks on the join button through a
 * debounced listener to isAddClick. unbind reverses this once, clearing each field, removing the
 * listener and dropping the target, and a second call throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class FroumListHeadDataView_ViewBinding<T extends FroumListHeadDataView> implements Unbinder {
  protected T target;

  private View isAddClickView;

  @UiThread
  public FroumListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The imported R belongs to the core library, so icon resolves there, while every other id is
    // qualified with the app's R. Changing the import would change which ids are looked up.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class);
    target.title = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.store_name, "field 'title'", TextView.class);
    target.leav = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.leav, "field 'leav'", FrescoImageView.class);
    target.inforV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.infor, "field 'inforV'", TextView.class);
    // One lookup both fills isAdd and receives the click listener. A missing id throws an
    // IllegalStateException carrying this description, and a view of the wrong type fails in
    // castView.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.is_add, "field 'isAdd' and method 'isAddClick'");
    target.isAdd = Utils.castView(view, net.duohuo.magapp.R.id.is_add, "field 'isAdd'", TextView.class);
    isAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isAddClick();
      }
    });
    target.des = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
    target.moderatorsView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.moderators_view, "field 'moderatorsView'");
    target.activeUserView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.active_user, "field 'activeUserView'");
    target.moderatorsCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.moderators_count, "field 'moderatorsCount'", TextView.class);
    // Array order follows the ids, so userHead[0] is user_head1 and head[3] is head4. bindView's
    // index loops depend on this order and on the lengths 3 and 4.
    target.userHead = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.user_head1, "field 'userHead'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.user_head2, "field 'userHead'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.user_head3, "field 'userHead'", FrescoImageView.class));
    target.head = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head1, "field 'head'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head2, "field 'head'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head3, "field 'head'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head4, "field 'head'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.leav = null;
    target.inforV = null;
    target.isAdd = null;
    target.des = null;
    target.moderatorsView = null;
    target.activeUserView = null;
    target.moderatorsCount = null;
    target.userHead = null;
    target.head = null;

    // Detaching the listener releases its reference to the final target parameter.
    isAddClickView.setOnClickListener(null);
    isAddClickView = null;

    this.target = null;
  }
}
