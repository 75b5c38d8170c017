/*
 * Connects the full-screen player layout to the activity given as target: six required views go
 * into target fields, and four views get debounced click listeners that call target's handlers.
 * play_icon is both stored as stopPlayImage and wired to playIconClick, while play_textview,
 * full_screen_image and finish_view are bound only for clicks. unbind reverses this once, clearing
 * the fields, detaching the listeners and then dropping target.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.widget.MediaController;

public class VideoPlayFullScreenActivity_ViewBinding<T extends VideoPlayFullScreenActivity> implements Unbinder {
  protected T target;

  /**
   * These private references exist only so unbind can detach listeners; for the three click-only
   * views they are the only references.
   */
  private View playIconV;

  private View playTextviewV;

  private View fullScreenImageV;

  private View finishViewV;

  @UiThread
  public VideoPlayFullScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoToastV = Utils.findRequiredView(source, R.id.video_toast, "field 'videoToastV'");
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
    View view;
    // The raw view feeds the listener and playIconV, and castView separately checks that it is an
    // ImageView before storing it as stopPlayImage.
    view = Utils.findRequiredView(source, R.id.play_icon, "field 'stopPlayImage' and method 'playIconClick'");
    target.stopPlayImage = Utils.castView(view, R.id.play_icon, "field 'stopPlayImage'", ImageView.class);
    playIconV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playIconClick();
      }
    });
    target.loadingV = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingV'");
    // play_textview, full_screen_image and finish_view must exist in this layout even though the
    // activity keeps no field for them, or binding throws.
    view = Utils.findRequiredView(source, R.id.play_textview, "method 'playTextviewClick'");
    playTextviewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTextviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_image, "method 'fullScreenImageClick'");
    fullScreenImageV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_view, "method 'finishViewClick'");
    finishViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null only at the end of a completed one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoToastV = null;
    target.picV = null;
    target.videoView = null;
    target.mediaController = null;
    target.stopPlayImage = null;
    target.loadingV = null;

    // Listeners hold target, so they are removed before the view references are dropped.
    playIconV.setOnClickListener(null);
    playIconV = null;
    playTextviewV.setOnClickListener(null);
    playTextviewV = null;
    fullScreenImageV.setOnClickListener(null);
    fullScreenImageV = null;
    finishViewV.setOnClickListener(null);
    finishViewV = null;

    this.target = null;
  }
}
