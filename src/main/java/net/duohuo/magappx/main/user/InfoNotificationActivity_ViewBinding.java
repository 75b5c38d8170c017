/*
 * Wires eleven toggle buttons on the notification settings screen to an InfoNotificationActivity.
 * The constructor looks up each view by id, stores it as a ToggleButton in one of the activity's
 * fields and attaches a debounced click listener that calls back into the activity. The first
 * three toggles each call their own handler. The other eight all go to onChange with the clicked
 * view, so onChange must tell them apart by that view. The view2131689863 to view2131689873 fields
 * keep the same views so that unbind can detach their listeners, and unbind can succeed only once
 * per binding.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class InfoNotificationActivity_ViewBinding<T extends InfoNotificationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clicked toggle, in binding order. They are kept only so
   * unbind can clear each listener, even after the activity's own fields are nulled.
   */
  private View view2131689863;

  private View view2131689864;

  private View view2131689865;

  private View view2131689866;

  private View view2131689867;

  private View view2131689868;

  private View view2131689869;

  private View view2131689870;

  private View view2131689871;

  private View view2131689872;

  private View view2131689873;

  /**
   * Must be called on the UI thread. findRequiredView throws if an id is missing from source's
   * view tree, and castView throws if the view is not a ToggleButton. The quoted description names
   * the field and method in that error message.
   */
  @UiThread
  public InfoNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each result is copied into its own view field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.info_push, "field 'infoPushV' and method 'infoPushClick'");
    target.infoPushV = Utils.castView(view, R.id.info_push, "field 'infoPushV'", ToggleButton.class);
    view2131689863 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap calls
    // infoPushClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_chat, "field 'privacyChatV' and method 'privacyChatClick'");
    target.privacyChatV = Utils.castView(view, R.id.privacy_chat, "field 'privacyChatV'", ToggleButton.class);
    view2131689864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_notify, "field 'weatherNotify' and method 'weatherPushClick'");
    target.weatherNotify = Utils.castView(view, R.id.weather_notify, "field 'weatherNotify'", ToggleButton.class);
    view2131689865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weatherPushClick();
      }
    });
    // From here on, every toggle passes the clicked view p0 to the shared onChange handler, which
    // must branch on that view. The three toggles above call handlers that take no arguments.
    view = Utils.findRequiredView(source, R.id.comment_notify, "field 'commentNotify' and method 'onChange'");
    target.commentNotify = Utils.castView(view, R.id.comment_notify, "field 'commentNotify'", ToggleButton.class);
    view2131689866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_notify, "field 'attentionNotify' and method 'onChange'");
    target.attentionNotify = Utils.castView(view, R.id.attention_notify, "field 'attentionNotify'", ToggleButton.class);
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_notify, "field 'attNotify' and method 'onChange'");
    target.attNotify = Utils.castView(view, R.id.at_notify, "field 'attNotify'", ToggleButton.class);
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praice_notify, "field 'praiceNotify' and method 'onChange'");
    target.praiceNotify = Utils.castView(view, R.id.praice_notify, "field 'praiceNotify'", ToggleButton.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_notify, "field 'friendNotify' and method 'onChange'");
    target.friendNotify = Utils.castView(view, R.id.friend_notify, "field 'friendNotify'", ToggleButton.class);
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatapply_notify, "field 'chatapplyNotify' and method 'onChange'");
    target.chatapplyNotify = Utils.castView(view, R.id.chatapply_notify, "field 'chatapplyNotify'", ToggleButton.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notify, "field 'groupNotify' and method 'onChange'");
    target.groupNotify = Utils.castView(view, R.id.group_notify, "field 'groupNotify'", ToggleButton.class);
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_notify, "field 'moneyNotify' and method 'onChange'");
    target.moneyNotify = Utils.castView(view, R.id.money_notify, "field 'moneyNotify'", ToggleButton.class);
    view2131689873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.infoPushV = null;
    target.privacyChatV = null;
    target.weatherNotify = null;
    target.commentNotify = null;
    target.attentionNotify = null;
    target.attNotify = null;
    target.praiceNotify = null;
    target.friendNotify = null;
    target.chatapplyNotify = null;
    target.groupNotify = null;
    target.moneyNotify = null;

    // The anonymous listeners capture target. Leaving them on the views would keep the activity
    // reachable through its views after unbind.
    view2131689863.setOnClickListener(null);
    view2131689863 = null;
    view2131689864.setOnClickListener(null);
    view2131689864 = null;
    view2131689865.setOnClickListener(null);
    view2131689865 = null;
    view2131689866.setOnClickListener(null);
    view2131689866 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
    view2131689873.setOnClickListener(null);
    view2131689873 = null;

    // Nulled last, so the null check at the top acts as the guard against unbinding twice.
    this.target = null;
  }
}
