/*
 * Wires the account security screen's layout into an activity: the constructor looks up five views
 * and four clickable rows by id, and unbind later undoes all of it. Each lookup is required, so
 * Butter Knife's Utils throws if an id is missing from the inflated layout. Each row gets a
 * debouncing listener that forwards the click to one activity method. The binding holds the target
 * and the four clicked views until unbind, which may run only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this row's click listener; the other three view fields serve
   * the same purpose.
   */
  private View view2131230989;

  private View view2131230992;

  private View view2131230914;

  private View view2131230915;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    // This one view is both stored on the activity and given a click handler, so the description
    // string names both the field and the method for Butter Knife's missing-view error.
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePwdLayoutV' and method 'changPwdLayoutClick'");
    target.changePwdLayoutV = view;
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on; the other three call no-argument methods.
        target.changPwdLayoutClick(p0);
      }
    });
    target.qqStatueV = Utils.findRequiredViewAsType(source, R.id.qqstatue, "field 'qqStatueV'", TextView.class);
    target.wxstatueV = Utils.findRequiredViewAsType(source, R.id.wxstatue, "field 'wxstatueV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone_layout, "method 'changePhoneClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindqqLayout, "method 'bindQQ'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindwxlayout, "method 'bindWx'");
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.phoneV = null;
    target.changePwdLayoutV = null;
    target.qqStatueV = null;
    target.wxstatueV = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;

    this.target = null;
  }
}
