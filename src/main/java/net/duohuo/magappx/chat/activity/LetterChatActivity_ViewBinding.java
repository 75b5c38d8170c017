/*
 * Connects LetterChatActivity to its layout. The constructor assigns the message list, input field
 * and send button to the activity, and puts a debounced click listener on the send button that
 * calls onClick. unbind nulls those three fields and removes the listener, and may be called only
 * once.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LetterChatActivity_ViewBinding<T extends LetterChatActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the send button separately, so unbind can still remove its listener after
   * target.chatBottomSend has been nulled.
   */
  private View chatBottomSendClickView;

  @UiThread
  public LetterChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A layout without mail_chat_lv or mail_chat_et makes these lookups throw, naming the field in
    // the message.
    target.mailChatLv = Utils.findRequiredViewAsType(source, R.id.mail_chat_lv, "field 'mailChatLv'", MagListView.class);
    target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    chatBottomSendClickView = view;
    // Repeated taps are ignored until the current click has been dispatched, so one burst of taps
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailChatLv = null;
    target.mailChatEt = null;
    target.chatBottomSend = null;

    // Removing the listener drops the anonymous class that holds the activity.
    chatBottomSendClickView.setOnClickListener(null);
    chatBottomSendClickView = null;
  }
}
