/*
 * Connects VideoSearchDataView to its row layout. The constructor resolves seven views into the
 * target's fields, including the two boxes the target resizes and the swipe layout it disables,
 * and attaches a debouncing listener on the item view that calls layoutClick. unbind sets all
 * seven fields to null and detaches the listener. A second call to unbind throws.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class VideoSearchDataView_ViewBinding<T extends VideoSearchDataView> implements Unbinder {
  protected T target;

  private View view2131231656;

  @UiThread
  public VideoSearchDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.videoPicBoxv = Utils.findRequiredViewAsType(source, R.id.video_pic_box, "field 'videoPicBoxv'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    // The title id comes from the core module's resources, unlike the other ids here.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.viewBoxV = Utils.findRequiredViewAsType(source, R.id.view_box, "field 'viewBoxV'", ViewGroup.class);
    // The item view is only a click target. It is kept in this class, not in the target.
    view = Utils.findRequiredView(source, R.id.item, "method 'layoutClick'");
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.swipeMenuLayoutV = null;
    target.videoPicBoxv = null;
    target.picV = null;
    target.videoTimeV = null;
    target.titleV = null;
    target.sourceV = null;
    target.viewBoxV = null;

    // Removing the listener keeps later taps from reaching a target whose fields are already null.
    view2131231656.setOnClickListener(null);
    view2131231656 = null;

    this.target = null;
  }
}
