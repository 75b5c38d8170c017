/*
 * Binds FriendDynamicPicActivity's pager and caption text view, and routes taps on the close view
 * to onClose(). The close view is kept in a field so unbind() can drop its listener along with the
 * target's view references.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendDynamicPicActivity_ViewBinding<T extends FriendDynamicPicActivity> implements Unbinder {
  protected T target;

  private View view2131231130;

  @UiThread
  public FriendDynamicPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The caption id comes from the core module's R, while the other ids come from the app's R.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    view2131231130 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.contentV = null;

    view2131231130.setOnClickListener(null);
    view2131231130 = null;

    this.target = null;
  }
}
