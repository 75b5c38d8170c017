/*
 * Wires the two-card applause layout to a TopicApplaudDataView. The constructor finds each
 * required view in `source`, attaches debounced listeners that call the target's index-specific
 * click methods, and fills the target's two-element view arrays (index 0 left, index 1 right).
 * `unbind` clears the target's fields and removes all eight listeners, and it may run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type parameter lets this binding serve subclasses of TopicApplaudDataView, which provide the
 * fields and click methods used here.
 */
public class TopicApplaudDataView_ViewBinding<T extends TopicApplaudDataView> implements Unbinder {
	/**
	 * Set until unbind; null marks the binding as cleared, and a repeated unbind then throws.
	 */
	protected T target;

	/**
	 * Click-only views are held here so unbind can remove their listeners, since the target keeps
	 * no field for most of them.
	 */
	private View headView;

	private View userName;

	private View headViewTwo;

	private View userNameTwo;

	private View applaudbox;

	private View applaudboxTwo;

	private View bigPicListTwo;

	private View bigPicList;

	@UiThread
	public TopicApplaudDataView_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// big_pic_list_two is both the target's bigPicListTwoV field and the click source for
		// itemTwoClick.
		view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
		target.bigPicListTwoV = view;
		bigPicListTwo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemTwoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
		applaudbox = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.applaudboxClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
		applaudboxTwo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.applaudboxTwoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
		bigPicList = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick();
			}
		});
		// Both the avatar and the user name call headClick, matching the two ids in the target's
		// @OnClick; head_two and user_name_two do the same for headTwoClick.
		view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
		headView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.headClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
		userName = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.headClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
		headViewTwo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.headTwoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
		userNameTwo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.headTwoClick();
			}
		});
		// Each array is built first-card id, then second-card id, giving positions 0 and 1 that
		// bindView and applaudForNet index into.
		target.picVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
		target.picNumberVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
		// R.id.head and R.id.user_name are looked up again here as typed entries, so the same
		// views serve as click sources and as array members.
		target.headVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
		target.userNameVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
		target.applaudiconVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
		target.applaudsCountVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
		target.headTag = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
		target.iconPlays = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
		target.des = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
	}

	/**
	 * Calling this a second time throws IllegalStateException, because target is already null.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.bigPicListTwoV = null;
		target.picVs = null;
		target.picNumberVs = null;
		target.headVs = null;
		target.userNameVs = null;
		target.applaudiconVs = null;
		target.applaudsCountVs = null;
		target.headTag = null;
		target.iconPlays = null;
		target.des = null;

		// All eight click sources lose their listeners, then their references are dropped.
		bigPicListTwo.setOnClickListener(null);
		bigPicListTwo = null;
		applaudbox.setOnClickListener(null);
		applaudbox = null;
		applaudboxTwo.setOnClickListener(null);
		applaudboxTwo = null;
		bigPicList.setOnClickListener(null);
		bigPicList = null;
		headView.setOnClickListener(null);
		headView = null;
		userName.setOnClickListener(null);
		userName = null;
		headViewTwo.setOnClickListener(null);
		headViewTwo = null;
		userNameTwo.setOnClickListener(null);
		userNameTwo = null;

		// Cleared last, so the null check at the top detects a finished unbind.
		this.target = null;
	}
}
