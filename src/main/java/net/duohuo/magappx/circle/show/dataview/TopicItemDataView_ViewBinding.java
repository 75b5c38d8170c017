/*
 * Binds a TopicItemDataView's views from its root view. The constructor looks up the icon, name,
 * info and participation views, failing if any is absent, and routes clicks on info to the
 * target's onClick. unbind undoes this exactly once, clearing the target's fields and the listener
 * it set.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * R here is net.duohuo.core.R, which supplies icon and info; name and openParticipation come from
 * net.duohuo.magapp.R. info is both a field and the click source.
 */
public class TopicItemDataView_ViewBinding<T extends TopicItemDataView> implements Unbinder {
  protected T target;

  private View viewInfo;

  @UiThread
  public TopicItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info, "field 'infoV' and method 'onClick'");
    target.infoV = Utils.castView(view, R.id.info, "field 'infoV'", TextView.class);
    // Kept so that unbind can take the click listener off this same view.
    viewInfo = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.openPartivipationV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.openParticipation, "field 'openPartivipationV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is set to null last, so a second unbind fails here
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.openPartivipationV = null;

    viewInfo.setOnClickListener(null);
    viewInfo = null;

    this.target = null;
  }
}
