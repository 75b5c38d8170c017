/*
 * Connects VideoSearchActivity's fields, its text-change handler and its click handlers to the
 * views under source. The search box gets one TextWatcher that forwards only onTextChanged; the
 * other views get debounced click listeners that call the matching target method. The binder keeps
 * the watcher and each clickable view so unbind can detach exactly what it attached, then clears
 * the target's fields.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class VideoSearchActivity_ViewBinding<T extends VideoSearchActivity> implements Unbinder {
    protected T target;

    private View shortSearchEditView;

    /**
     * Stored because removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher shortSearchEditTextWatcher;

    private View searchClearView;

    private View naviBackView;

    private View shortSearchCancelView;

    @UiThread
    public VideoSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View shortSearchEditV = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
        // The box is found as a View, then cast for the EditText field, and the same view receives
        // the watcher.
        target.shortSearchEdit = Utils.castView(shortSearchEditV, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
        shortSearchEditView = shortSearchEditV;
        // Only onTextChanged forwards to the target; the before and after callbacks do nothing.
        shortSearchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) shortSearchEditV).addTextChangedListener(shortSearchEditTextWatcher);
        View searchClearV = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
        target.searchClearV = searchClearV;
        searchClearView = searchClearV;
        searchClearV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, since onClear takes a View parameter.
                target.onClear(p0);
            }
        });
        // These three are looked up with a type check and get no listeners.
        target.reecommendTitleV = Utils.findRequiredViewAsType(source, R.id.reecommend_title, "field 'reecommendTitleV'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
        View view;
        // The back icon and short_search_cancel have handlers but no fields, so only this binder
        // keeps their references.
        view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
        naviBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.short_search_cancel, "method 'onSearch'");
        shortSearchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // short_search_cancel calls onSearch, which runs a search.
                target.onSearch(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears each view field the constructor set on the target.
        target.shortSearchEdit = null;
        target.searchClearV = null;
        target.reecommendTitleV = null;
        target.listView = null;
        target.stub = null;

        ((TextView) shortSearchEditView).removeTextChangedListener(shortSearchEditTextWatcher);
        // Nulled only after the watcher was detached above, otherwise it could no longer be
        // removed.
        shortSearchEditTextWatcher = null;
        shortSearchEditView = null;
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        naviBackView.setOnClickListener(null);
        naviBackView = null;
        shortSearchCancelView.setOnClickListener(null);
        shortSearchCancelView = null;

        // Nulled last; this is what marks the binder as cleared for the check at the top.
        this.target = null;
    }
}
