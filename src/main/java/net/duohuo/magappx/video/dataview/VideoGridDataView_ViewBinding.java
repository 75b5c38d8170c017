/*
 * Wires VideoGridDataView to its layout. It fills titleV and three view arrays in cover, left,
 * right order, and attaches debouncing click listeners that forward to picCoverClick,
 * picLeftClick, picRightClick and albumClick. The left and right tiles each have two click
 * targets, the picture and its title, so six listeners serve four methods. Each clicked view has
 * its own field so that unbind can detach exactly those listeners before dropping the target.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class VideoGridDataView_ViewBinding<T extends VideoGridDataView> implements Unbinder {
    protected T target;

    private View view2131232157;
    private View view2131232197;
    private View view2131232182;
    private View view2131232198;
    private View view2131232194;
    private View view2131230808;

    @UiThread
    public VideoGridDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The bare R in this class is the core module's resource class and is used only for title.
        // Every other id is written with net.duohuo.magapp.R.
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_cover, "method 'picCoverClick'");
        view2131232157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picCoverClick();
            }
        });
        // The left picture and the left title both call picLeftClick, and each needs its own
        // listener and field.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_small_left, "method 'picLeftClick'");
        view2131232197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picLeftClick();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_left_title, "method 'picLeftClick'");
        view2131232182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picLeftClick();
            }
        });
        // The right picture and the right title both forward to picRightClick.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_small_right, "method 'picRightClick'");
        view2131232198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picRightClick();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_right_title, "method 'picRightClick'");
        view2131232194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picRightClick();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.album, "method 'albumClick'");
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.albumClick();
            }
        });
        // Array order gives indexes 0, 1 and 2 their meaning in bindView and toVideoDetail.
        // pic_cover, pic_small_left and pic_small_right are the same views that carry the click
        // listeners above.
        target.picCoverVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover, "field 'picCoverVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_small_left, "field 'picCoverVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_small_right, "field 'picCoverVs'", FrescoImageView.class));
        target.titleVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover_title, "field 'titleVs'", TextView.class), Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_left_title, "field 'titleVs'", TextView.class), Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_right_title, "field 'titleVs'", TextView.class));
        // Duration views follow the same cover, left, right order as the titles.
        target.durationVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover_duration, "field 'durationVs'", TextView.class), Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_left_duration, "field 'durationVs'", TextView.class), Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_right_duration, "field 'durationVs'", TextView.class));
        // The boxes are looked up as plain views because the target only changes their visibility.
        target.boxVs = Utils.arrayOf(Utils.findRequiredView(source, net.duohuo.magapp.R.id.cover_box, "field 'boxVs'"), Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_left_box, "field 'boxVs'"), Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_right_box, "field 'boxVs'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, since the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleV = null;

        target.picCoverVs = null;
        target.titleVs = null;
        target.durationVs = null;
        target.boxVs = null;

        // All six listeners are removed so that the views no longer call into the released target.
        view2131232157.setOnClickListener(null);
        view2131232157 = null;
        view2131232197.setOnClickListener(null);
        view2131232197 = null;
        view2131232182.setOnClickListener(null);
        view2131232182 = null;
        view2131232198.setOnClickListener(null);
        view2131232198 = null;
        view2131232194.setOnClickListener(null);
        view2131232194 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;

        this.target = null;
    }
}
