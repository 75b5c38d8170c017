package net.duohuo.magappx.chat.adapter;

import android.content.Context;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * A {@link BeanAdapter} whose rows are the beans DhDB holds of one class, those matching a where
 * clause (see {@link DhDB#queryList}). {@link #refresh()} reads them again.
 */
public class DbBeanAdapter<T> extends BeanAdapter<T> {
    private final Class<T> beanClass;
    private final String where;
    private final Object[] args;

    public DbBeanAdapter(Context context, Class<T> beanClass, Class<? extends DataView> dataViewClass, String where, Object... args) {
        super(context, dataViewClass);
        this.beanClass = beanClass;
        this.where = where;
        this.args = args;
    }

    /** Replaces the rows with what the database holds now. */
    public void refresh() {
        values.clear();
        values.addAll(Ioc.get(DhDB.class).queryList(beanClass, where, args));
        notifyDataSetChanged();
    }
}
