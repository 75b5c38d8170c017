/*
 * Sets the meet tab fragment's pager, tab indicator and navigation bar from its inflated view, and
 * nulls them again on unbind. Each lookup is required: ButterKnife's findRequiredView fails,
 * naming the field in its message, when the id is missing under the source view.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the meet tab's pager, its tab strip and its navigation bar.
 */
public class IndexMeetMemberFragment_ViewBinding<T extends IndexMeetMemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndexMeetMemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind: target is nulled at the end, so a repeated call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageView = null;
    target.magicIndicator = null;
    target.navibarView = null;

    this.target = null;
  }
}
