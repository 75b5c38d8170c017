/*
 * Binds UserDetailActivity's view fields and click handlers to an inflated layout and later
 * releases them. The constructor looks up each id in source, casts it to the field type, and wires
 * six clickable views to the activity's handler methods. It also reads the white color and both
 * sex strings from resources. unbind nulls the fields and detaches the listeners it kept. Every
 * lookup is required, so construction must happen after the layout exists, and unbind may run only
 * once.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserDetailActivity_ViewBinding<T extends UserDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners even after the target's
   * fields are nulled; birthLayoutView has no matching target field.
   */
  private View sexLineView;

  private View avatarLayoutView;

  private View signatureLayoutView;

  private View labelLayoutView;

  private View authenticationLayoutView;

  private View birthLayoutView;

  @UiThread
  public UserDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.birthDateV = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birthDateV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_line, "field 'sexLineV' and method 'sexLineClick'");
    target.sexLineV = view;
    sexLineView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexLineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_layout, "field 'signatureLayoutV' and method 'signatureLayoutClick'");
    target.signatureLayoutV = view;
    signatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signatureLayoutClick(p0);
      }
    });
    target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", TextView.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_layout, "field 'labelLayoutV' and method 'labelLayoutClick'");
    target.labelLayoutV = view;
    labelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // labelLayoutClick takes no View, so the clicked view is not passed on.
        target.labelLayoutClick();
      }
    });
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayoutV' and method 'authenticationLayoutClick'");
    target.authenticationLayoutV = view;
    authenticationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenticationLayoutClick();
      }
    });
    target.paddingViewV = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingViewV'");
    // birth_layout is only a click target. No field receives it, but it is still stored so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'birthDateClick'");
    birthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDateClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is resolved with the context theme. The strings come straight from resources and
    // become the boy and girl labels used by bindView and the sex action sheet.
    target.white = Utils.getColor(res, theme, R.color.white);
    target.boy = res.getString(R.string.user_sex_boy);
    target.girl = res.getString(R.string.user_sex_girl);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigatorBar = null;
    target.headV = null;
    target.birthDateV = null;
    target.nameV = null;
    target.signatureV = null;
    target.sexV = null;
    target.sexLineV = null;
    target.avatarLayoutV = null;
    target.signatureLayoutV = null;
    target.labelV = null;
    target.otherInfoV = null;
    target.labelLayoutV = null;
    target.paddingV = null;
    target.authenticationLayoutV = null;
    target.paddingViewV = null;

    // Listeners are removed through the privately held views because the target's fields were
    // already nulled above.
    sexLineView.setOnClickListener(null);
    sexLineView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    signatureLayoutView.setOnClickListener(null);
    signatureLayoutView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    authenticationLayoutView.setOnClickListener(null);
    authenticationLayoutView = null;
    birthLayoutView.setOnClickListener(null);
    birthLayoutView = null;

    this.target = null;
  }
}
