/*
 * Connects ColumnShareActivity's fields to its views: each required view is found in the source
 * view and cast to the field's type, the cancel view gets a debouncing click listener that calls
 * cancelClick, and appName is read from the source's resources. unbind undoes this once, clearing
 * the view fields and the cancel listener; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ColumnShareActivity_ViewBinding<T extends ColumnShareActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view so unbind can detach its click listener from the same view.
   */
  private View view2131230969;

  @UiThread
  public ColumnShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.typeIconV = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIconV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // Found without a cast because only a click listener is attached to it; no field holds this
    // view.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });

    Resources res = source.getResources();
    // appName is filled from resources rather than a view, and unbind leaves it in place since it
    // clears only view references.
    target.appName = res.getString(com.umeng.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.fromAppV = null;
    target.qrcodeV = null;
    target.shareCardBoxV = null;
    target.shareplatRecyclerView = null;
    target.typeIconV = null;
    target.titleV = null;
    target.desV = null;

    view2131230969.setOnClickListener(null);
    view2131230969 = null;

    this.target = null;
  }
}
