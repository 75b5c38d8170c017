/*
 * Connects the video detail screen's layout to the activity given as target. The constructor finds
 * each required view in source by id, stores it in a target field, and attaches a debounced
 * listener to each clickable view that calls the matching target method. Views that get a listener
 * are also kept in this object's own fields, because unbind must later detach those listeners even
 * where target has no field for the view. unbind then clears every target field, detaches every
 * listener and drops target, so it can be called only once per binding.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.video.widget.MediaController;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value is what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each private View below is kept only so unbind can remove its click listener; play_icon,
   * comment, comment_view and icon_navi_back have no target field at all, so these are the only
   * references to them.
   */
  private View playAgainV;

  private View playTextviewV;

  private View fullScreenImageV;

  private View purchaseV;

  private View vipOpeningV;

  private View trySeeV;

  private View vipPlayV;

  private View playIconV;

  private View commentV;

  private View commentViewV;

  private View iconNaviBackV;

  @UiThread
  public VideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source and puts the quoted description in the
    // message, so a layout without any of these views fails here at bind time rather than later
    // with a NullPointerException.
    target.blankForStatueV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatueV'");
    // findRequiredViewAsType also casts to the given class and throws if the view has another
    // type; for example, video_pay_box must be a ViewGroup.
    target.videoPayBoxV = Utils.findRequiredViewAsType(source, R.id.video_pay_box, "field 'videoPayBoxV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.picMp3V = Utils.findRequiredViewAsType(source, R.id.pic_mp3, "field 'picMp3V'", FrescoImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagWebView.class);
    View view;
    // The same view goes into target.playAgainV as a plain View and into playAgainV here, so
    // unbind can still reach the listener after clearing the target field.
    view = Utils.findRequiredView(source, R.id.play_again, "field 'playAgainV' and method 'playAgainClick'");
    target.playAgainV = view;
    playAgainV = view;
    // Clicks go through DebouncingOnClickListener, which ignores a further click until the
    // previous one has been handled, and then call the target method without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgainClick();
      }
    });
    target.loadingV = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingV'");
    target.videoToastV = Utils.findRequiredView(source, R.id.video_toast, "field 'videoToastV'");
    target.videoToastDesV = Utils.findRequiredViewAsType(source, R.id.video_toast_des, "field 'videoToastDesV'", TextView.class);
    // Lookup and cast are split: the raw View is needed for the listener and the private field,
    // while castView checks that play_textview is a TextView before storing it as
    // target.playTextview.
    view = Utils.findRequiredView(source, R.id.play_textview, "field 'playTextview' and method 'playTextviewClick'");
    target.playTextview = Utils.castView(view, R.id.play_textview, "field 'playTextview'", TextView.class);
    playTextviewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTextviewClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LocalListView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
    view = Utils.findRequiredView(source, R.id.full_screen_image, "field 'fullScreenImageV' and method 'fullScreenImageClick'");
    target.fullScreenImageV = Utils.castView(view, R.id.full_screen_image, "field 'fullScreenImageV'", ImageView.class);
    fullScreenImageV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenImageClick();
      }
    });
    target.errorTipV = Utils.findRequiredView(source, R.id.error_tip, "field 'errorTipV'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.shadowV = Utils.findRequiredView(source, R.id.shadow, "field 'shadowV'");
    target.vipBoxV = Utils.findRequiredView(source, R.id.vip_box, "field 'vipBoxV'");
    target.vipToastTextV = Utils.findRequiredViewAsType(source, R.id.vip_toast_text, "field 'vipToastTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV' and method 'purchaseClick'");
    target.purchaseV = Utils.castView(view, R.id.purchase, "field 'purchaseV'", TextView.class);
    purchaseV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseClick();
      }
    });
    // The handler is called by its exact name, vipOpeningClcik, so renaming the activity method
    // needs the same change here.
    view = Utils.findRequiredView(source, R.id.vip_opening, "field 'vipOpeningV' and method 'vipOpeningClcik'");
    target.vipOpeningV = Utils.castView(view, R.id.vip_opening, "field 'vipOpeningV'", TextView.class);
    vipOpeningV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipOpeningClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_see, "field 'trySeeV' and method 'trySeeClick'");
    target.trySeeV = Utils.castView(view, R.id.try_see, "field 'trySeeV'", TextView.class);
    trySeeV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trySeeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_play, "field 'vipPlayV' and method 'vipPlayClick'");
    target.vipPlayV = Utils.castView(view, R.id.vip_play, "field 'vipPlayV'", TextView.class);
    vipPlayV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipPlayClick();
      }
    });
    target.vipBgV = Utils.findRequiredViewAsType(source, R.id.vip_bg, "field 'vipBgV'", FrescoImageView.class);
    // play_icon is bound only for its click; the activity keeps no field for it, so playIconV is
    // the only reference.
    view = Utils.findRequiredView(source, R.id.play_icon, "method 'playIconClick'");
    playIconV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    commentV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    // comment_view calls commentLocation, while the separate comment view calls commentClick, so
    // the two ids lead to different handlers.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    commentViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'naviBackFinish'");
    iconNaviBackV = view;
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
    // Calling unbind twice throws here, because target becomes null only at the end of a completed
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every target field lets the views be collected even while the activity object lives
    // on; any activity code run after unbind sees these fields as null.
    target.blankForStatueV = null;
    target.videoPayBoxV = null;
    target.picV = null;
    target.picMp3V = null;
    target.videoView = null;
    target.webView = null;
    target.playAgainV = null;
    target.loadingV = null;
    target.videoToastV = null;
    target.videoToastDesV = null;
    target.playTextview = null;
    target.listview = null;
    target.mediaController = null;
    target.fullScreenImageV = null;
    target.errorTipV = null;
    target.seekBar = null;
    target.shadowV = null;
    target.vipBoxV = null;
    target.vipToastTextV = null;
    target.purchaseV = null;
    target.vipOpeningV = null;
    target.trySeeV = null;
    target.vipPlayV = null;
    target.vipBgV = null;

    // Each listener is an inner class that holds target, so it is removed before the view
    // reference is dropped; otherwise the view would keep the activity reachable and still route
    // clicks to it.
    playAgainV.setOnClickListener(null);
    playAgainV = null;
    playTextviewV.setOnClickListener(null);
    playTextviewV = null;
    fullScreenImageV.setOnClickListener(null);
    fullScreenImageV = null;
    purchaseV.setOnClickListener(null);
    purchaseV = null;
    vipOpeningV.setOnClickListener(null);
    vipOpeningV = null;
    trySeeV.setOnClickListener(null);
    trySeeV = null;
    vipPlayV.setOnClickListener(null);
    vipPlayV = null;
    playIconV.setOnClickListener(null);
    playIconV = null;
    commentV.setOnClickListener(null);
    commentV = null;
    commentViewV.setOnClickListener(null);
    commentViewV = null;
    iconNaviBackV.setOnClickListener(null);
    iconNaviBackV = null;

    // Set last, so the guard above trips on any later call.
    this.target = null;
  }
}
