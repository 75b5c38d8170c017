/*
 * Connects a MeetEditInfoActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields, then attaches debounced click listeners to
 * nine row containers, each calling the activity handler of the same name. It also resolves the
 * grey_bg color against the current theme into target.grey_bg. The row containers are kept in this
 * object's own fields so that unbind can later detach their listeners. unbind clears the
 * activity's view fields, removes the listeners and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MeetEditInfoActivity_ViewBinding<T extends MeetEditInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Row containers are held here only so unbind can remove their click listeners. The activity
   * keeps no field for them.
   */
  private View nickNameBoxView;

  private View roleBoxView;

  private View birthdayBoxView;

  private View heightBoxView;

  private View weightBoxView;

  private View aboutMeBoxView;

  private View emotionBoxView;

  private View makeFriendsBoxView;

  private View privacySettingBoxView;

  @UiThread
  public MeetEditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if source has no view with this id, so a layout missing
    // any of these ids fails here rather than later through a null field. The quoted string only
    // names the member in that error message.
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.tosatInfoV = Utils.findRequiredView(source, R.id.tosat_info, "field 'tosatInfoV'");
    // findRequiredViewAsType also checks the found view against TextView.class and throws with the
    // member name if the type does not match.
    target.nickNameValueV = Utils.findRequiredViewAsType(source, R.id.nick_name_value, "field 'nickNameValueV'", TextView.class);
    target.roleKeyV = Utils.findRequiredViewAsType(source, R.id.role_key, "field 'roleKeyV'", TextView.class);
    target.roleValueV = Utils.findRequiredViewAsType(source, R.id.role_value, "field 'roleValueV'", TextView.class);
    target.birthdayValueV = Utils.findRequiredViewAsType(source, R.id.birthday_value, "field 'birthdayValueV'", TextView.class);
    target.heightValueV = Utils.findRequiredViewAsType(source, R.id.height_value, "field 'heightValueV'", TextView.class);
    target.weightValueV = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValueV'", TextView.class);
    target.aboutMeValueV = Utils.findRequiredViewAsType(source, R.id.about_me_value, "field 'aboutMeValueV'", TextView.class);
    target.emotionValueV = Utils.findRequiredViewAsType(source, R.id.emotion_value, "field 'emotionValueV'", TextView.class);
    target.makeFriendsValueV = Utils.findRequiredViewAsType(source, R.id.make_friends_value, "field 'makeFriendsValueV'", TextView.class);
    target.privacySettingValueV = Utils.findRequiredViewAsType(source, R.id.privacy_setting_value, "field 'privacySettingValueV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The single local view is reused for every clickable row. Each row is saved to its field
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.nick_name_box, "method 'nickNameBoxClick'");
    nickNameBoxView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs nickNameBoxClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickNameBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.role_box, "method 'roleBoxClick'");
    roleBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roleBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_box, "method 'birthdayBoxClick'");
    birthdayBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.height_box, "method 'heightBoxClick'");
    heightBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heightBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_box, "method 'weightBoxClick'");
    weightBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me_box, "method 'aboutMeBoxClick'");
    aboutMeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutMeBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_box, "method 'emotionBoxClick'");
    emotionBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotionBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.make_friends_box, "method 'makeFriendsBoxClick'");
    makeFriendsBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeFriendsBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_box, "method 'privacySettingBoxClick'");
    privacySettingBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingBoxClick();
      }
    });

    // The color is read through the source view's context and theme, so theme-dependent color
    // resources resolve for this screen.
    Context context = source.getContext();
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes repeated unbinding fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutV = null;
    target.tosatInfoV = null;
    target.nickNameValueV = null;
    target.roleKeyV = null;
    target.roleValueV = null;
    target.birthdayValueV = null;
    target.heightValueV = null;
    target.weightValueV = null;
    target.aboutMeValueV = null;
    target.emotionValueV = null;
    target.makeFriendsValueV = null;
    target.privacySettingValueV = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the view tree no
    // longer references the activity.
    nickNameBoxView.setOnClickListener(null);
    nickNameBoxView = null;
    roleBoxView.setOnClickListener(null);
    roleBoxView = null;
    birthdayBoxView.setOnClickListener(null);
    birthdayBoxView = null;
    heightBoxView.setOnClickListener(null);
    heightBoxView = null;
    weightBoxView.setOnClickListener(null);
    weightBoxView = null;
    aboutMeBoxView.setOnClickListener(null);
    aboutMeBoxView = null;
    emotionBoxView.setOnClickListener(null);
    emotionBoxView = null;
    makeFriendsBoxView.setOnClickListener(null);
    makeFriendsBoxView = null;
    privacySettingBoxView.setOnClickListener(null);
    privacySettingBoxView = null;

    // Nulling target last means any later unbind call hits the guard above.
    this.target = null;
  }
}
