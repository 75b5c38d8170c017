/*
 * Connects CombPicDataView's fields to the views of its inflated layout. The constructor looks up
 * twelve required views. The six pictures are cast to FrescoImageView, and each gets a debounced
 * listener that passes the tapped view to picClick, which is how picClick tells them apart. Each
 * picture view is also kept in a field here so unbind can remove its listener. unbind nulls all
 * twelve target fields, detaches the six listeners and drops the target, and it throws if called a
 * second time.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CombPicDataView_ViewBinding<T extends CombPicDataView> implements Unbinder {
  protected T target;

  private View view2131231372;

  private View view2131232469;

  private View view2131232682;

  private View view2131231411;

  private View view2131232399;

  private View view2131232403;

  @UiThread
  public CombPicDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id, and the quoted text names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.firstPic, "field 'firstPicV' and method 'picClick'");
    target.firstPicV = Utils.castView(view, R.id.firstPic, "field 'firstPicV'", FrescoImageView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped picture, and picClick reads its tag.
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondPic, "field 'secondPicV' and method 'picClick'");
    target.secondPicV = Utils.castView(view, R.id.secondPic, "field 'secondPicV'", FrescoImageView.class);
    view2131232469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdPic, "field 'thirdPicV' and method 'picClick'");
    target.thirdPicV = Utils.castView(view, R.id.thirdPic, "field 'thirdPicV'", FrescoImageView.class);
    view2131232682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourthPic, "field 'forthPicV' and method 'picClick'");
    target.forthPicV = Utils.castView(view, R.id.fourthPic, "field 'forthPicV'", FrescoImageView.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    // The row containers and line views are only bound, with no listeners, since resetVisible only
    // changes their visibility.
    target.rlFirstV = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirstV'", RelativeLayout.class);
    target.rlSeondV = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSeondV'", RelativeLayout.class);
    target.lineFirstV = Utils.findRequiredView(source, R.id.line_first, "field 'lineFirstV'");
    target.lineScondV = Utils.findRequiredView(source, R.id.line_second, "field 'lineScondV'");
    view = Utils.findRequiredView(source, R.id.rl_second_pic, "field 'rlSecondPic' and method 'picClick'");
    target.rlSecondPic = Utils.castView(view, R.id.rl_second_pic, "field 'rlSecondPic'", FrescoImageView.class);
    view2131232403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_pic, "field 'rlFirstPic' and method 'picClick'");
    target.rlFirstPic = Utils.castView(view, R.id.rl_first_pic, "field 'rlFirstPic'", FrescoImageView.class);
    view2131232399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    target.combPicItemV = Utils.findRequiredView(source, R.id.comb_pic_item, "field 'combPicItemV'");
    // The CombPicDataView constructor reads combPicBoxV's layout params right after setView, so
    // this binding must already have run by then.
    target.combPicBoxV = Utils.findRequiredViewAsType(source, R.id.comb_pic_box, "field 'combPicBoxV'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstPicV = null;
    target.secondPicV = null;
    target.thirdPicV = null;
    target.forthPicV = null;
    target.rlFirstV = null;
    target.rlSeondV = null;
    target.lineFirstV = null;
    target.lineScondV = null;
    target.rlSecondPic = null;
    target.rlFirstPic = null;
    target.combPicItemV = null;
    target.combPicBoxV = null;

    // Listeners are removed from the stored views so the pictures no longer call into a cleared
    // target.
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131232469.setOnClickListener(null);
    view2131232469 = null;
    view2131232682.setOnClickListener(null);
    view2131232682 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131232403.setOnClickListener(null);
    view2131232403 = null;
    view2131232399.setOnClickListener(null);
    view2131232399 = null;

    this.target = null;
  }
}
