package net.duohuo.magappx;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;

/**
 * A RecyclerView adapter over a paged list from url, paged as {@link DataPageAdapter} pages (GET,
 * page number p from 1, rows from the reply's "list" parsed into the bean class). Each row is shown
 * by a {@link MagViewHolder} of the holder class, made from its (Context) constructor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DataPageRecycleAdapter extends RecyclerView.Adapter<DataPageRecycleAdapter.MagViewHolder> {
    private final Context context;
    private final DataPageAdapter pages;
    private final Class<? extends MagViewHolder> holderClass;

    public DataPageRecycleAdapter(Context context, String url, Class<?> beanClass, Class<? extends MagViewHolder> holderClass) {
        this.context = context;
        this.holderClass = holderClass;
        pages = new DataPageAdapter(context, url, beanClass, null);
        pages.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** A request parameter of the loads that follow. */
    public void param(String key, Object value) {
        pages.param(key, value);
    }

    public void refresh() {
        pages.refresh();
    }

    public void next() {
        pages.next();
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        pages.addOnLoadSuccessCallBack(callBack);
    }

    @Override
    public int getItemCount() {
        return pages.getCount();
    }

    @Override
    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return holderClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make " + holderClass, e);
        }
    }

    @Override
    public void onBindViewHolder(MagViewHolder holder, int position) {
        holder.bindValue(pages.getItem(position), position);
    }

    /**
     * A row holder whose ButterKnife fields are bound, and its $$Proxy run, as it is made; shows
     * one bean in {@link #bindValue}.
     */
    public abstract static class MagViewHolder<T> extends RecyclerView.ViewHolder {
        public MagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ProxyTool.inject(this);
        }

        public abstract void bindValue(T item, int position);
    }
}
