/*
 * Attaches FriendShareActivity's views and resources through ButterKnife's Unbinder. The
 * constructor looks up eight views by id with type checks and wires the cancel view to cancelClick
 * through a debouncing listener. It also reads the app_name string into appName. unbind clears the
 * eight view fields and the cancel listener, and may run only once.
 */
package net.duohuo.magappx.membermakefriends;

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

public class FriendShareActivity_ViewBinding<T extends FriendShareActivity> implements Unbinder {
  protected T target;

  /**
   * Cancel has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View cancelView;

  @UiThread
  public FriendShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field, if the id is missing from source or the view
    // has another type.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.piclayoutV = Utils.findRequiredView(source, R.id.piclayout, "field 'piclayoutV'");
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // The string is read once from the source view's resources. unbind leaves appName in place
    // because it holds no view.
    target.appName = source.getResources().getString(com.umeng.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.fromAppV = null;
    target.qrcodeV = null;
    target.shareCardBoxV = null;
    target.shareplatRecyclerView = null;
    target.piclayoutV = null;
    target.nameV = null;
    target.desV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
