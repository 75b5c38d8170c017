/*
 * Binds SendApplyActivity's two text views and sends clicks on the finish view to its onClick.
 * unbind reverses both the field assignments and the click wiring.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

/**
 * Binds and unbinds the views for {@link SendApplyActivity}.
 * @see SendApplyActivity
 */
public class SendApplyActivity_ViewBinding<T extends SendApplyActivity> implements Unbinder {
	/**
	 * Nulled by unbind; a second unbind finds it null and throws IllegalStateException.
	 */
	protected T target;

	/**
	 * The finish view has no field on the activity, so this binding keeps it in order to clear its
	 * listener in unbind.
	 */
	private View finishView;

	@UiThread
	public SendApplyActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The ids come from the same two R classes that the activity's annotations use, so the
		// lookups match its fields.
		target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
		target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
		view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.finish, "method 'onClick'");
		finishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.contentV = null;
		target.desV = null;

		finishView.setOnClickListener(null);
		finishView = null;

		this.target = null;
	}
}
