/*
 * Binds a FroumDataView's two side-by-side item slots to views found under a source view, and
 * sends clicks on six of those views to the target's click methods. The constructor looks up each
 * required view, stores it on the target or in a private field, and attaches a debouncing click
 * listener. Views that exist once per slot are packed into two-element arrays on the target.
 * unbind undoes all of this and clears the stored target, so it can succeed only once per binding.
 */
package net.duohuo.magappx.circle.forum.dataview;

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
 * The type parameter lets this binding accept any FroumDataView subtype as its target.
 */
public class FroumDataView_ViewBinding<T extends FroumDataView> implements Unbinder {
  /**
   * Stays set until unbind finishes; null afterwards means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each private view field keeps one clicked view so that unbind can detach its listener later,
   * even for views the target never stores.
   */
  private View view2131230910;

  private View view2131230909;

  private View view2131230839;

  private View view2131231529;

  private View view2131231530;

  private View view2131230840;

  @UiThread
  public FroumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This is the only clicked view that is also stored on the target, so it is cleared in both
    // places during unbind.
    view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
    target.bigPicListTwoV = view;
    view2131230910 = view;
    // The debouncing listener drops repeated rapid clicks, so itemTwoClick runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    // This view is only wired for clicks; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Index 0 holds the first slot's view and index 1 the second's, for example picVs[1] is
    // covermap_two; target code relies on this ordering.
    target.picVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.headVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    // The second slot's view here is des2 rather than a _two id, but it still sits at index 1.
    target.des = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    target.iconPlays = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  /**
   * CallSuper requires any override in a subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the very end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the target's view references keeps the target from holding the view tree after
    // unbind.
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

    // Listeners are detached first, because each one captures the target and would keep it
    // reachable from the view.
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    // Cleared last, so the null check above only fires once every earlier step has completed.
    this.target = null;
  }
}
