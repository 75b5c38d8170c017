/*
 * Wires a ShowCircleVideoDataView to the views of its layout. The constructor looks up each
 * required view under source and stores it on the target, either as a single view or as a
 * two-element array. It also attaches click listeners that forward to the target's handler
 * methods. The layout holds two entries, whose ids differ by a _two or numeric suffix; every array
 * field keeps the first entry's view at index 0 and the second's at index 1, so the target can
 * address both entries by position. unbind detaches the four listeners, nulls the target's bound
 * fields and may be called only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * T lets a subclass of ShowCircleVideoDataView reuse this binding; target turns null after unbind,
 * which is how a repeated unbind is detected.
 */
public class ShowCircleVideoDataView_ViewBinding<T extends ShowCircleVideoDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the headView listener; the next three fields do the same for
   * headView_two, applaudbox and applaudbox_two.
   */
  private View view2131231529;

  private View view2131231530;

  private View view2131230839;

  private View view2131230840;

  @UiThread
  public ShowCircleVideoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, so any view type under that id is accepted.
    target.bigPicListTwoV = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV'");
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    view2131231529 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled and clicks are re-enabled on a later main-thread pass, so a fast double tap
    // calls headClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // The second entry's header gets its own handler, so the target can tell which of the two
    // entries was tapped without inspecting the view.
    view = Utils.findRequiredView(source, R.id.headView_two, "method 'headTwoClick'");
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    // Same split for the applaud box: applaudbox goes to applaudboxClick and applaudbox_two goes
    // to applaudboxTwoClick.
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Typed lookups also check the class and throw if the view under covermap or covermap_two is
    // not a FrescoImageView; argument order fixes covermap at index 0.
    target.picVs = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class),
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class)
        );
    target.picNumberVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class)
        );
    target.headVs = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class),
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class)
        );
    target.userNameVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class)
        );
    target.applaudiconVs = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class)
        );
    target.applaudsCountVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class)
        );
    // des and des2 break the _two naming, but the rule still holds: des at index 0, des2 at index
    // 1.
    target.des = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class)
        );
    target.headTag = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class),
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class)
        );
    // icon_play1 maps to index 0 and icon_play2 to index 1, matching the other arrays where the
    // unsuffixed id is the first entry.
    target.iconPlays = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class)
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields removes the target's references to the views of this layout.
    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.des = null;
    target.headTag = null;
    target.iconPlays = null;

    // Each anonymous listener captures target; clearing it stops the view from calling into the
    // target once unbound.
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    // Cleared last so the guard above recognises the binding as released.
    this.target = null;
  }
}
