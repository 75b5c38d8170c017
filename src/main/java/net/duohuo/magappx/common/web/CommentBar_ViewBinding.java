/*
 * Binds a CommentBar's views from its inflated layout in one constructor pass. Each required id is
 * looked up, cast to the field's type and stored on the target, and clickable views get a
 * debouncing listener that calls a CommentBar handler. Some handlers are shared: comment and
 * ll_bottom_reply both call onComment, and page and page_icon both call selectPage. Every view
 * given a listener is also kept in a private field so unbind can detach it. Construct on the UI
 * thread once the layout holding all these ids exists, and call unbind no more than once, because
 * a second call throws.
 */
package net.duohuo.magappx.common.web;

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

public class CommentBar_ViewBinding<T extends CommentBar> implements Unbinder {
  /**
   * Stays set until unbind; null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one view that got a click listener here, so unbind can remove it
   * later; views bound only as fields need no such reference.
   */
  private View view2131231152;

  private View view2131232072;

  private View view2131232073;

  private View view2131230847;

  private View view2131232509;

  private View view2131231795;

  private View view2131231588;

  private View view2131231169;

  @UiThread
  public CommentBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the id is absent, and the description string goes
    // into that error, so a layout without the id fails here rather than with a later null.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onComment'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.page, "field 'page' and method 'selectPage'");
    target.page = Utils.castView(view, R.id.page, "field 'page'", TextView.class);
    view2131232072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage();
      }
    });
    // The icon calls the same selectPage as the page label, so tapping either one opens page
    // selection.
    view = Utils.findRequiredView(source, R.id.page_icon, "field 'pageIcon' and method 'selectPage'");
    target.pageIcon = Utils.castView(view, R.id.page_icon, "field 'pageIcon'", ImageView.class);
    view2131232073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIcon' and method 'onApplauds'");
    target.applaudsIcon = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIcon'", ImageView.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplauds();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'iconShare' and method 'onShare'");
    target.iconShare = Utils.castView(view, R.id.share_icon, "field 'iconShare'", ImageView.class);
    view2131232509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // These three are looked up and cast in one call and get no click listener.
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LinearLayout.class);
    target.commentNumberV = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumberV'", TextView.class);
    target.zanNumberV = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'zanNumberV'", TextView.class);
    // Kept as a plain View with no cast; a tap goes to onComment, as a tap on the comment text
    // does.
    view = Utils.findRequiredView(source, R.id.ll_bottom_reply, "field 'llBottomReplyV' and method 'onComment'");
    target.llBottomReplyV = view;
    view2131231795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    target.llBottomNormalV = Utils.findRequiredView(source, R.id.ll_bottom_normal, "field 'llBottomNormalV'");
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.replyNameV = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyNameV'", TextView.class);
    // icon_share and comment_view are bound for clicks only and are not stored on the target, so
    // these private fields hold the only references to them here; icon_share calls share, while
    // the separate share_icon view calls onShare.
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'share'");
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });

    // Read once from the source view's resources; unbind leaves this value in place.
    target.contentHint = source.getResources().getString(R.string.content_bottom_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comment = null;
    target.page = null;
    target.pageIcon = null;
    target.applaudsIcon = null;
    target.iconShare = null;
    target.commentBar = null;
    target.commentNumberV = null;
    target.zanNumberV = null;
    target.llBottomReplyV = null;
    target.llBottomNormalV = null;
    target.headV = null;
    target.replyNameV = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // bar reachable.
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131232072.setOnClickListener(null);
    view2131232072 = null;
    view2131232073.setOnClickListener(null);
    view2131232073 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131232509.setOnClickListener(null);
    view2131232509 = null;
    view2131231795.setOnClickListener(null);
    view2131231795 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;

    // Cleared last, so any later unbind hits the guard above.
    this.target = null;
  }
}
