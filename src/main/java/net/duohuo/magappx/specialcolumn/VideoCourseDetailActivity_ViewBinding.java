/*
 * Connects a VideoCourseDetailActivity to the views found under a given root. The constructor
 * looks up each required view and stores it in a field of the target. For eight views it also
 * installs click listeners that forward to methods on the target. Those clickable views are kept
 * in private fields so unbind can detach their listeners later. unbind clears every field it set
 * and then drops its own reference, so it works once and a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.video.widget.MediaController;

public class VideoCourseDetailActivity_ViewBinding<T extends VideoCourseDetailActivity> implements Unbinder {
  /**
   * Held so unbind can reach the target's fields; set to null once unbind has run, which marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Holds the buy view, assigned below, only so unbind can remove its click listener.
   */
  private View view2131230964;

  /**
   * Holds comment_view, which has no field on the activity; it is kept here only so its listener
   * can be removed.
   */
  private View view2131231169;

  private View view2131232227;

  private View view2131232223;

  private View view2131232231;

  private View view2131231368;

  private View view2131231438;

  private View view2131231152;

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so a single lookup can be both cast into a typed field and
    // given a listener.
    View view;
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);
    target.videoPayBoxV = Utils.findRequiredViewAsType(source, R.id.video_pay_box, "field 'videoPayBoxV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", MagWebView.class);
    // play_icon both fills stopPlayImage and routes taps to playIconClick; the message names both
    // uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.play_icon, "field 'stopPlayImage' and method 'playIconClick'");
    target.stopPlayImage = Utils.castView(view, R.id.play_icon, "field 'stopPlayImage'", ImageView.class);
    view2131232227 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still being handled, so a rapid double tap reaches playIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playIconClick();
      }
    });
    // play_again is stored as a plain View, so no cast step is needed before attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.play_again, "field 'playAgainV' and method 'playAgainClick'");
    target.playAgainV = view;
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgainClick();
      }
    });
    target.loadingV = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingV'");
    target.videoToastV = Utils.findRequiredView(source, R.id.video_toast, "field 'videoToastV'");
    target.videoToastDesV = Utils.findRequiredViewAsType(source, R.id.video_toast_des, "field 'videoToastDesV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_textview, "field 'playTextview' and method 'playTextviewClick'");
    target.playTextview = Utils.castView(view, R.id.play_textview, "field 'playTextview'", TextView.class);
    view2131232231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTextviewClick();
      }
    });
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
    view = Utils.findRequiredView(source, R.id.full_screen_image, "field 'fullScreenImageV' and method 'fullScreenImageClick'");
    target.fullScreenImageV = Utils.castView(view, R.id.full_screen_image, "field 'fullScreenImageV'", ImageView.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenImageClick();
      }
    });
    target.errorTipV = Utils.findRequiredView(source, R.id.error_tip, "field 'errorTipV'");
    target.buylayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buylayoutV'");
    view = Utils.findRequiredView(source, R.id.buy, "field 'buyV' and method 'onBuy'");
    target.buyV = Utils.castView(view, R.id.buy, "field 'buyV'", TextView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    // comment_view, comment and finish are bound for clicks only; the activity gets no field for
    // them, so unbind only has listeners to remove for these.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'naviBackFinish'");
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call: target is nulled at the end, so a second unbind fails loudly
    // instead of touching views that may be stale.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every view set in the constructor, including those that
    // also got listeners.
    target.listV = null;
    target.emptyLayout = null;
    target.emptyImageV = null;
    target.emptyTextV = null;
    target.videoPayBoxV = null;
    target.picV = null;
    target.videoView = null;
    target.webView = null;
    target.stopPlayImage = null;
    target.playAgainV = null;
    target.loadingV = null;
    target.videoToastV = null;
    target.videoToastDesV = null;
    target.playTextview = null;
    target.mediaController = null;
    target.fullScreenImageV = null;
    target.errorTipV = null;
    target.buylayoutV = null;
    target.buyV = null;

    // Each listener captures target, so detaching it and nulling the stored view ends this
    // object's last links to the activity through the views.
    view2131232227.setOnClickListener(null);
    view2131232227 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131232231.setOnClickListener(null);
    view2131232231 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;

    // Cleared last; this is the marker that the check at the top of unbind tests.
    this.target = null;
  }
}
