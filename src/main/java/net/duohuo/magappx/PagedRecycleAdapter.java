package net.duohuo.magappx;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;

/**
 * A RecyclerView adapter over a paged list from url, paged as {@link DataPageAdapter} pages (GET,
 * page number p from 1, rows from the reply's "list" parsed into the bean class); each load shows
 * the rows at once. Subclasses make and fill the row holders.
 */
public abstract class PagedRecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final DataPageAdapter pages;

    protected PagedRecycleAdapter(Context context, String url, Class<?> beanClass) {
        this.context = context;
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
}
