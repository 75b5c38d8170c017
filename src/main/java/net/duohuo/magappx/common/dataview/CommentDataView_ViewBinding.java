/*
 * Butter Knife view binding for a CommentDataView: the constructor finds each required view in the
 * comment layout, stores it in the target's fields, routes clicks to the target's onZan, onClick,
 * itemClick and replyClick methods, and resolves two colors from the layout's theme. A missing id
 * or wrong view type makes the lookup throw with the quoted field or method description. Every
 * view that gets a click listener is also kept in a private field, so that unbind can detach it.
 * unbind nulls all target fields and may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentDataView_ViewBinding<T extends CommentDataView> implements Unbinder {
  protected T target;

  /**
   * These private view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View view7f08007c;

  private View view7f08007f;

  private View view7f0804a4;

  private View view7f0801d0;

  private View view7f0803b9;

  private View view7f080665;

  private View view7f08018f;

  @UiThread
  public CommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if R.id.applauds_count is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view7f08007c = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onZan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // The count text and the icon both call onZan, so tapping either one does the same thing.
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // onClick receives the clicked view, unlike onZan and replyClick, which take no argument.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view7f0804a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // time and content ids come from the core library's R, while the other ids come from the app's
    // R.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    // contentV and itemV both call itemClick, passing whichever view was tapped.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    target.replyMoreV = Utils.findRequiredView(source, R.id.reply_more, "field 'replyMoreV'");
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view7f0803b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.certDesV = Utils.findRequiredViewAsType(source, R.id.cert_des, "field 'certDesV'", TextView.class);
    // reply_icon and click_number are bound only for their click, so neither has a target field;
    // both call replyClick.
    view = Utils.findRequiredView(source, R.id.reply_icon, "method 'replyClick'");
    view7f080665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_number, "method 'replyClick'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // replyLzLs holds exactly two views, in the order first and second.
    target.replyLzLs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // The colors are resolved through the source view's context theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.applaudsCountV = null;
    target.applaudsIconV = null;
    target.moreV = null;
    target.timeV = null;
    target.replyInfoV = null;
    target.replyContentV = null;
    target.replyBoxV = null;
    target.contentV = null;
    target.replyLzlBox = null;
    target.replyMoreV = null;
    target.itemV = null;
    target.certDesV = null;
    target.replyLzLs = null;

    // Each listener is removed before its reference is dropped; after that step this binding can
    // no longer reach the view.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f0804a4.setOnClickListener(null);
    view7f0804a4 = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f080665.setOnClickListener(null);
    view7f080665 = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;

    this.target = null;
  }
}
