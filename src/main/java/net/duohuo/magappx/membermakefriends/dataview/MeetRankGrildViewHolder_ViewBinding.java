/*
 * Wires MeetRankGrildViewHolder's views. itemm_box is bound both as the itemmBoxV field and as the
 * view whose clicks call onClick. The picture, distance text, online dot, bottom shadow and
 * member-group row are bound as plain fields. unbind clears every field, removes the listener and
 * throws if called twice.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetRankGrildViewHolder_ViewBinding<T extends MeetRankGrildViewHolder> implements Unbinder {
  protected T target;

  private View view2131231675;

  @UiThread
  public MeetRankGrildViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemm_box, "field 'itemmBoxV' and method 'onClick'");
    // Fails with a message naming itemmBoxV if the view found is not a ViewGroup.
    target.itemmBoxV = Utils.castView(view, R.id.itemm_box, "field 'itemmBoxV'", ViewGroup.class);
    view2131231675 = view;
    // The debounced listener calls onClick without passing the view, since the handler needs only
    // the stored item.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup throws, using its description string, if the id is missing or the view
    // has the wrong type.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.textviewV = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textviewV'", TextView.class);
    target.viewV = Utils.findRequiredView(source, R.id.view, "field 'viewV'");
    target.viewBottomV = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottomV'");
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemmBoxV = null;
    target.picV = null;
    target.textviewV = null;
    target.viewV = null;
    target.viewBottomV = null;
    target.llMemberGroup = null;

    // Clearing the listener stops clicks from reaching a holder whose fields are now null.
    view2131231675.setOnClickListener(null);
    view2131231675 = null;

    this.target = null;
  }
}
