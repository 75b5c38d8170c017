/*
 * Connects a ChatRoomDataView to its row layout. The constructor resolves head, name, sign and
 * itemlayout by id into the target's fields and routes debounced clicks on itemlayout to toGroup.
 * unbind clears those fields, detaches the listener and nulls the target. After that, a further
 * unbind throws IllegalStateException.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatRoomDataView_ViewBinding<T extends ChatRoomDataView> implements Unbinder {
  protected T target;

  /**
   * A private copy of the clickable view, kept so the listener can still be removed after
   * target.itemlayout is nulled.
   */
  private View view2131231674;

  @UiThread
  public ChatRoomDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // itemlayout is both a bound field and the click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'toGroup'");
    target.itemlayout = view;
    view2131231674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toGroup takes no argument, so the clicked view passed to doClick is dropped.
        target.toGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings are already cleared; the call throws rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.signV = null;
    target.itemlayout = null;

    // The listener is removed through the private copy because the target's field was nulled just
    // above.
    view2131231674.setOnClickListener(null);
    view2131231674 = null;

    this.target = null;
  }
}
