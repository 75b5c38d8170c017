/*
 * Connects SearchPeopleActivity's layout views to its fields and handlers when constructed, and
 * detaches them again in unbind. The constructor looks up each required view in source, casts it
 * into the activity's field where one exists, and wires the edit box's text changes and three
 * clickable views to activity methods. It keeps its own references to those views so that unbind
 * can remove the same listeners later. unbind works once: a second call finds target null and
 * throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds and unbinds the views for {@link SearchPeopleActivity}.
 * @see SearchPeopleActivity
 */
public class SearchPeopleActivity_ViewBinding<T extends SearchPeopleActivity> implements Unbinder {
	/**
	 * Set by the constructor and nulled at the end of unbind; that null is what the repeat-call
	 * check tests.
	 */
	protected T target;

	private View friendSearchEditView;
	/**
	 * Kept so unbind can remove this exact watcher instance from the edit box.
	 */
	private TextWatcher friendSearchEditTextWatcher;
	private View friendSearchCancelView;
	private View searchClearView;
	private View iconNaviBackView;

	@UiThread
	public SearchPeopleActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description text only feeds the error that findRequiredView raises when the id is
		// absent from source.
		view = Utils.findRequiredView(source, R.id.friend_search_edit, "field 'friendSearchEdit' and method 'onTextChanged'");
		target.friendSearchEdit = Utils.castView(view, R.id.friend_search_edit, "field 'friendSearchEdit'", EditText.class);
		friendSearchEditView = view;
		// Only onTextChanged forwards to the activity, and it passes no text, so the activity must
		// read the box itself after each edit.
		friendSearchEditTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onTextChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		};
		((TextView) view).addTextChangedListener(friendSearchEditTextWatcher);
		view = Utils.findRequiredView(source, R.id.friend_search_cancel, "field 'friendSearchCancel' and method 'onSearchClick'");
		target.friendSearchCancel = Utils.castView(view, R.id.friend_search_cancel, "field 'friendSearchCancel'", TextView.class);
		friendSearchCancelView = view;
		// ButterKnife's debouncing listener drops a click that arrives before the previous
		// debounced click has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSearchClick();
			}
		});
		// The list has no handler, so it is only found and cast and no view reference is stored
		// for it.
		target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MagListView.class);
		view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
		// searchClearV is a plain View field, so no cast is needed.
		target.searchClearV = view;
		searchClearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClear(v);
			}
		});
		// The back icon has only a click handler and no activity field, which is why unbind nulls
		// no field for it.
		view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'onCancelClick'");
		iconNaviBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCancelClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.friendSearchEdit = null;
		target.friendSearchCancel = null;
		target.searchListView = null;
		target.searchClearV = null;

		((TextView) friendSearchEditView).removeTextChangedListener(friendSearchEditTextWatcher);
		friendSearchEditTextWatcher = null;
		friendSearchEditView = null;
		// Listeners are cleared before the references are dropped because the anonymous handlers
		// capture the activity.
		friendSearchCancelView.setOnClickListener(null);
		friendSearchCancelView = null;
		searchClearView.setOnClickListener(null);
		searchClearView = null;
		iconNaviBackView.setOnClickListener(null);
		iconNaviBackView = null;

		this.target = null;
	}
}
