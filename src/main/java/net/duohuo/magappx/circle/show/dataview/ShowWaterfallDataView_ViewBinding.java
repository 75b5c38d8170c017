/*
 * Wires a two-cell waterfall item layout to a ShowWaterfallDataView. The constructor looks up each
 * required view in `source`, stores some in fields of the target, and attaches debounced click
 * listeners that call the target's click methods. It also fills the target's two-element view
 * arrays, where index 0 is the first cell and index 1 the second. `unbind` undoes this by clearing
 * the target's fields and removing every listener, and it may run only once per binding.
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
 * The type parameter lets a subclass of ShowWaterfallDataView reuse this binding, because every
 * field and method it touches is declared on the bound type.
 */
public class ShowWaterfallDataView_ViewBinding<T extends ShowWaterfallDataView> implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared, and a second unbind then
   * throws.
   */
  protected T target;

  /**
   * Views that only carry click listeners are kept here, since the target has no field for them,
   * so unbind can still reach them to detach their listeners.
   */
  private View bigPicListTwo;

  private View bigPicList;

  private View headView;

  private View headViewTwo;

  private View applaudbox;

  private View applaudboxTwo;

  @UiThread
  public ShowWaterfallDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // big_pic_list_two is both a target field (bigPicListTwoV) and a click source, so it is stored
    // twice: once on the target and once here for unbind.
    view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
    target.bigPicListTwoV = view;
    bigPicListTwo = view;
    // Each listener is butterknife's debouncing wrapper, and it forwards the tap to the target
    // method with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
    bigPicList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // Here the avatar click comes from the R.id.headView container, not from R.id.head, which is
    // looked up again below as headVs.
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView_two, "method 'headTwoClick'");
    headViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    applaudbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    applaudboxTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Each arrayOf call builds the array from the first-cell id and then the second-cell id, so
    // position 0 and position 1 line up with the indexes that the target's code uses.
    target.picVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.headVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    // The description views use ids des and des2, unlike the _two suffix used by the other pairs.
    target.des = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    target.iconPlays = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  /**
   * The first call clears everything; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views, so no view is reached through
    // the data view after unbinding.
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

    // Listeners are removed through the held references, including views the target never stored,
    // and then those references are dropped too.
    bigPicListTwo.setOnClickListener(null);
    bigPicListTwo = null;
    bigPicList.setOnClickListener(null);
    bigPicList = null;
    headView.setOnClickListener(null);
    headView = null;
    headViewTwo.setOnClickListener(null);
    headViewTwo = null;
    applaudbox.setOnClickListener(null);
    applaudbox = null;
    applaudboxTwo.setOnClickListener(null);
    applaudboxTwo = null;

    // Cleared last, so the null check at the top marks a completed unbind.
    this.target = null;
  }
}
