/*
 * Wires SearchActivity to its views: the list, clear button, input field, cancel button and back
 * icon are looked up as required views in source. Clicks go through debouncing listeners to
 * onClear, cacelClick and cancel, and each text change in the field calls onTextChanged. Every
 * view that gets a listener is kept in a field, so unbind can remove exactly what was attached
 * before it clears the activity's fields.
 */
package net.duohuo.magappx.circle.circle;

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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    private View view2131232456;
    private View view2131231184;
    /**
     * The watcher instance is stored because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher view2131231184TextWatcher;
    private View view2131230969;
    private View view2131231577;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        View view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
        target.searchClearV = view;
        view2131232456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear(v);
            }
        });
        // content is read from the core library R, matching the id the activity binds with.
        View view2 = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
        // The view is fetched once without a type for the listener and cast separately for the
        // EditText field.
        target.contentV = Utils.castView(view2, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
        view2131231184 = view2;
        // Only onTextChanged forwards to the activity; the before and after hooks do nothing.
        view2131231184TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view2).addTextChangedListener(view2131231184TextWatcher);
        View view3 = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
        view2131230969 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cacelClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
        view2131231577 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's fields are cleared first, then each listener is detached and its stored
        // view released.
        target.listView = null;
        target.searchClearV = null;
        target.contentV = null;

        view2131232456.setOnClickListener(null);
        view2131232456 = null;
        ((TextView) view2131231184).removeTextChangedListener(view2131231184TextWatcher);
        view2131231184TextWatcher = null;
        view2131231184 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131231577.setOnClickListener(null);
        view2131231577 = null;

        this.target = null;
    }
}
