/*
 * Wraps one row's view and keeps each child view it finds by id, so repeated lookups skip
 * findViewById; the setters return the holder so calls can chain.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A RecyclerView holder that finds its row's views by id, once each, and sets them. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A null from the cache means either never looked up or not found, so a missing id runs
        // findViewById again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type throws ClassCastException in the caller.
        return (V) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }
}
