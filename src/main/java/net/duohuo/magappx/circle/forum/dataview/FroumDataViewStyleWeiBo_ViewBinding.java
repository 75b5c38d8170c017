/*
 * Connects the card layout's views to the fields of FroumDataViewStyleWeiBo and sends taps on them
 * to its click and moreClick methods. The constructor looks up each view in source by id, casts it
 * to the field's type, and gives tappable views a DebouncingOnClickListener that calls the target.
 * It also keeps a reference to each such view so unbind can remove the listener later. unbind sets
 * every bound field, listener reference and the target to null. A second call to unbind throws
 * IllegalStateException.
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

public class FroumDataViewStyleWeiBo_ViewBinding<T extends FroumDataViewStyleWeiBo> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind knows the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of these holds one view that received a click listener, so unbind can detach that
   * listener. They are never used for anything else.
   */
  private View view2131232768;

  private View view2131231523;

  private View view2131232138;

  private View view2131232136;

  private View view2131232140;

  private View view2131232148;

  private View view2131232168;

  private View view2131232504;

  private View view2131231152;

  private View view2131231908;

  private View view2131232695;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is not
   * in source, and the quoted text names the field or method in that error.
   */
  @UiThread
  public FroumDataViewStyleWeiBo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a tap target, so it is looked up once, cast to the field
    // type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'click'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view2131231523 = view;
    // The debouncing listener filters out rapid repeat taps before calling target.click with the
    // tapped view. click then branches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that only display data are looked up and cast in a single call, and get no listener.
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_box, "field 'layoutPicBoxV' and method 'click'");
    target.layoutPicBoxV = Utils.castView(view, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    view2131232148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The single large picture forwards its taps to click, where the tag set by bindView decides
    // between the video player and the photo pager.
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
    // The three thumbnails share the one click method. The tags written in bindView are what tell
    // them apart.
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
    // The share and comment rows are bound as fields and forward their taps to click.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'click'");
    target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", LinearLayout.class);
    view2131232504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'click'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Taps on the applaud row go to click, which asks for login before sending the request.
    view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'click'");
    target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
    view2131232695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
    target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
    // The more button has no field. It is looked up only to attach a listener that calls
    // moreClick.
    view = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    // The top row also has no field. Its taps go to click, which handles them the same way as the
    // picture area.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'click'");
    view2131232768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.shareV = null;
    target.comment = null;
    target.thumbsUp = null;
    target.zanV = null;
    target.numnberZan = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped, and the view no longer keeps the card alive.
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
    view2131232504.setOnClickListener(null);
    view2131232504 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131232695.setOnClickListener(null);
    view2131232695 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131232768.setOnClickListener(null);
    view2131232768 = null;

    // Clearing target last makes any later call to unbind fail at the guard above.
    this.target = null;
  }
}
