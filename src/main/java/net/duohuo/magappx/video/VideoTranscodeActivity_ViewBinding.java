/*
 * Wires VideoTranscodeActivity's view fields and click handlers to views found under a given root
 * view. Each view is looked up by id as required, and the quoted description in each lookup names
 * the field or method that needed it when that lookup fails. The four clickable views are also
 * kept in this object so unbind() can detach their listeners later. unbind() nulls the activity's
 * fields, removes the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoTranscodeActivity_ViewBinding<T extends VideoTranscodeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one clickable view only so unbind() can remove its listener.
   */
  private View view2131232990;

  private View view2131232971;

  private View view2131232297;

  private View view2131231173;

  @UiThread
  public VideoTranscodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
    target.naviBackTextV = Utils.findRequiredView(source, R.id.navi_back_text, "field 'naviBackTextV'");
    target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
    // video_play is both a field and a click target, so it is found once, cast to ImageView for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
    target.videoPlayV = Utils.castView(view, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    view2131232971 = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlayClick();
      }
    });
    target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
    view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButton_maleClick'");
    target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
    view2131232297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioButton_maleClick();
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
    target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
    // video_trim and complete have handlers but no activity field, so this object's own reference
    // is the only one used for unbinding.
    view = Utils.findRequiredView(source, R.id.video_trim, "method 'video_trimClick'");
    view2131232990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_trimClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is treated as a misuse and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigatorBarV = null;
    target.naviBackTextV = null;
    target.iconNaviBackV = null;
    target.videoPlayV = null;
    target.naviLineV = null;
    target.radioButton = null;
    target.mPreview = null;
    target.previewVideoImgV = null;

    // Listeners are cleared through the kept references because the activity no longer has fields
    // for video_trim and complete.
    view2131232971.setOnClickListener(null);
    view2131232971 = null;
    view2131232297.setOnClickListener(null);
    view2131232297 = null;
    view2131232990.setOnClickListener(null);
    view2131232990 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;

    this.target = null;
  }
}
