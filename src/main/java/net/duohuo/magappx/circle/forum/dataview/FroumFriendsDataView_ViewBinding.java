/*
 * Wires a FroumFriendsDataView to its inflated layout. The constructor looks up each required
 * child of the source view and stores it in a field of the target. It also attaches debounced
 * click listeners that forward to the target's toUserHomeClick, picClick, linkClick and moreClick
 * handlers. Each view that gets a listener is also kept in a private field so that unbind can
 * detach it. unbind must run at most once after construction: it clears every field it set on the
 * target, removes the seven listeners and drops the target, and a second call throws.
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

public class FroumFriendsDataView_ViewBinding<T extends FroumFriendsDataView> implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind checks this to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each of these click-view fields keeps the view that received a listener, so unbind can reset
   * that listener to null.
   */
  private View headClickView;

  private View bigPicClickView;

  private View pic1ClickView;

  private View pic2ClickView;

  private View pic3ClickView;

  private View itemClickView;

  private View moreClickView;

  @UiThread
  public FroumFriendsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup both fills headV and receives the click listener. findRequiredView throws an
    // IllegalStateException that names this description if the id is absent from source, so a
    // layout missing any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'toUserHomeClick'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    headClickView = view;
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls toUserHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHomeClick(p0);
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // The content and time ids come from the core library's R, unlike the other ids here, so the
    // layout must use those shared ids.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.layoutPicBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    // The single large picture and the three small pictures below all call the same picClick,
    // which can tell them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
    target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    bigPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    target.applaudboxs = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudboxs'", LinearLayout.class);
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    target.commentMore = Utils.findRequiredViewAsType(source, R.id.comment_more, "field 'commentMore'", TextView.class);
    target.commentLineV = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLineV'");
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBoxV = Utils.findRequiredView(source, R.id.ll_box, "field 'llBoxV'");
    // pic1 to pic3 are looked up twice: here only to attach listeners, and again below as the
    // elements of picsV, so both references point to the same views.
    view = Utils.findRequiredView(source, R.id.pic1, "method 'picClick'");
    pic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "method 'picClick'");
    pic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "method 'picClick'");
    pic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "method 'linkClick'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    // picsV and videoPlay are three-element arrays in the order of their ids, so index 0 is pic1
    // and pic_layout_single_play_1, and index 2 is pic3 and pic_layout_single_play_3. Any code
    // that indexes them relies on that order.
    target.picsV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picsV'", FrescoImageView.class));
    target.videoPlay = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'videoPlay'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'videoPlay'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'videoPlay'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields the constructor assigned. A field added to the constructor needs a
    // matching line here, or the target keeps that view after unbind.
    target.headV = null;
    target.headTag = null;
    target.contentV = null;
    target.layoutPicBoxV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.timeV = null;
    target.applaudsCount = null;
    target.applaudboxs = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentLineV = null;
    target.commentBox = null;
    target.llBoxV = null;
    target.picsV = null;
    target.videoPlay = null;

    // Removing each listener also releases the anonymous class's hold on the final target
    // parameter, which would otherwise keep the data view reachable from the view tree.
    headClickView.setOnClickListener(null);
    headClickView = null;
    bigPicClickView.setOnClickListener(null);
    bigPicClickView = null;
    pic1ClickView.setOnClickListener(null);
    pic1ClickView = null;
    pic2ClickView.setOnClickListener(null);
    pic2ClickView = null;
    pic3ClickView.setOnClickListener(null);
    pic3ClickView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;

    this.target = null;
  }
}
