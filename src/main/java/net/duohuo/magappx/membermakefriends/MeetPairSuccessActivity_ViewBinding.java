/*
 * Binds MeetPairSuccessActivity's three view fields and two debounced click handlers:
 * pair_send_msg calls pairSendMsgClick and ontinue_pair calls ontinuePairClick. unbind reverses
 * each step and clears target, so it can run only once.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetPairSuccessActivity_ViewBinding<T extends MeetPairSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View pairSendMsgView;

  private View ontinuePairView;

  @UiThread
  public MeetPairSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted member name if the id is missing or the view has
    // the wrong type.
    target.pairBoxV = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV'");
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    pairSendMsgView = view;
    // The debounced listener drops repeat taps until the main thread re-enables it, so a double
    // tap on send triggers only one sendMsg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'ontinuePairClick'");
    ontinuePairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontinuePairClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pairBoxV = null;
    target.pairEditTextV = null;
    target.pairPicV = null;

    // Removing the listeners releases the anonymous classes holding target, so the views stop
    // referencing the activity.
    pairSendMsgView.setOnClickListener(null);
    pairSendMsgView = null;
    ontinuePairView.setOnClickListener(null);
    ontinuePairView = null;

    this.target = null;
  }
}
