/*
 * Binds the views of a FriendDynamicDataView from an inflated layout and routes clicks on four of
 * them to the target's handler methods. The constructor looks up each required view by id, stores
 * it in the target's fields, and attaches debouncing click listeners, keeping its own reference to
 * every view it made clickable. unbind reverses that work: it clears the target's fields, detaches
 * the listeners and drops the target, so it can succeed only once per binding.
 */
package net.duohuo.magappx.main.user.dataview;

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

public class FriendDynamicDataView_ViewBinding<T extends FriendDynamicDataView> implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * Kept separately from the target's field so unbind can still reach the view to detach its
   * listener after the target's references are nulled.
   */
  private View applaudboxView;

  private View friendDynamicBoxView;

  private View digestView;

  /**
   * Only this binding holds the header box view; the target receives its click handler but has no
   * field for the view itself.
   */
  private View headBoxView;

  @UiThread
  public FriendDynamicDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids cannot be bound at all.
    target.applaudiconV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconV'", ImageView.class);
    // The same view is both stored on the target and wired to onApplaud, which is why the
    // description names the field and the method together.
    view = Utils.findRequiredView(source, R.id.applaudbox, "field 'applaudboxV' and method 'onApplaud'");
    target.applaudboxV = view;
    applaudboxView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so a quick double tap calls onApplaud only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplaud();
      }
    });
    target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.commentCountV = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountV'", TextView.class);
    target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    target.typeinforV = Utils.findRequiredViewAsType(source, R.id.typeinfor, "field 'typeinforV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_dynamic_box, "field 'friendDynamicBoxV' and method 'friendDynamicBoxClick'");
    target.friendDynamicBoxV = view;
    friendDynamicBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendDynamicBoxClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.digest, "field 'digestV' and method 'onDigest'");
    target.digestV = view;
    digestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigest();
      }
    });
    view  = Utils.findRequiredView(source, R.id.head_box, "method 'headBoxClick'");
    headBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headBoxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here with an exception instead of touching views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applaudiconV = null;
    target.applaudboxV = null;
    target.themeV = null;
    target.nameV = null;
    target.timeV = null;
    target.titleV = null;
    target.commentCountV = null;
    target.applaudsCountV = null;
    target.typeinforV = null;
    target.friendDynamicBoxV = null;
    target.headV = null;
    target.headTag = null;
    target.digestV = null;

    // The anonymous listeners capture the final target, so leaving them attached would keep the
    // target reachable from these views after unbinding.
    applaudboxView.setOnClickListener(null);
    applaudboxView = null;
    friendDynamicBoxView.setOnClickListener(null);
    friendDynamicBoxView = null;
    digestView.setOnClickListener(null);
    digestView = null;
    headBoxView.setOnClickListener(null);
    headBoxView = null;

    // Clearing target last makes any later unbind fail at the null check above.
    this.target = null;
  }
}
