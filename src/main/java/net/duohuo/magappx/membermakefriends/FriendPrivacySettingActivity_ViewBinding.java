/*
 * Connects the privacy screen's five toggle buttons to FriendPrivacySettingActivity through
 * ButterKnife's Unbinder. The constructor looks up each toggle in the source view and stores it in
 * the activity's matching field. It also installs a debouncing click listener that calls the
 * activity's handler for that toggle. The constructor needs all five ids present in the source
 * view. unbind may run only once, and it clears the activity's fields and every listener.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendPrivacySettingActivity_ViewBinding<T extends FriendPrivacySettingActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each ClickView field keeps the same view that was cast into the activity field, so unbind can
   * still detach its listener after the activity field is nulled.
   */
  private View protectEyeClickView;

  private View distanceClickView;

  private View meetHideClickView;

  private View listHideClickView;

  private View hideDynamicClickView;

  @UiThread
  public FriendPrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, if the id is missing from
    // source. castView then checks that the view is a ToggleButton. One view object serves as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.protect_eye, "field 'protectEyeV' and method 'protectEyeClick'");
    target.protectEyeV = Utils.castView(view, R.id.protect_eye, "field 'protectEyeV'", ToggleButton.class);
    protectEyeClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls protectEyeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protectEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'distanceV' and method 'distanceClick'");
    target.distanceV = Utils.castView(view, R.id.distance, "field 'distanceV'", ToggleButton.class);
    distanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_meet_hide, "field 'meetHideV' and method 'isMeetHideClick'");
    target.meetHideV = Utils.castView(view, R.id.is_meet_hide, "field 'meetHideV'", ToggleButton.class);
    meetHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isMeetHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_list_hide, "field 'listHideV' and method 'isListHideClick'");
    target.listHideV = Utils.castView(view, R.id.is_list_hide, "field 'listHideV'", ToggleButton.class);
    listHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isListHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_hide_dynamic, "field 'hideDynamicV' and method 'isHideDynamicClick'");
    target.hideDynamicV = Utils.castView(view, R.id.is_hide_dynamic, "field 'hideDynamicV'", ToggleButton.class);
    hideDynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isHideDynamicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.protectEyeV = null;
    target.distanceV = null;
    target.meetHideV = null;
    target.listHideV = null;
    target.hideDynamicV = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so leaving one attached would keep the activity reachable from its view.
    protectEyeClickView.setOnClickListener(null);
    protectEyeClickView = null;
    distanceClickView.setOnClickListener(null);
    distanceClickView = null;
    meetHideClickView.setOnClickListener(null);
    meetHideClickView = null;
    listHideClickView.setOnClickListener(null);
    listHideClickView = null;
    hideDynamicClickView.setOnClickListener(null);
    hideDynamicClickView = null;

    this.target = null;
  }
}
