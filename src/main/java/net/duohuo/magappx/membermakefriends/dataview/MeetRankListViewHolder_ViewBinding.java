/*
 * Binds the views of one rank-list row onto a MeetRankListViewHolder. The constructor looks up
 * each view by id inside source, casts it and stores it in the holder's fields. It also attaches
 * debounced click listeners that forward to the holder's toEncounterOperation and layoutClick.
 * unbind undoes all of this and drops the target, so it can succeed only once per binding.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetRankListViewHolder_ViewBinding<T extends MeetRankListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still reach the love-option view and detach its listener after
   * the holder's field has been cleared.
   */
  private View ivLoveOptionClickView;

  private View layoutClickView;

  @UiThread
  public MeetRankListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.tvNivknameAgeV = Utils.findRequiredViewAsType(source, R.id.tv_nickname_age, "field 'tvNivknameAgeV'", TextView.class);
    target.tvInformationV = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformationV'", TextView.class);
    // One lookup serves both the field and the click handler, so castView checks that the found
    // view is an ImageView. A missing id or a wrong type fails here, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_love_option, "field 'ivLoveOptionV' and method 'toEncounterOperation'");
    target.ivLoveOptionV = Utils.castView(view, R.id.iv_love_option, "field 'ivLoveOptionV'", ImageView.class);
    ivLoveOptionClickView = view;
    // The debouncing base class filters rapid repeat taps before doClick runs, so
    // toEncounterOperation is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEncounterOperation();
      }
    });
    target.llInfoBoxV = Utils.findRequiredView(source, R.id.ll_info_box, "field 'llInfoBoxV'");
    // The same row view is stored as target.view and also triggers layoutClick, so it needs no
    // cast.
    view = Utils.findRequiredView(source, R.id.layout, "field 'view' and method 'layoutClick'");
    target.view = view;
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws rather
    // than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.tvNivknameAgeV = null;
    target.tvInformationV = null;
    target.ivLoveOptionV = null;
    target.llInfoBoxV = null;
    target.view = null;
    target.llMemberGroup = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    ivLoveOptionClickView.setOnClickListener(null);
    ivLoveOptionClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;

    this.target = null;
  }
}
