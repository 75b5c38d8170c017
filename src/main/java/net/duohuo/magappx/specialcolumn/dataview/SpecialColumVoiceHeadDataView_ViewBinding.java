/*
 * Binds the voice-column header layout to its view by looking up twelve child views by id and
 * storing them on the target, then wiring five of them to its click handlers. The constructor does
 * all lookups and listener setup at once. unbind undoes that work: it clears the target's fields
 * and detaches every listener. The unbind path runs only once per binding. The target and the five
 * clickable views are held between the two calls, so unbind can reach them.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SpecialColumVoiceHeadDataView_ViewBinding<T extends SpecialColumVoiceHeadDataView> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each view… field keeps a clickable view so unbind can remove its listener; the names are used
   * as they stand.
   */
  private View view2131231932;

  private View view2131232897;

  private View view2131232218;

  private View view2131231998;

  private View view2131230964;

  @UiThread
  public SpecialColumVoiceHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change that drops one of these ids fails here, not later.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // The quoted description only feeds the error message, naming both the field and the handler
    // that depend on this id.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'toUserHome'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", TextView.class);
    view2131231932 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on the name opens the user page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
    target.allTimeV = Utils.findRequiredViewAsType(source, R.id.all_time, "field 'allTimeV'", TextView.class);
    // The up and next_icon views both call changeClick and pass the clicked view, so the target
    // tells them apart by that argument.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.up, "field 'upV' and method 'changeClick'");
    target.upV = Utils.castView(view, net.duohuo.core.R.id.up, "field 'upV'", ImageView.class);
    view2131232897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'playV' and method 'playClick'");
    target.playV = Utils.castView(view, R.id.play, "field 'playV'", ImageView.class);
    view2131232218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_icon, "field 'nextIconV' and method 'changeClick'");
    target.nextIconV = Utils.castView(view, R.id.next_icon, "field 'nextIconV'", ImageView.class);
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick(p0);
      }
    });
    // playLayoutV and buyLayoutV stay plain View, with no cast, because only their visibility or
    // layout is needed.
    target.playLayoutV = Utils.findRequiredView(source, R.id.play_layout, "field 'playLayoutV'");
    target.buyLayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayoutV'");
    view = Utils.findRequiredView(source, R.id.buy, "field 'buyV' and method 'onBuy'");
    target.buyV = Utils.castView(view, R.id.buy, "field 'buyV'", TextView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleV = null;
    target.nameV = null;
    target.seekBar = null;
    target.beginTime = null;
    target.allTimeV = null;
    target.upV = null;
    target.playV = null;
    target.nextIconV = null;
    target.playLayoutV = null;
    target.buyLayoutV = null;
    target.buyV = null;

    // Removing the listeners drops the anonymous classes that capture target, so the view tree no
    // longer reaches the data view.
    view2131231932.setOnClickListener(null);
    view2131231932 = null;
    view2131232897.setOnClickListener(null);
    view2131232897 = null;
    view2131232218.setOnClickListener(null);
    view2131232218 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;

    this.target = null;
  }
}
