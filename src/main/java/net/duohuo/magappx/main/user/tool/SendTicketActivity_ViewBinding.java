/*
 * Binds a SendTicketActivity's fields to views found under source and routes debounced clicks on
 * the send view to send(). unbind clears those fields and detaches the listener, and throws if
 * called again.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SendTicketActivity_ViewBinding<T extends SendTicketActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the send view's click listener.
   */
  private View view2131232483;

  @UiThread
  public SendTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.contain, "field 'container'", ViewGroup.class);
    // One lookup fills the sendV field and wires the send handler; sendV stays a plain View, so no
    // class check is made.
    view = Utils.findRequiredView(source, R.id.send, "field 'sendV' and method 'send'");
    target.sendV = view;
    view2131232483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", EditText.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
    // numlayoutV is a plain View whose visibility send() uses to decide whether the typed count
    // matters.
    target.numlayoutV = Utils.findRequiredView(source, R.id.numlayout, "field 'numlayoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.sendV = null;
    target.numV = null;
    target.desV = null;
    target.numlayoutV = null;

    // Removing the listener lets the view stop referencing the target through the anonymous
    // handler.
    view2131232483.setOnClickListener(null);
    view2131232483 = null;

    this.target = null;
  }
}
