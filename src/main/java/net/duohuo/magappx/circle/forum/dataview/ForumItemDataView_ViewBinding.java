/*
 * Connects ForumItemDataView's fields and its click handler to views inside a given root view. The
 * constructor looks up each id, stores the view in the matching field after a type check, and for
 * eleven ids attaches a listener that forwards the tap to the target's click method. Those eleven
 * views are kept in private fields so unbind can detach their listeners. unbind clears every
 * field, listener and the target reference, so a second call throws. The text passed to each
 * lookup names the field or method that needs the id, for the error raised when that id is
 * missing.
 */
package net.duohuo.magappx.circle.forum.dataview;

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

public class ForumItemDataView_ViewBinding<T extends ForumItemDataView> implements Unbinder {
  /**
   * The view whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views holding a forwarding click listener, kept only so unbind can remove it; there is one for
   * each id with a click binding.
   */
  private View view2131231523;

  private View view2131232168;

  private View view2131232136;

  private View view2131232138;

  private View view2131232140;

  private View view2131232504;

  private View view2131231152;

  private View view2131232695;

  private View view2131232148;

  private View view2131231719;

  private View view2131232768;

  @UiThread
  public ForumItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // head is both a field and a click target, so the view is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'click'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view2131231523 = view;
    // ButterKnife's debouncing listener ignores further taps that come right after an accepted
    // one, so a quick double tap normally reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields with no click binding are found and type-checked in one call.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'click'");
    target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    view2131232168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
    target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
    target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'click'");
    target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    view2131232136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'click'");
    target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    view2131232138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'click'");
    target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
    target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    target.zanV = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'zanV'", TextView.class);
    // share, comment, thumbs_up, pic_box, layout and top only need a tap handler, so no target
    // field is assigned and the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.share, "method 'click'");
    view2131232504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'click'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbs_up, "method 'click'");
    view2131232695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_box, "method 'click'");
    view2131232148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'click'");
    view2131231719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // top comes from the core library's resources, unlike the app ids used above; click's switch
    // uses the same constant.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'click'");
    view2131232768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Undoes the constructor: throws if it has already run, otherwise clears the fifteen view
   * fields, detaches the eleven listeners and drops the target. CallSuper means any subclass
   * override must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so this catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.timeV = null;
    target.titleV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.imageView1V = null;
    target.imageView2V = null;
    target.imageView3V = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.clickNumberV = null;
    target.applaudsCountV = null;
    target.zanV = null;

    // Removing the listeners stops later taps from reaching a target whose view fields are now
    // null.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131232168.setOnClickListener(null);
    view2131232168 = null;
    view2131232136.setOnClickListener(null);
    view2131232136 = null;
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232504.setOnClickListener(null);
    view2131232504 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131232695.setOnClickListener(null);
    view2131232695 = null;
    view2131232148.setOnClickListener(null);
    view2131232148 = null;
    view2131231719.setOnClickListener(null);
    view2131231719 = null;
    view2131232768.setOnClickListener(null);
    view2131232768 = null;

    // Cleared last; from here on any further unbind call throws.
    this.target = null;
  }
}
