/*
 * Looks up the six views of the group QR card inside a source view and stores them in the target
 * activity's fields; unbind() nulls those fields and the binding's own reference. The constructor
 * runs on the UI thread and must finish before the activity uses the fields, and unbind() may be
 * called only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the views of the group QR card. unbind() clears them once.
 */
public class GroupQRcodeActivity_ViewBinding<T extends GroupQRcodeActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how a second unbind() is
   * detected and refused.
   */
  protected T target;

  @UiThread
  public GroupQRcodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from the layout, and the quoted text names the
    // field in that error.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.textToast = Utils.findRequiredViewAsType(source, R.id.text_toast, "field 'textToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.layout = null;
    target.groupName = null;
    target.des = null;
    target.pic = null;
    target.textToast = null;
  }
}
