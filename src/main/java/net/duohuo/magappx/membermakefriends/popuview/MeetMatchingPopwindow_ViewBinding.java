/*
 * Binds MeetMatchingPopwindow's picture, box and edit-text fields and its send and continue click
 * handlers to views in the layout. unbind() later clears the fields and listeners, and a second
 * unbind() throws.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetMatchingPopwindow_ViewBinding<T extends MeetMatchingPopwindow> implements Unbinder {
  /**
   * Becomes null once unbind() has run, which blocks repeated unbinding.
   */
  protected T target;

  private View view2131232082;

  private View view2131232038;

  @UiThread
  public MeetMatchingPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or the view is not the expected class.
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    target.pairBoxV = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV'");
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    // Click views are stored only so unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    view2131232082 = view;
    // Debounced, so a fast double tap on send does not send the message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'ontinuePairClick'");
    view2131232038 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the popup's view fields so they stop referring to the layout.
    target.pairPicV = null;
    target.pairBoxV = null;
    target.pairEditTextV = null;

    view2131232082.setOnClickListener(null);
    view2131232082 = null;
    view2131232038.setOnClickListener(null);
    view2131232038 = null;

    this.target = null;
  }
}
