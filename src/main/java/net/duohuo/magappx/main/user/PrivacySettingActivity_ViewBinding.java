/*
 * Builds the privacy-settings screen's view bindings on a PrivacySettingActivity and tears them
 * down again. The constructor looks up each required view in the source view and stores it in the
 * target's fields. Clickable views get a debouncing listener that forwards to a target method. The
 * binding keeps its own reference to each clickable view so unbind can later detach those
 * listeners. unbind may run only once per binding: it nulls the target's fields, clears every
 * listener it set, and throws IllegalStateException if called again.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PrivacySettingActivity_ViewBinding<T extends PrivacySettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what unbind checks to detect a second call.
   */
  protected T target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners; the
   * target does not hold these rows as fields, except the two that are also cast into its fields.
   */
  private View chatApplyView;

  private View blacklistLayoutView;

  private View userPrivacyLayoutView;

  private View selfSeeLayoutView;

  private View allSeeLayoutView;

  private View fansSeeLayoutView;

  private View attentionSeeLayoutView;

  private View eachotherSeeLayoutView;

  private View allLayoutView;

  private View tendDayLayoutView;

  private View monthLayoutView;

  private View yearLayoutView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view, and the description
    // string names the field and method in that error, so the layout must contain every id bound
    // here.
    view = Utils.findRequiredView(source, R.id.chat_apply, "field 'chatApplyV' and method 'chatApplyClick'");
    // castView fails unless the view is a ToggleButton; the same view also gets a click listener,
    // so the target both reads its checked state and reacts to taps.
    target.chatApplyV = Utils.castView(view, R.id.chat_apply, "field 'chatApplyV'", ToggleButton.class);
    chatApplyView = view;
    // A debounced click that arrives while an earlier one is still pending is ignored, so a fast
    // double tap calls chatApplyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'blacklistLayout' and method 'blackClick'");
    target.blacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'blacklistLayout'", LinearLayout.class);
    blacklistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    // The five icons are bound as fields only, with no listener, which is why no private View
    // field is kept for them.
    target.selfSeeIcon = Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'selfSeeIcon'", ImageView.class);
    target.allSeeIcon = Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'allSeeIcon'", ImageView.class);
    target.fansSeeIcon = Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'fansSeeIcon'", ImageView.class);
    target.attentionSeeIcon = Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'attentionSeeIcon'", ImageView.class);
    target.eachotherSeeIcon = Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'eachotherSeeIcon'", ImageView.class);
    // This row is bound to a method only; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.user_privacy_layout, "method 'toUserPrivacyLayout'");
    userPrivacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserPrivacyLayout();
      }
    });
    // The five visibility rows share setSeeClick, and the clicked view p0 is passed through so the
    // handler can tell the rows apart by id.
    view = Utils.findRequiredView(source, R.id.self_see_layout, "method 'setSeeClick'");
    selfSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_see_layout, "method 'setSeeClick'");
    allSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_see_layout, "method 'setSeeClick'");
    fansSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_see_layout, "method 'setSeeClick'");
    attentionSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eachother_see_layout, "method 'setSeeClick'");
    eachotherSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    // The four time-range rows share setActivityRoleClick, again passing the clicked view.
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'setActivityRoleClick'");
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tendDayLayout, "method 'setActivityRoleClick'");
    tendDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthLayout, "method 'setActivityRoleClick'");
    monthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearLayout, "method 'setActivityRoleClick'");
    yearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    // Array order is all, ten-day, month, year, and index i here matches index i of timeLayoutVs,
    // e.g. index 2 pairs monthIcon with monthLayout.
    target.timeIconVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.allIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.tenDayIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.monthIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.yearIcon, "field 'timeIconVs'"));
    // These ids are the same rows that received setActivityRoleClick listeners above, so this
    // array holds the same view objects again.
    target.timeLayoutVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.allLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.tendDayLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.monthLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.yearLayout, "field 'timeLayoutVs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of touching the listener fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields, including both arrays, keeps the activity from holding views
    // after unbinding.
    target.chatApplyV = null;
    target.blacklistLayout = null;
    target.selfSeeIcon = null;
    target.allSeeIcon = null;
    target.fansSeeIcon = null;
    target.attentionSeeIcon = null;
    target.eachotherSeeIcon = null;
    target.timeIconVs = null;
    target.timeLayoutVs = null;

    // Each listener captures target, so removing it drops the view's reference back to the
    // activity.
    chatApplyView.setOnClickListener(null);
    chatApplyView = null;
    blacklistLayoutView.setOnClickListener(null);
    blacklistLayoutView = null;
    userPrivacyLayoutView.setOnClickListener(null);
    userPrivacyLayoutView = null;
    selfSeeLayoutView.setOnClickListener(null);
    selfSeeLayoutView = null;
    allSeeLayoutView.setOnClickListener(null);
    allSeeLayoutView = null;
    fansSeeLayoutView.setOnClickListener(null);
    fansSeeLayoutView = null;
    attentionSeeLayoutView.setOnClickListener(null);
    attentionSeeLayoutView = null;
    eachotherSeeLayoutView.setOnClickListener(null);
    eachotherSeeLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    tendDayLayoutView.setOnClickListener(null);
    tendDayLayoutView = null;
    monthLayoutView.setOnClickListener(null);
    monthLayoutView = null;
    yearLayoutView.setOnClickListener(null);
    yearLayoutView = null;

    this.target = null;
  }
}
