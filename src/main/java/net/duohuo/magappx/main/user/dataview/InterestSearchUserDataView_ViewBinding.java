/*
 * Binds InterestSearchUserDataView's views, click handlers and link colour. The constructor looks
 * up the title, row, divider and padding views, attaches a debouncing listener to each of the
 * three labels, collects those same label views into the labels array and resolves the text_link
 * colour against the source view's theme. unbind clears the target fields and detaches the
 * listeners, and a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class InterestSearchUserDataView_ViewBinding<T extends InterestSearchUserDataView> implements Unbinder {
  protected T target;

  private View label1View;

  private View label2View;

  private View label3View;

  @UiThread
  public InterestSearchUserDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.itemV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item, "field 'itemV'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, net.duohuo.magapp.R.id.line2, "field 'line2'");
    target.paddingView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.padding_view, "field 'paddingView'");
    // Each label is looked up twice, once here for its click listener and again below as a
    // TextView for the labels array; both lookups return the same view.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.label_1, "method 'label1Click'");
    label1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label1Click();
      }
    });
    view  = Utils.findRequiredView(source, net.duohuo.magapp.R.id.label_2, "method 'label2Click'");
    label2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label2Click();
      }
    });
    view  = Utils.findRequiredView(source, net.duohuo.magapp.R.id.label_3, "method 'label3Click'");
    label3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label3Click();
      }
    });
    // The array order label_1, label_2, label_3 matches the indices that bindView and the label
    // click handlers use.
    target.labels = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.label_1, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.label_2, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.label_3, "field 'labels'", TextView.class));
    // The colour is resolved with the source view's theme, so themed colour resources follow that
    // view's context.
    Context context = source.getContext();
    target.text_color = Utils.getColor(context.getResources(), context.getTheme(), net.duohuo.magapp.R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.itemV = null;
    target.line1 = null;
    target.line2 = null;
    target.paddingView = null;
    target.labels = null;

    // Removing the listeners drops the target reference each anonymous listener captured.
    label1View.setOnClickListener(null);
    label1View = null;
    label2View.setOnClickListener(null);
    label2View = null;
    label3View.setOnClickListener(null);
    label3View = null;

    this.target = null;
  }
}
