/*
 * Connects VideoPreviewActivity's annotated fields and click handlers to the views under source.
 * Each required view is looked up by id and stored in the target's field; clicks go to the
 * matching target method through DebouncingOnClickListener. Every clickable view is also kept in
 * this binder's own fields so unbind can detach its listener. unbind can run only once.
 */
package net.duohuo.magappx.video;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is the marker for "already cleared".
     */
    protected T target;

    /**
     * Kept apart from target.nextV so unbind can still reach the view after the target's field has
     * been cleared.
     */
    private View nextClickView;

    private View filterTextView;

    private View filterIconView;

    private View musicTextView;

    private View musicIconView;

    private View blackView;

    private View deleteVideoView;

    private View concatView;

    @UiThread
    public VideoPreviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has a different type.
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'preview'", GLSurfaceView.class);
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", ImageView.class);
        // One lookup serves both the nextV field and the nextClick handler, as the description
        // string records.
        View nextV = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'nextClick'");
        target.nextV = nextV;
        nextClickView = nextV;
        // Debouncing drops a second tap that arrives before the first has been handled, so a
        // double tap on next does not start two saves.
        nextV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextClick();
            }
        });
        target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
        View filterTextV = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextV' and method 'filterClick'");
        // Found as a plain View so it can take a click listener, then cast for the TextView field.
        target.filterTextV = Utils.castView(filterTextV, R.id.filter_text, "field 'filterTextV'", TextView.class);
        filterTextView = filterTextV;
        filterTextV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterClick();
            }
        });
        // The filter text and the filter icon both call the same filterClick handler.
        View filterIconV = Utils.findRequiredView(source, R.id.filter_icon, "field 'fileterIconV' and method 'filterClick'");
        target.fileterIconV = filterIconV;
        filterIconView = filterIconV;
        filterIconV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterClick();
            }
        });
        target.rightItemV = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV'");
        // Both music views likewise route to musicClick, which returns early when no music window
        // exists.
        View musicTextV = Utils.findRequiredView(source, R.id.music_text, "field 'musicTextV' and method 'musicClick'");
        target.musicTextV = Utils.castView(musicTextV, R.id.music_text, "field 'musicTextV'", TextView.class);
        musicTextView = musicTextV;
        musicTextV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.musicClick();
            }
        });
        View musicIconV = Utils.findRequiredView(source, R.id.music_icon, "field 'musicIconV' and method 'musicClick'");
        target.musicIconV = musicIconV;
        musicIconView = musicIconV;
        musicIconV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.musicClick();
            }
        });
        // black, delete_video and concat have handlers but no fields, so one local variable is
        // reused for each lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.black, "method 'blackClick'");
        blackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.blackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_video, "method 'deleteVideoClick'");
        deleteVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteVideoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.concat, "method 'concatClick'");
        concatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.concatClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of dereferencing views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field that the constructor set on the target.
        target.preview = null;
        target.picV = null;
        target.nextV = null;
        target.bottomItemV = null;
        target.filterTextV = null;
        target.fileterIconV = null;
        target.rightItemV = null;
        target.musicTextV = null;
        target.musicIconV = null;

        // Removing the listeners drops the anonymous objects that keep a reference to the target.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
        filterTextView.setOnClickListener(null);
        filterTextView = null;
        filterIconView.setOnClickListener(null);
        filterIconView = null;
        musicTextView.setOnClickListener(null);
        musicTextView = null;
        musicIconView.setOnClickListener(null);
        musicIconView = null;
        blackView.setOnClickListener(null);
        blackView = null;
        deleteVideoView.setOnClickListener(null);
        deleteVideoView = null;
        concatView.setOnClickListener(null);
        concatView = null;

        // Cleared last, so an earlier failure would leave target set and the binder still marked
        // as bound.
        this.target = null;
    }
}
