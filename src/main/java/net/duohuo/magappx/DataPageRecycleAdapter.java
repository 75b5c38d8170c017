package net.duohuo.magappx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;

/**
 * A {@link PagedRecycleAdapter} whose rows are shown by {@link MagViewHolder}s of the holder class,
 * made from its (Context) constructor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DataPageRecycleAdapter extends PagedRecycleAdapter<DataPageRecycleAdapter.MagViewHolder> {
    private final Class<? extends MagViewHolder> holderClass;

    public DataPageRecycleAdapter(Context context, String url, Class<?> beanClass, Class<? extends MagViewHolder> holderClass) {
        super(context, url, beanClass);
        this.holderClass = holderClass;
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
