/*
 * Attaches IndexRunIntoSbActivity's views, click handlers and one color through ButterKnife's
 * Unbinder. The constructor binds 21 view fields, of which tip_text and pair_box also get click
 * listeners. It adds listeners to 11 further views that have no field and resolves the white color
 * against the source context's theme. Each listener is a debouncing listener that calls a
 * no-argument method on the activity. unbind nulls the 21 fields, detaches all 13 listeners and
 * clears target, so it can run only once; white stays set because it is a plain int.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.view.WaveView;

public class IndexRunIntoSbActivity_ViewBinding<T extends IndexRunIntoSbActivity> implements Unbinder {
  /**
   * Activity receiving the views and clicks; it is null after unbind, which marks the binding as
   * spent.
   */
  protected T target;

  /**
   * The 13 fields below hold every view that got a click listener. This lets unbind detach
   * listeners even from views no activity field points to, such as navi_back_2 or like.
   */
  private View tipTextView;

  private View pairBoxView;

  private View naviBack2View;

  private View naviAction2View;

  private View naviActionSecond2View;

  private View pairSendMsgView;

  private View lookUpTextviewView;

  private View perfectInfoTextviewView;

  /**
   * Named after the ontinue_pair id and ontinuePairClick method as they stand.
   */
  private View ontinuePairView;

  private View giftView;

  private View unlikeView;

  private View likeView;

  private View superlikeView;

  @UiThread
  public IndexRunIntoSbActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // navi_action is bound as a field only. The naviActionClick handler is wired to the separate
    // navi_action2 view further down.
    target.naviActionV = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    // Both navigator_bar and navigator_bar2 must exist in the layout, since findRequiredView fails
    // if either is missing.
    target.navigatorBarV2 = Utils.findRequiredView(source, R.id.navigator_bar2, "field 'navigatorBarV2'");
    target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
    target.tipBoxV = Utils.findRequiredViewAsType(source, R.id.tip_box, "field 'tipBoxV'", LinearLayout.class);
    target.tipPicV = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPicV'", ImageView.class);
    target.tipTitleV = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tipTitleV'", TextView.class);
    target.tipDesV = Utils.findRequiredViewAsType(source, R.id.tip_des, "field 'tipDesV'", TextView.class);
    // tip_text is looked up once and serves two roles. castView checks it as a TextView for the
    // tipTextV field, and it is also the source of tipTextClick.
    view = Utils.findRequiredView(source, R.id.tip_text, "field 'tipTextV' and method 'tipTextClick'");
    target.tipTextV = Utils.castView(view, R.id.tip_text, "field 'tipTextV'", TextView.class);
    tipTextView = view;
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
    // pair_box is stored as a plain View, so no cast is needed, and its clicks go to the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV' and method 'onClick'");
    target.pairBoxV = view;
    pairBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    // From here on, views are bound for clicks only. The description string names just the method,
    // and each view is kept only in its private field.
    view = Utils.findRequiredView(source, R.id.navi_back_2, "method 'naviBackClick'");
    naviBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action2, "method 'naviActionClick'");
    naviAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_second2, "method 'naviActionSecond'");
    naviActionSecond2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviActionSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    pairSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_up_textview, "method 'lookUpTextviewClick'");
    lookUpTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookUpTextviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_textview, "method 'perfectInfoTextviewClick'");
    perfectInfoTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perfectInfoTextviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'ontinuePairClick'");
    ontinuePairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontinuePairClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'giftClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick();
      }
    });
    // unlike, like and superlike each call their own handler. The debouncing listener stops a
    // quick double tap on one button from calling its handler twice.
    view = Utils.findRequiredView(source, R.id.unlike, "method 'unlikeClick'");
    unlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "method 'likeClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.superlike, "method 'superlikeClick'");
    superlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superlikeClick();
      }
    });
    // The color is resolved with the source's theme and read once here; it is not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviActionV = null;
    target.emptyImageV = null;
    target.navigatorBarV2 = null;
    target.navigatorBarV = null;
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
    target.pairBoxV = null;
    target.pairPicV = null;
    target.pairEditTextV = null;
    target.wave = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so leaving one attached would keep the activity reachable from its view.
    tipTextView.setOnClickListener(null);
    tipTextView = null;
    pairBoxView.setOnClickListener(null);
    pairBoxView = null;
    naviBack2View.setOnClickListener(null);
    naviBack2View = null;
    naviAction2View.setOnClickListener(null);
    naviAction2View = null;
    naviActionSecond2View.setOnClickListener(null);
    naviActionSecond2View = null;
    pairSendMsgView.setOnClickListener(null);
    pairSendMsgView = null;
    lookUpTextviewView.setOnClickListener(null);
    lookUpTextviewView = null;
    perfectInfoTextviewView.setOnClickListener(null);
    perfectInfoTextviewView = null;
    ontinuePairView.setOnClickListener(null);
    ontinuePairView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    unlikeView.setOnClickListener(null);
    unlikeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    superlikeView.setOnClickListener(null);
    superlikeView = null;

    // Clearing target last makes any later unbind fail at the guard above.
    this.target = null;
  }
}
