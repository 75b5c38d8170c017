/*
 * Binds the short search activity's views and events. Required views are looked up in source and
 * cast into the activity's fields, and text changes in the search box call onTextChanged.
 * Debounced clicks call onSearch, onClear and cancel. Besides the search box, cancel view, clear
 * view and web view, it fills activitySearchPeople, tooltitleV, toollayoutV and tipV. unbind nulls
 * every field it set, then removes the watcher and click listeners through the views kept here.
 */
package net.duohuo.magappx.more;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class ShortSearchActivity_ViewBinding<T extends ShortSearchActivity> extends BaseWebActivity_ViewBinding<T> {
    /**
     * Kept only for unbind; views bound purely as fields need no entry here.
     */
    private View shortSearchEditView;
    private TextWatcher shortSearchEditTextWatcher;
    private View shortSearchCancelView;
    private View searchClearView;
    private View navBackView;

    @UiThread
    public ShortSearchActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        View view;
        // A missing id makes findRequiredView throw, and the message names the field and method
        // bound to it.
        view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
        target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
        shortSearchEditView = view;
        shortSearchEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, clearing the text included, reaches onTextChanged.
                target.onTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(shortSearchEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.short_search_cancel, "field 'shortSearchCancel' and method 'onSearch'");
        target.shortSearchCancel = Utils.castView(view, R.id.short_search_cancel, "field 'shortSearchCancel'", TextView.class);
        shortSearchCancelView = view;
        // Clicks on short_search_cancel go to onSearch; the debouncing listener ignores clicks
        // that come before its posted reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch(p0);
            }
        });
        // The next views are fields only: findRequiredViewAsType also checks their type, while
        // tooltitleV is kept as a plain View.
        target.activitySearchPeople = Utils.findRequiredViewAsType(source, R.id.activity_search_people,
                "field 'activitySearchPeople'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView,
                "field 'webView'", WebView.class);
        target.tooltitleV = Utils.findRequiredView(source, R.id.tooltitle, "field 'tooltitleV'");
        target.toollayoutV = Utils.findRequiredViewAsType(source, R.id.toollayout,
                "field 'toollayoutV'", LinearLayout.class);
        target.tipV = Utils.findRequiredViewAsType(source, R.id.tip,
                "field 'tipV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
        target.searchClearV = view;
        searchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear(p0);
            }
        });
        // icon_navi_back has no field, only the cancel method.
        view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Read before super.unbind so the activity's fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        // Every field set in the constructor is nulled here.
        target.shortSearchEdit = null;
        target.shortSearchCancel = null;
        target.activitySearchPeople = null;
        target.webView = null;
        target.tooltitleV = null;
        target.toollayoutV = null;
        target.tipV = null;
        target.searchClearV = null;

        ((TextView) shortSearchEditView).removeTextChangedListener(shortSearchEditTextWatcher);
        shortSearchEditTextWatcher = null;
        shortSearchEditView = null;


        // Listeners come off before the references are dropped.
        shortSearchCancelView.setOnClickListener(null);
        shortSearchCancelView = null;
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
