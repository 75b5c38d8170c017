/*
 * The constructor looks up each view by id under source and stores it in the target's field. For
 * each clickable view it also keeps its own reference and installs a listener that forwards to a
 * target method. Seven clickable views have no target field, so this class's references are the
 * only handles to them. unbind() undoes both halves: the target's fields go null, then each
 * listener is removed and each reference dropped.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds SettingActivity's views and its click handlers. unbind() reverses it and may run only once.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * Each of these View fields holds a clickable view only so that unbind() can remove its
   * listener.
   */
  private View protectEyeView;

  private View logoutView;

  private View cleanExitView;

  private View clearCacheView;

  private View avatarLayoutView;

  private View browseRecordsView;

  private View clearChatrecordView;

  private View settingFontView;

  private View aboutLayoutView;

  private View businessLayoutView;

  private View privacySettingLayoutView;

  private View accountSecurityLayoutView;

  private View infoAlertLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception Butterknife throws when the id is missing
    // or the view has another type; every lookup here is required.
    target.versionV = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionV'", TextView.class);
    target.cacheSizeV = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // One lookup serves both the protectEyeV field and its click listener, so the view is cast
    // only after it has been found.
    view = Utils.findRequiredView(source, R.id.protect_eye, "field 'protectEyeV' and method 'protectEyeClick'");
    target.protectEyeV = Utils.castView(view, R.id.protect_eye, "field 'protectEyeV'", ToggleButton.class);
    protectEyeView = view;
    // Butterknife's debouncing listener ignores clicks on any debounced view until the main thread
    // has run the re-enable it posts after each click, so a quick double tap runs protectEyeClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protectEyeClick();
      }
    });
    // logoutV is kept as a plain View, as are clearCacheV, avatarLayoutV and browseRecordsView, so
    // no cast is needed.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutV' and method 'logoutClick'");
    target.logoutV = view;
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    // loginLayoutV, lineV and chatRecordV are plain fields with no click handler.
    target.loginLayoutV = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayoutV'");
    view = Utils.findRequiredView(source, R.id.clean_exit, "field 'cleanExitV' and method 'cleanExitClick'");
    target.cleanExitV = Utils.castView(view, R.id.clean_exit, "field 'cleanExitV'", TextView.class);
    cleanExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanExitClick();
      }
    });
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.chatRecordV = Utils.findRequiredView(source, R.id.chat_record_item, "field 'chatRecordV'");
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCacheV' and method 'clearCacheClick'");
    target.clearCacheV = view;
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clearCacheClick receives the clicked view; of the handlers bound here only it,
        // privacySettingLayoutClick, accountSecurityLayoutClick and infoAlertLayoutClick take one.
        target.clearCacheClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_records, "field 'browseRecordsView' and method 'browseRecordsClick'");
    // The target's browseRecordsView and this class's private browseRecordsView share a name; this
    // line sets the target's field and the next line sets this binder's.
    target.browseRecordsView = view;
    browseRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseRecordsClick();
      }
    });
    // From here on the views only carry a click handler; the target keeps no field for them.
    view = Utils.findRequiredView(source, R.id.clear_chatrecord, "method 'clearChatrecordClick'");
    clearChatrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatrecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_font, "method 'settingFontClick'");
    settingFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingFontClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutLayoutClick'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_layout, "method 'cooperationLayoutClick'");
    businessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cooperationLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_layout, "method 'privacySettingLayoutClick'");
    privacySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_layout, "method 'accountSecurityLayoutClick'");
    accountSecurityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountSecurityLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_alert_layout, "method 'infoAlertLayoutClick'");
    infoAlertLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAlertLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set on the target, so the target holds no view of this
    // layout after unbind.
    target.versionV = null;
    target.cacheSizeV = null;
    target.headV = null;
    target.protectEyeV = null;
    target.logoutV = null;
    target.loginLayoutV = null;
    target.cleanExitV = null;
    target.lineV = null;
    target.chatRecordV = null;
    target.clearCacheV = null;
    target.avatarLayoutV = null;
    target.browseRecordsView = null;

    // With each listener removed, a later click can no longer call into the target; these
    // references also cover the seven views the target never kept.
    protectEyeView.setOnClickListener(null);
    protectEyeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cleanExitView.setOnClickListener(null);
    cleanExitView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    browseRecordsView.setOnClickListener(null);
    browseRecordsView = null;
    clearChatrecordView.setOnClickListener(null);
    clearChatrecordView = null;
    settingFontView.setOnClickListener(null);
    settingFontView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    businessLayoutView.setOnClickListener(null);
    businessLayoutView = null;
    privacySettingLayoutView.setOnClickListener(null);
    privacySettingLayoutView = null;
    accountSecurityLayoutView.setOnClickListener(null);
    accountSecurityLayoutView = null;
    infoAlertLayoutView.setOnClickListener(null);
    infoAlertLayoutView = null;

    // This is the last step; after it, unbind() cannot run again.
    this.target = null;
  }
}
