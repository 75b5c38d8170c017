/*
 * Binds ClockInContentDataView to the views inside a given root view. The constructor looks up
 * each required view by id and stores it in a field on the target. Where a view has a handler, it
 * attaches a debounced click listener that calls a method on the target. The views that get
 * listeners are also kept in this object's own fields, so that unbind can remove those listeners
 * later. The ids come from two R classes, net.duohuo.core.R and net.duohuo.magapp.R, so each
 * layout id must exist in the package named at its lookup. unbind must run at most once, after the
 * constructor.
 */
package net.duohuo.magappx.circle.clockin.dataview;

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

public class ClockInContentDataView_ViewBinding<T extends ClockInContentDataView> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses that to reject a second call.
   */
  protected T target;

  /**
   * Holds the view found for R.id.content so unbind can detach its listener, because the target
   * field alone is not enough to find it again.
   */
  private View view2131231184;

  private View view2131231191;

  private View view2131231819;

  private View view2131231908;

  private View view2131231164;

  private View view2131231673;

  @UiThread
  public ClockInContentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // content is bound as a field and also gets a listener, and its clicks call the same itemClick
    // handler as the whole item_view registered below.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'itemClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    view2131231184 = view;
    // The debouncing listener lets one click through and ignores further clicks until that one has
    // been handled, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // content_more, comment_more and more all call the single onClick(View) method and pass the
    // clicked view, so the target has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.content_more, "field 'contentMore' and method 'onClick'");
    target.contentMore = Utils.castView(view, net.duohuo.magapp.R.id.content_more, "field 'contentMore'", TextView.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are looked up and cast in one call and are not kept locally, because
    // there is no listener to remove from them later.
    target.locationName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.location_name, "field 'locationName'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.location_box, "field 'locationBox' and method 'locationBoxClick'");
    target.locationBox = Utils.castView(view, net.duohuo.magapp.R.id.location_box, "field 'locationBox'", LinearLayout.class);
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentboxtop = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.commentboxtop, "field 'commentboxtop'", ImageView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    target.applaudbox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applauds, "field 'applaudbox'", LinearLayout.class);
    // commentLine is typed as a plain View, so no cast is checked for it.
    target.commentLine = Utils.findRequiredView(source, net.duohuo.magapp.R.id.comment_line, "field 'commentLine'");
    target.firstComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.comment_more, "field 'commentMore' and method 'onClick'");
    target.commentMore = Utils.castView(view, net.duohuo.magapp.R.id.comment_more, "field 'commentMore'", TextView.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.ll_box, "field 'llBox'", LinearLayout.class);
    // more and item_view have no field on the target. The field stored here is the only remaining
    // reference to each of them.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "method 'onClick'");
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'itemClick'");
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.contentMore = null;
    target.locationName = null;
    target.locationBox = null;
    target.time = null;
    target.commentboxtop = null;
    target.applaudsCount = null;
    target.applaudbox = null;
    target.commentLine = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentBox = null;
    target.llBox = null;

    // Clearing the listeners drops the anonymous instances, which capture target, so the target
    // can be garbage collected even if the views live on.
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;

    // Nulled last, after every field access through target has finished.
    this.target = null;
  }
}
