/*
 * Wires JoinGroupApplyDataView's seven fields to the views under a source root, and forwards
 * debounced clicks on the agree button to agreeClick and on the delete view to deleteClick. The
 * two clickable views are kept so that unbind can detach them. unbind then nulls every bound field
 * and the target, and it throws if called twice.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView_ViewBinding<T extends JoinGroupApplyDataView> implements Unbinder {
  protected T target;

  /**
   * view2131232817 holds the agree button and view2131232813 the delete view, for detaching in
   * unbind.
   */
  private View view2131232817;

  private View view2131232813;

  @UiThread
  public JoinGroupApplyDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // The content id comes from the core module's R class, not from the app's.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'agreeV' and method 'agreeClick'");
    // Casting to Button fails if the tv_agree view is of another type.
    target.agreeV = Utils.castView(view, R.id.tv_agree, "field 'agreeV'", Button.class);
    view2131232817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'deleteV' and method 'deleteClick'");
    target.deleteV = Utils.castView(view, R.id.tvDelete, "field 'deleteV'", TextView.class);
    view2131232813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarV = null;
    target.headTag = null;
    target.nameV = null;
    target.contentV = null;
    target.agreeV = null;
    target.deleteV = null;
    target.swipeMenuLayoutV = null;

    view2131232817.setOnClickListener(null);
    view2131232817 = null;
    view2131232813.setOnClickListener(null);
    view2131232813 = null;

    this.target = null;
  }
}
