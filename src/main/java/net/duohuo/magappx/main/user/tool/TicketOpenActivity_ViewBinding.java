/*
 * Connects a TicketOpenActivity to its layout. The constructor fills five view fields from source
 * and sends debounced clicks on the getticket view to getTicket(). unbind nulls those fields and
 * removes that listener, throwing if it is called a second time.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class TicketOpenActivity_ViewBinding<T extends TicketOpenActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can detach the getticket listener; the activity has no field for that
   * view.
   */
  private View view2131231443;

  @UiThread
  public TicketOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists under source and that it has the expected
    // class.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", SimpleDraweeView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
    // Looked up for its click handler alone, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.getticket, "method 'getTicket'");
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.subtitleV = null;
    target.desV = null;
    target.box = null;

    // Detaching the listener ends the view's reference to the target held through the anonymous
    // click handler.
    view2131231443.setOnClickListener(null);
    view2131231443 = null;

    this.target = null;
  }
}
