/*
 * Attaches ServiceChatActivity's list, input box, bottom bar, face panel and three buttons to its
 * fields. Clicks on the face, send and more buttons go to onFaceClick, onSendClick and
 * onChatMoreClick. The clickable views are also kept here, so unbind can clear their listeners
 * after nulling the activity's fields. Every lookup is required, so a layout missing any of these
 * ids fails in the constructor, and unbind throws if it is called a second time.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds and unbinds the views for {@link ServiceChatActivity}.
 * @see ServiceChatActivity
 */
public class ServiceChatActivity_ViewBinding<T extends ServiceChatActivity> implements Unbinder {
	/**
	 * Nulled at the end of unbind; that null is what the repeat-call check tests.
	 */
	protected T target;

	/**
	 * Only views with click handlers are stored, because plain fields need no cleanup beyond being
	 * nulled on the activity.
	 */
	private View chatFaceView;
	private View chatBottomSendView;
	private View chatMoreView;

	@UiThread
	public ServiceChatActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mailChatLv = Utils.findRequiredViewAsType(source, R.id.mail_chat_lv, "field 'mailChatLv'", MagListView.class);
		target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
		target.chatLlBottom = Utils.findRequiredViewAsType(source, R.id.chat_ll_bottom, "field 'chatLlBottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFace' and method 'onFaceClick'");
		target.chatFace = Utils.castView(view, R.id.chat_face, "field 'chatFace'", ImageView.class);
		chatFaceView = view;
		// Debounced listener: across all debounced views, a click that arrives before the previous
		// click has been handled is dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onFaceClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onSendClick'");
		target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
		chatBottomSendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSendClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMoreV' and method 'onChatMoreClick'");
		target.chatMoreV = Utils.castView(view, R.id.chat_more, "field 'chatMoreV'", ImageView.class);
		chatMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onChatMoreClick();
			}
		});
		// The face panel is only found and cast, because it has no click handler.
		target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mailChatLv = null;
		target.mailChatEt = null;
		target.chatLlBottom = null;
		target.chatFace = null;
		target.chatBottomSend = null;
		target.chatMoreV = null;
		target.facelayout = null;

		// Clearing each listener removes the anonymous handler, which holds a reference to the
		// activity.
		chatFaceView.setOnClickListener(null);
		chatFaceView = null;
		chatBottomSendView.setOnClickListener(null);
		chatBottomSendView = null;
		chatMoreView.setOnClickListener(null);
		chatMoreView = null;

		this.target = null;
	}
}
