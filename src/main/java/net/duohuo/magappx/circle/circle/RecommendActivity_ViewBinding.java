/*
 * Connects RecommendActivity to its layout. The constructor looks up the list view and the confirm
 * button in source, assigns the list to the activity, and routes debounced clicks on the button to
 * choose. unbind reverses this and may run only once.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View view2131231086;

    @UiThread
    public RecommendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.choose, "method 'choose'");
        view2131231086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choose();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;

        view2131231086.setOnClickListener(null);
        view2131231086 = null;

        this.target = null;
    }
}
