/*
 * Fills a card holder's view fields from a card layout and reads the white colour for it. The
 * constructor looks up each view by id in source and stores it in the holder's field. The colour
 * is resolved with the context's theme. unbind clears the view fields and then the stored holder,
 * so it may run only once per binding.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds a card's views (layout index_runintosb_item) and the white colour onto CardAdapter's
 * CardViewHolder.
 */
public class CardAdapter$CardViewHolder_ViewBinding<T extends CardAdapter.CardViewHolder> implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public CardAdapter$CardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is the
    // description used when reporting a missing or mistyped view.
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.viewV = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewV'", ViewGroup.class);
    target.disLikeV = Utils.findRequiredViewAsType(source, R.id.dislike, "field 'disLikeV'", ImageView.class);
    target.supperLikeV = Utils.findRequiredViewAsType(source, R.id.supper_like, "field 'supperLikeV'", ImageView.class);
    target.likeV = Utils.findRequiredViewAsType(source, R.id.like, "field 'likeV'", ImageView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameAgeV = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAgeV'", TextView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
    target.taSupperLikeV = Utils.findRequiredViewAsType(source, R.id.ta_supper_like, "field 'taSupperLikeV'", ImageView.class);

    Context context = source.getContext();
    // An int colour rather than a view, so unbind leaves it in place.
    target.white = Utils.getColor(context.getResources(), context.getTheme(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutV = null;
    target.viewV = null;
    target.disLikeV = null;
    target.supperLikeV = null;
    target.likeV = null;
    target.picV = null;
    target.nameAgeV = null;
    target.llMemberGroup = null;
    target.otherInfoV = null;
    target.taSupperLikeV = null;

    this.target = null;
  }
}
