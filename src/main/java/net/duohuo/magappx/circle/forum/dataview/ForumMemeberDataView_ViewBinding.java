/*
 * Connects ForumMemeberDataView's three view fields and its memberClick handler to a root view.
 * The constructor finds each id, failing at once if one is missing or has the wrong type, and
 * keeps the item_member view so unbind can remove its debouncing listener. unbind clears the
 * fields, the listener and the target, and throws if called a second time.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ForumMemeberDataView_ViewBinding<T extends ForumMemeberDataView> implements Unbinder {
  protected T target;

  /**
   * The item_member view that holds the forwarding listener, kept only for unbind.
   */
  private View view2131231667;

  @UiThread
  public ForumMemeberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    // item_member has a click binding but no field, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.item_member, "method 'memberClick'");
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.sexV = null;

    view2131231667.setOnClickListener(null);
    view2131231667 = null;

    this.target = null;
  }
}
