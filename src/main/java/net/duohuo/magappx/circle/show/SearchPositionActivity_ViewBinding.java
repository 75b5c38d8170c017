/*
 * Connects SearchPositionActivity to its layout by resource id. It fills listV, contentV and
 * searchClearV, forwards every text change in the input to onTextChanged, and sends clicks on the
 * clear, back and search views to onClear, cancelClick and searchClick. Each view that gets a
 * listener is kept in a field so unbind can detach it later. unbind nulls the activity fields and
 * removes the watcher and click listeners, and it works only once.
 */
package net.duohuo.magappx.circle.show;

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

public class SearchPositionActivity_ViewBinding<T extends SearchPositionActivity> implements Unbinder {
  /**
   * This stays non-null until unbind, which uses it to detect a second call.
   */
  protected T target;

  private View view2131231184;

  private TextWatcher view2131231184TextWatcher;

  private View view2131232456;

  private View view2131231577;

  private View view2131232449;

  @UiThread
  public SearchPositionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from the layout, and the description string names the field
    // in the error.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    view2131231184 = view;
    // Only onTextChanged forwards, so the activity handler runs on every edit, including the
    // setText("") done by onClear.
    view2131231184TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231184TextWatcher);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131232456 = view;
    // The debouncing listener ignores a click that arrives too soon after another, so repeated
    // taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancelClick'");
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // The search view binds only a method, with no field, so only the listener fields here keep
    // it.
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");
    view2131232449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;
    target.contentV = null;
    target.searchClearV = null;

    ((TextView) view2131231184).removeTextChangedListener(view2131231184TextWatcher);
    // The watcher is removed before its field is nulled, so the input stops calling into the
    // unbound activity.
    view2131231184TextWatcher = null;
    view2131231184 = null;
    view2131232456.setOnClickListener(null);
    view2131232456 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131232449.setOnClickListener(null);
    view2131232449 = null;

    // Clearing the target last marks these bindings as released.
    this.target = null;
  }
}
