/*
 * Binds the views of a group detail layout to fields of a GroupDetailActivity and routes clicks on
 * seven of those views to the activity's handler methods. The constructor looks up each view by id
 * in the source view and casts it where the field needs a specific widget type. It keeps every
 * clickable view in its own private field so that unbind can detach that view's listener later.
 * The target is shared state between the two methods: unbind clears it at the end, so a second
 * unbind throws. Every click goes through DebouncingOnClickListener, which holds back rapid
 * repeated clicks.
 */
package net.duohuo.magappx.openimui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can null the activity's view fields; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view found in the constructor, only so that unbind
   * can remove its listener; the names are used as they stand.
   */
  private View view2131231494;

  private View view2131231507;

  private View view2131231278;

  private View view2131231506;

  private View view2131231512;

  private View view2131231500;

  private View view2131231513;

  @UiThread
  public GroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.groupAnnouncement = Utils.findRequiredViewAsType(source, R.id.group_announcement, "field 'groupAnnouncement'", TextView.class);
    target.groupMembers = Utils.findRequiredViewAsType(source, R.id.group_members, "field 'groupMembers'", TextView.class);
    target.groupNotifyTb = Utils.findRequiredViewAsType(source, R.id.group_notify_tb, "field 'groupNotifyTb'", ToggleButton.class);
    // Views that are both a field and a click target are looked up once untyped, then cast, so the
    // same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.group_announcement_layout, "field 'groupAnnouncementLayout' and method 'click'");
    target.groupAnnouncementLayout = Utils.castView(view, R.id.group_announcement_layout, "field 'groupAnnouncementLayout'", LinearLayout.class);
    view2131231494 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_member_layout, "field 'groupMemberLayout' and method 'onclick'");
    target.groupMemberLayout = Utils.castView(view, R.id.group_member_layout, "field 'groupMemberLayout'", RelativeLayout.class);
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.topChat = Utils.findRequiredViewAsType(source, R.id.group_top_chat, "field 'topChat'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.dissolution_group, "field 'dissolutionGroup' and method 'dissolutionGroupClick'");
    target.dissolutionGroup = Utils.castView(view, R.id.dissolution_group, "field 'dissolutionGroup'", TextView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissolutionGroupClick();
      }
    });
    target.applyText = Utils.findRequiredViewAsType(source, R.id.apply_text, "field 'applyText'", TextView.class);
    target.addGroupNumber = Utils.findRequiredViewAsType(source, R.id.add_group_number, "field 'addGroupNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_manage, "field 'groupManageView' and method 'groupManageClick'");
    target.groupManageView = Utils.castView(view, R.id.group_manage, "field 'groupManageView'", LinearLayout.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupManageClick();
      }
    });
    // The QR code, dispose and report views only get click handlers; the activity has no field for
    // them, so the private field here is their only reference.
    view = Utils.findRequiredView(source, R.id.group_qr_code, "method 'groupQRcodeClick'");
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupQRcodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_dispose, "method 'groupRisposeClick'");
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupRisposeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_report, "method 'groupReportClick'");
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAnnouncement = null;
    target.groupMembers = null;
    target.groupNotifyTb = null;
    target.groupAnnouncementLayout = null;
    target.groupMemberLayout = null;
    target.topChat = null;
    target.dissolutionGroup = null;
    target.applyText = null;
    target.addGroupNumber = null;
    target.groupManageView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity once the bindings are cleared.
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;

    this.target = null;
  }
}
