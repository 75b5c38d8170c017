/*
 * Binds IndexRunIntoSbFragment's views and click handlers from its root view. The constructor
 * looks up each id, stores the cast views in the fragment's fields and wires nine debounced click
 * listeners to the fragment's handler methods. It then resolves the white colour against the
 * view's theme. unbind clears every field, detaches every listener and drops the target, after
 * which a second call throws.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.view.WaveView;

public class IndexRunIntoSbFragment_ViewBinding<T extends IndexRunIntoSbFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Eight of the nine click views have no field on the fragment, so these references are the only
   * way unbind can reach them to detach listeners.
   */
  private View tipTextClickView;

  private View loginClickView;

  private View lookUpTextviewClickView;

  private View perfectInfoTextviewClickView;

  private View giftClickView;

  private View unlikeClickView;

  private View likeClickView;

  private View superlikeClickView;

  private View visitClickView;

  @UiThread
  public IndexRunIntoSbFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string if the id is absent, so every id
    // listed here must exist in the fragment's layout.
    target.visitBoxV = Utils.findRequiredView(source, R.id.visit_box, "field 'visitBoxV'");
    target.loginBoxV = Utils.findRequiredView(source, R.id.login_box, "field 'loginBoxV'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.tipBoxV = Utils.findRequiredViewAsType(source, R.id.tip_box, "field 'tipBoxV'", LinearLayout.class);
    target.tipPicV = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPicV'", ImageView.class);
    target.tipTitleV = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tipTitleV'", TextView.class);
    target.tipDesV = Utils.findRequiredViewAsType(source, R.id.tip_des, "field 'tipDesV'", TextView.class);
    // tip_text is both a field and a click trigger: one lookup is then cast, and the cast fails
    // unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tip_text, "field 'tipTextV' and method 'tipTextClick'");
    target.tipTextV = Utils.castView(view, R.id.tip_text, "field 'tipTextV'", TextView.class);
    tipTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipTextClick();
      }
    });
    target.lookupBoxV = Utils.findRequiredViewAsType(source, R.id.lookup_box, "field 'lookupBoxV'", LinearLayout.class);
    target.heardPicV = Utils.findRequiredViewAsType(source, R.id.heard_pic, "field 'heardPicV'", FrescoImageView.class);
    target.leibo1V = Utils.findRequiredView(source, R.id.leibo1, "field 'leibo1V'");
    target.noCardBoxV = Utils.findRequiredViewAsType(source, R.id.no_card_box, "field 'noCardBoxV'", LinearLayout.class);
    target.heardPic2V = Utils.findRequiredViewAsType(source, R.id.heard_pic2, "field 'heardPic2V'", FrescoImageView.class);
    target.perfectInfoBoxV = Utils.findRequiredViewAsType(source, R.id.perfect_info_box, "field 'perfectInfoBoxV'", LinearLayout.class);
    target.cardboxV = Utils.findRequiredView(source, R.id.card_box, "field 'cardboxV'");
    target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerV'", RecyclerView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    // Method-only bindings: the view is looked up just to attach the listener and is not stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_up_textview, "method 'lookUpTextviewClick'");
    lookUpTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookUpTextviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_textview, "method 'perfectInfoTextviewClick'");
    perfectInfoTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perfectInfoTextviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'giftClick'");
    giftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlike, "method 'unlikeClick'");
    unlikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "method 'likeClick'");
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.superlike, "method 'superlikeClick'");
    superlikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superlikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.visit, "method 'visitClick'");
    visitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitClick();
      }
    });

    // The colour is resolved with the source view's theme, so a themed value for white is
    // honoured.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding on to views once it lets its view go.
    target.visitBoxV = null;
    target.loginBoxV = null;
    target.emptyImageV = null;
    target.tipBoxV = null;
    target.tipPicV = null;
    target.tipTitleV = null;
    target.tipDesV = null;
    target.tipTextV = null;
    target.lookupBoxV = null;
    target.heardPicV = null;
    target.leibo1V = null;
    target.noCardBoxV = null;
    target.heardPic2V = null;
    target.perfectInfoBoxV = null;
    target.cardboxV = null;
    target.recyclerV = null;
    target.wave = null;

    // Each listener captures target, so removing it before dropping the reference frees the views
    // from the fragment.
    tipTextClickView.setOnClickListener(null);
    tipTextClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    lookUpTextviewClickView.setOnClickListener(null);
    lookUpTextviewClickView = null;
    perfectInfoTextviewClickView.setOnClickListener(null);
    perfectInfoTextviewClickView = null;
    giftClickView.setOnClickListener(null);
    giftClickView = null;
    unlikeClickView.setOnClickListener(null);
    unlikeClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    superlikeClickView.setOnClickListener(null);
    superlikeClickView = null;
    visitClickView.setOnClickListener(null);
    visitClickView = null;

    this.target = null;
  }
}
