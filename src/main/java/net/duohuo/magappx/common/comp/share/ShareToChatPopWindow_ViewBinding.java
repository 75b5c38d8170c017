/*
 * Binds ShareToChatPopWindow's views and clicks for ButterKnife. The constructor assigns every
 * preview view with a typed lookup. It attaches debounced listeners that call onClick for the
 * message field, cancleClick for cancel and sendClick for confirm. Those three views are kept in
 * fields so unbind() can detach their listeners, and unbind() also nulls every target view field.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShareToChatPopWindow_ViewBinding<T extends ShareToChatPopWindow> implements Unbinder {
  protected T target;

  /**
   * This and the two fields below hold the message field, cancel and confirm views, only so
   * unbind() can clear their listeners.
   */
  private View view2131231252;

  private View view2131230969;

  private View view2131231176;

  @UiThread
  public ShareToChatPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.des2v = Utils.findRequiredViewAsType(source, R.id.des2, "field 'des2v'", TextView.class);
    target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
    target.iconV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // EditText before assigning desV.
    view = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'onClick'");
    target.desV = Utils.castView(view, R.id.des, "field 'desV'", EditText.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancleClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and confirm pass the clicked view p0 on, while the message field's onClick takes
        // no argument.
        target.cancleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'sendClick'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view1 = null;
    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.titleV = null;
    target.view2 = null;
    target.des2v = null;
    target.title1V = null;
    target.iconV = null;
    target.view3 = null;
    target.picV = null;
    target.title2V = null;
    target.desV = null;

    // Only these three views carry listeners; the others just have their fields nulled above.
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;

    // Cleared last, so any later unbind() throws instead of touching nulled views.
    this.target = null;
  }


}
