package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;

/**
 * A list row or a block of a page: a root view whose fields are bound by ButterKnife, and the bean
 * it shows. {@link #setData} stores the bean and calls {@link #bindView}. A BeanAdapter that makes
 * the view also gives it the adapter, the row position and the item click listener.
 */
public abstract class DataView<T> {
    protected Context context;
    /** Set by the owning adapter; the subclass calls it from its own click handlers. */
    protected BeanAdapter.OnItemClickListener onItemClickListener;
    private View rootView;
    private T data;
    private BeanAdapter adapter;
    private int position;

    public DataView(Context context) {
        this.context = context;
    }

    /** Takes an already inflated view as root, as {@link #setView} does. */
    public DataView(Context context, View rootView) {
        this(context);
        setView(rootView);
    }

    /** Makes view the root, binds the subclass's ButterKnife fields to it and runs its $$Proxy. */
    public void setView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public T getData() {
        return data;
    }

    /** Stores data (null too) and binds it. */
    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public abstract void bindView(T data);

    /** Binds the current data again, after it was changed in place. */
    public void notifyChange() {
        bindView(data);
    }

    public BeanAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BeanAdapter adapter) {
        this.adapter = adapter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The value the owning adapter holds under key (see {@link BeanAdapter#set}). */
    public Object get(String key) {
        return adapter.get(key);
    }
}
