package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Butter Knife binding for GroupManageAcitivity. It binds the toggle as a field and registers
 * debouncing click listeners on the toggle, update and manage views. Each listener passes the
 * clicked view to applyToggleClick, updateGroupInforClick or setManagerClick. unbind clears the
 * field, detaches all three listeners and drops the target.
 */
public class GroupManageAcitivity_ViewBinding<T extends GroupManageAcitivity> implements Unbinder {
  protected T target;

  /**
   * The three stored views exist only so unbind can remove their listeners.
   */
  private View view2131230851;

  private View view2131232898;

  private View view2131231856;

  @UiThread
  public GroupManageAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toggle is both a field and a click source, so it is looked up once and reused for both.
    view = Utils.findRequiredView(source, R.id.apply_toggle, "field 'applyToggleV' and method 'applyToggleClick'");
    target.applyToggleV = Utils.castView(view, R.id.apply_toggle, "field 'applyToggleV'", ToggleButton.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener forwards the view it received to the handler.
        target.applyToggleClick(p0);
      }
    });
    // Update and manage are click-only views with no field on the target.
    view = Utils.findRequiredView(source, R.id.update, "method 'updateGroupInforClick'");
    view2131232898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupInforClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage, "method 'setManagerClick'");
    view2131231856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setManagerClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyToggleV = null;

    // Listeners are detached before each reference is cleared so the views stop calling into the
    // activity.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131232898.setOnClickListener(null);
    view2131232898 = null;
    view2131231856.setOnClickListener(null);
    view2131231856 = null;

    this.target = null;
  }
}
