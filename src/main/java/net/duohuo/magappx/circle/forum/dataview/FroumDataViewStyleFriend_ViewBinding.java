/*
 * Fills the fields of FroumDataViewStyleFriend from a source view and sends taps on its clickable
 * views to its click method, then undoes both on unbind. The constructor looks up each view, fails
 * if any is missing, and casts it to the field's type. For the eight clickable views it also keeps
 * the view in a private field and attaches a listener that passes the tapped view to target.click.
 * unbind clears every target field, removes those eight listeners and drops the target, so a
 * second call throws.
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

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class FroumDataViewStyleFriend_ViewBinding<T extends FroumDataViewStyleFriend> implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each private view field keeps one clickable view found in the constructor, so that unbind can
   * remove its listener.
   */
  private View view2131232768;

  private View view2131232136;

  private View view2131231523;

  private View view2131232148;

  private View view2131232168;

  private View view2131232138;

  private View view2131232140;

  private View view2131232695;

  @UiThread
  public FroumDataViewStyleFriend_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The unqualified R here is the core module's R, used for the top, time and title ids; all
    // other ids are qualified with the app's R, matching the ids in the @BindView annotations.
    // findRequiredView throws with the given description when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.top, "field 'topV' and method 'click'");
    target.topV = Utils.castView(view, R.id.top, "field 'topV'", LinearLayout.class);
    view2131232768 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding the view to
    // click, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.head, "field 'headV' and method 'click'");
    target.headV = Utils.castView(view, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that take no taps are found and cast in one step and get no listener or private field.
    target.headTag = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'layoutPicBoxV' and method 'click'");
    target.layoutPicBoxV = Utils.castView(view, net.duohuo.magapp.R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    view2131232148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_layout_single_pic, "field 'bigPicV' and method 'click'");
    target.bigPicV = Utils.castView(view, net.duohuo.magapp.R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    view2131232168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.imageView1V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
    target.imageView2V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
    target.imageView3V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V' and method 'click'");
    target.pic1V = Utils.castView(view, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    view2131232136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V' and method 'click'");
    target.pic2V = Utils.castView(view, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    view2131232138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V' and method 'click'");
    target.pic3V = Utils.castView(view, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clickNumberV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click_number, "field 'clickNumberV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thumbs_up, "field 'thumbsUp' and method 'click'");
    target.thumbsUp = Utils.castView(view, net.duohuo.magapp.R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
    view2131232695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.zanV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applaudicon, "field 'zanV'", ImageView.class);
    target.numnberZan = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_zan, "field 'numnberZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topV = null;
    target.headV = null;
    target.headTag = null;
    target.timeV = null;
    target.titleV = null;
    target.layoutPicBoxV = null;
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
    target.thumbsUp = null;
    target.zanV = null;
    target.numnberZan = null;

    // Clearing the listeners drops the anonymous listeners, which hold the target, so these views
    // no longer reach the row after unbind.
    view2131232768.setOnClickListener(null);
    view2131232768 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131232148.setOnClickListener(null);
    view2131232148 = null;
    view2131232168.setOnClickListener(null);
    view2131232168 = null;
    view2131232136.setOnClickListener(null);
    view2131232136 = null;
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232695.setOnClickListener(null);
    view2131232695 = null;

    // The target is nulled last, so the check at the top of this method catches any repeated call.
    this.target = null;
  }
}
