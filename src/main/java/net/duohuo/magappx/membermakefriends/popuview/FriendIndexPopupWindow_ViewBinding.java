/*
 * Wires FriendIndexPopupWindow's six clickable views to its handler methods and removes those
 * listeners again on unbind. The constructor looks up each view by id in the source view and sets
 * a debounced click listener that calls the matching method. Both the cancel view and the top view
 * lead to onCancel. unbind() clears every listener and the stored view references, and may run
 * only once.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendIndexPopupWindow_ViewBinding<T extends FriendIndexPopupWindow> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(). unbind() uses a null here to detect a
   * second call.
   */
  protected T target;

  /**
   * Each stored view is kept only so that unbind() can remove its listener and drop the reference.
   */
  private View view2131232506;

  private View view2131232508;

  private View view2131233057;

  private View view2131232365;

  private View view2131230969;

  private View view2131232768;

  @UiThread
  public FriendIndexPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from the layout. The quoted text names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.share_card, "method 'onCard'");
    view2131232506 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap does not run onCard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_chat, "method 'onChat'");
    view2131232508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.word_of_command, "method 'onCommand'");
    view2131233057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommand();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onReport'");
    view2131232365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport();
      }
    });
    // Two different views, cancel here and the core module's top below, are bound to the same
    // onCancel handler.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'onCancel'");
    view2131232768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232506.setOnClickListener(null);
    view2131232506 = null;
    view2131232508.setOnClickListener(null);
    view2131232508 = null;
    view2131233057.setOnClickListener(null);
    view2131233057 = null;
    view2131232365.setOnClickListener(null);
    view2131232365 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131232768.setOnClickListener(null);
    view2131232768 = null;

    // Releases the popup so this binding no longer keeps it reachable.
    this.target = null;
  }
}
