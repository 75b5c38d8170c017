/*
 * Wires ShotVideoActivity to its recording-screen layout. Each required view is looked up in
 * source and stored in the matching activity field. Taps on controls go through debounced
 * listeners to the activity's handler methods, and two colors are resolved against the current
 * theme. Every view given a listener is also kept in a private field so that unbind can remove
 * that listener later. Several controls share a handler: the beauty and filter icons share theirs
 * with their texts, and all five speed controls call onSpeedClicked with the tapped view.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

public class ShotVideoActivity_ViewBinding<T extends ShotVideoActivity> implements Unbinder {
  /**
   * Activity receiving the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the delete control's listener; every private View field below
   * follows the same pattern for its own control.
   */
  private View view2131233103;

  private View view2131234101;

  private View view2131233476;

  private View view2131233158;

  private View view2131234106;

  private View view2131231684;

  private View view2131231761;

  private View view2131230992;

  private View view2131234316;

  private View view2131233483;

  private View view2131232198;

  private View view2131232199;

  private View view2131231148;

  private View view2131231147;

  private View view2131231146;

  private View view2131231145;

  private View view2131231144;

  /**
   * Each findRequiredView call throws if source lacks the id, so a layout missing any of these ids
   * fails at bind time rather than later through a null field.
   */
  @UiThread
  public ShotVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The delete control is stored as a plain View, so the activity field needs no particular
    // widget type.
    view = Utils.findRequiredView(source, R.id.delete_video, "field 'mDeleteBtn' and method 'deleteVideoClick'");
    target.mDeleteBtn = view;
    view2131233103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_lamp, "field 'mSwitchFlashBtn' and method 'onClickSwitchFlash'");
    target.mSwitchFlashBtn = view;
    view2131234101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickSwitchFlash receives the tapped view, whereas deleteVideoClick above takes no
        // argument.
        target.onClickSwitchFlash(p0);
      }
    });
    // Views without a handler are only looked up and cast; nothing is kept for them apart from the
    // activity field that unbind clears.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    target.rlbuttonV = Utils.findRequiredView(source, R.id.video_camera_slider, "field 'rlbuttonV'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_camera_progress, "field 'progressBar'", CircleProgressBar.class);
    // castView checks the found view against ImageView and throws with the field name in the
    // message if the type differs.
    view = Utils.findRequiredView(source, R.id.concat, "field 'mConcatBtn' and method 'concatClick'");
    target.mConcatBtn = Utils.castView(view, R.id.concat, "field 'mConcatBtn'", ImageView.class);
    view2131233476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concatClick();
      }
    });
    target.shotTimeV = Utils.findRequiredViewAsType(source, R.id.shot_time, "field 'shotTimeV'", TextView.class);
    // Icon and text both call onClickBeauty with the tapped view, so either one reaches the same
    // handler, which can tell them apart only by that argument.
    view = Utils.findRequiredView(source, R.id.beauty_icon, "field 'beautyIconV' and method 'onClickBeauty'");
    target.beautyIconV = Utils.castView(view, R.id.beauty_icon, "field 'beautyIconV'", ImageView.class);
    view2131233158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_text, "field 'beautyTextV' and method 'onClickBeauty'");
    target.beautyTextV = Utils.castView(view, R.id.beauty_text, "field 'beautyTextV'", TextView.class);
    view2131234106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty(p0);
      }
    });
    // The filter icon and text follow the same shared-handler pattern as beauty.
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIconV' and method 'onClickFilter'");
    target.filterIconV = Utils.castView(view, R.id.filter_icon, "field 'filterIconV'", ImageView.class);
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextV' and method 'onClickFilter'");
    target.filterTextV = Utils.castView(view, R.id.filter_text, "field 'filterTextV'", TextView.class);
    view2131231761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    target.allSpeedV = Utils.findRequiredView(source, R.id.ll_speed, "field 'allSpeedV'");
    // The speed label TextViews are bound as fields only; taps are taken by the separate speed
    // views bound further down.
    target.superSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.super_slow_speed_text, "field 'superSlowSpeedV'", TextView.class);
    target.slowSpeedV = Utils.findRequiredViewAsType(source, R.id.slow_speed_text, "field 'slowSpeedV'", TextView.class);
    target.normalSpeedV = Utils.findRequiredViewAsType(source, R.id.normal_speed_text, "field 'normalSpeedV'", TextView.class);
    target.fastSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.fast_speed_text, "field 'fastSlowSpeedV'", TextView.class);
    target.superfastSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.super_fast_speed_text, "field 'superfastSlowSpeedV'", TextView.class);
    target.bgViewWhite = Utils.findRequiredView(source, R.id.bg_view_white, "field 'bgViewWhite'");
    view = Utils.findRequiredView(source, R.id.close, "field 'closev' and method 'closeClick'");
    target.closev = view;
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    target.topItemV = Utils.findRequiredView(source, R.id.top_item, "field 'topItemV'");
    target.rightItemV = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV'");
    target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
    target.topItemRightV = Utils.findRequiredView(source, R.id.top_item_right, "field 'topItemRightV'");
    view = Utils.findRequiredView(source, R.id.video_shot_icon_suspend, "field 'videoShotIconSuspendV' and method 'videoShotIconSuspendClick'");
    target.videoShotIconSuspendV = view;
    view2131234316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoShotIconSuspendClick();
      }
    });
    target.videoShotIconV = Utils.findRequiredViewAsType(source, R.id.video_shot_icon, "field 'videoShotIconV'", ImageView.class);
    target.countDownImgV = Utils.findRequiredViewAsType(source, R.id.count_down_img, "field 'countDownImgV'", ImageView.class);
    target.timeviewV = Utils.findRequiredView(source, R.id.time_view, "field 'timeviewV'");
    // This id comes from the core library's R class rather than the app's, so the layout must use
    // that library's time id for this view.
    target.countDowntimeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'countDowntimeV'", TextView.class);
    target.videoCameraTip = Utils.findRequiredViewAsType(source, R.id.video_camera_tip, "field 'videoCameraTip'", TextView.class);
    target.countDownTextV = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownTextV'", TextView.class);
    target.flashLampTextV = Utils.findRequiredViewAsType(source, R.id.flash_lamp_text, "field 'flashLampTextV'", TextView.class);
    target.rotateTextV = Utils.findRequiredViewAsType(source, R.id.rotate_text, "field 'rotateTextV'", TextView.class);
    target.rlView = Utils.findRequiredView(source, R.id.rl_button, "field 'rlView'");
    target.countDownViewV = Utils.findRequiredView(source, R.id.count_down_view, "field 'countDownViewV'");
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhotoV' and method 'ivPhotoClick'");
    target.ivPhotoV = view;
    view2131233483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPhotoClick();
      }
    });
    // The count-down controls here are bound for clicks only; no activity field refers to them, so
    // the private field is their only reference in this binding.
    view = Utils.findRequiredView(source, R.id.count_down, "method 'countDownClick'");
    view2131232198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_down_btn_view, "method 'countDownViewClick'");
    view2131232199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownViewClick();
      }
    });
    // The rotate control calls onClickSwitchCamera with the tapped view; it has no activity field,
    // though its label rotateTextV is bound above.
    view = Utils.findRequiredView(source, R.id.rotate, "method 'onClickSwitchCamera'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchCamera(p0);
      }
    });
    // All five speed views share onSpeedClicked, which can tell the speeds apart only through the
    // view it receives; a new speed needs both a binding here and handling there.
    view = Utils.findRequiredView(source, R.id.super_slow_speed, "method 'onSpeedClicked'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slow_speed, "method 'onSpeedClicked'");
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_speed, "method 'onSpeedClicked'");
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_speed, "method 'onSpeedClicked'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_fast_speed, "method 'onSpeedClicked'");
    // This field is declared after the constructor; Java fields are usable regardless of where
    // they are declared, and unbind clears it like the others.
    view2131320258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    // Colors are resolved with the source view's theme once, at bind time, so later theme changes
    // do not reach white or short_red.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.short_red = Utils.getColor(res, theme, R.color.short_red);
  }

  private View view2131320258;

  /**
   * Clears every view field and listener set up above; white and short_red are left as they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeleteBtn = null;
    target.mSwitchFlashBtn = null;
    target.preview = null;
    target.mSectionProgressBar = null;
    target.rlbuttonV = null;
    target.progressBar = null;
    target.mConcatBtn = null;
    target.shotTimeV = null;
    target.beautyIconV = null;
    target.beautyTextV = null;
    target.filterIconV = null;
    target.filterTextV = null;
    target.mFocusIndicator = null;
    target.allSpeedV = null;
    target.superSlowSpeedV = null;
    target.slowSpeedV = null;
    target.normalSpeedV = null;
    target.fastSlowSpeedV = null;
    target.superfastSlowSpeedV = null;
    target.bgViewWhite = null;
    target.closev = null;
    target.topItemV = null;
    target.rightItemV = null;
    target.bottomItemV = null;
    target.topItemRightV = null;
    target.videoShotIconSuspendV = null;
    target.videoShotIconV = null;
    target.countDownImgV = null;
    target.timeviewV = null;
    target.countDowntimeV = null;
    target.videoCameraTip = null;
    target.countDownTextV = null;
    target.flashLampTextV = null;
    target.rotateTextV = null;
    target.rlView = null;
    target.countDownViewV = null;
    target.ivPhotoV = null;

    // Only views that received a listener are held here, so these lines must match the listener
    // calls in the constructor; a listener added without a matching line here stays attached after
    // unbind.
    view2131233103.setOnClickListener(null);
    view2131233103 = null;
    view2131234101.setOnClickListener(null);
    view2131234101 = null;
    view2131233476.setOnClickListener(null);
    view2131233476 = null;
    view2131233158.setOnClickListener(null);
    view2131233158 = null;
    view2131234106.setOnClickListener(null);
    view2131234106 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231761.setOnClickListener(null);
    view2131231761 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131234316.setOnClickListener(null);
    view2131234316 = null;
    view2131233483.setOnClickListener(null);
    view2131233483 = null;
    view2131232198.setOnClickListener(null);
    view2131232198 = null;
    view2131232199.setOnClickListener(null);
    view2131232199 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131320258.setOnClickListener(null);
    view2131320258 = null;

    this.target = null;
  }
}
