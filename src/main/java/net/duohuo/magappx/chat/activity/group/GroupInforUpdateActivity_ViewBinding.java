/*
 * Butter Knife binding for GroupInforUpdateActivity. It finds the header, name, description and
 * submit views in the source view and writes the first three into the target's fields. It routes
 * header and submit clicks through debouncing listeners to picUploadClick and submitClick. unbind
 * reverses all of this, and calling it twice throws.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GroupInforUpdateActivity_ViewBinding<T extends GroupInforUpdateActivity> implements Unbinder {
  protected T target;

  /**
   * The header view is kept here only so unbind can detach its click listener.
   */
  private View view2131231504;

  private View view2131232604;

  @UiThread
  public GroupInforUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.group_head, "field 'groupHeadV' and method 'picUploadClick'");
    target.groupHeadV = Utils.castView(view, R.id.group_head, "field 'groupHeadV'", FrescoImageView.class);
    view2131231504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picUploadClick();
      }
    });
    target.groupNameV = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameV'", EditText.class);
    target.groupDesV = Utils.findRequiredViewAsType(source, R.id.group_des, "field 'groupDesV'", EditText.class);
    // Submit is only clicked, never stored on the target, so it gets a listener without a field.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submitClick'");
    view2131232604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHeadV = null;
    target.groupNameV = null;
    target.groupDesV = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
    view2131232604.setOnClickListener(null);
    view2131232604 = null;

    this.target = null;
  }
}
