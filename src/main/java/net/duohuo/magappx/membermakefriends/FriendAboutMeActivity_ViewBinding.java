/*
 * Wires FriendAboutMeActivity's views: it looks up the edit text and the tips view in the source
 * view and forwards each text change to onTextChange(). The edit text and its watcher are kept in
 * fields so unbind() can remove the exact watcher it added and clear every reference. A second
 * call to unbind() throws.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendAboutMeActivity_ViewBinding<T extends FriendAboutMeActivity> implements Unbinder {
  protected T target;

  private View view2131231304;

  /**
   * Only the onTextChanged hook forwards to the activity; the before and after hooks are left
   * empty.
   */
  private TextWatcher view2131231304TextWatcher;

  @UiThread
  public FriendAboutMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both edit_text and
    // tips.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editTextV' and method 'onTextChange'");
    target.editTextV = Utils.castView(view, R.id.edit_text, "field 'editTextV'", EditText.class);
    view2131231304 = view;
    view2131231304TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231304TextWatcher);
    target.tipsV = Utils.findRequiredView(source, R.id.tips, "field 'tipsV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextV = null;
    target.tipsV = null;

    ((TextView) view2131231304).removeTextChangedListener(view2131231304TextWatcher);
    view2131231304TextWatcher = null;
    view2131231304 = null;

    this.target = null;
  }
}
