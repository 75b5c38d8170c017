package net.duohuo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.DataViewType;
import net.duohuo.core.dataview.TypeBean;

/**
 * A ListAdapter over a list of beans that shows each row with a DataView made by reflection from
 * its (Context) constructor. A plain item is shown by the adapter's DataView class; a {@link TypeBean}
 * shows its data, by the DataView registered for its type when it has one. The adapter also holds
 * named values that its rows read through {@link DataView#get}.
 */
public class BeanAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> values = new ArrayList<>();
    private final Class<? extends DataView> dataViewClass;
    private final Map<String, Object> vars = new HashMap<>();
    private OnItemClickListener onItemClickListener;
    private int wrapLayout;
    private int wrapContainer;

    public BeanAdapter(Context context, Class<? extends DataView> dataViewClass) {
        this.context = context;
        this.dataViewClass = dataViewClass;
    }

    /** The live list of items. */
    public List<T> getValues() {
        return values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    public T getTItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void remove(int position) {
        values.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        values.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> list) {
        values.addAll(list);
        notifyDataSetChanged();
    }

    public void set(String key, Object value) {
        vars.put(key, value);
    }

    public Object get(String key) {
        return vars.get(key);
    }

    /** Passed to every row's DataView, which calls it from its own click handler. */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Puts every row made from now on inside a view inflated from layoutId, in its child
     * containerId. A layoutId of 0 turns the wrapping off.
     */
    public void setWrapLayout(int layoutId, int containerId) {
        wrapLayout = layoutId;
        wrapContainer = containerId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = values.get(position);
        Class<? extends DataView> viewClass = dataViewClass;
        if (item instanceof TypeBean && ((TypeBean) item).getType() != null) {
            viewClass = DataViewType.viewClass(((TypeBean) item).getType());
        }
        Object tag = convertView == null ? null : convertView.getTag();
        DataView dataView = tag instanceof DataView ? (DataView) tag : null;
        // A recycled row is reused only if it has the same DataView class and the same wrapping.
        if (dataView == null || dataView.getClass() != viewClass
                || (wrapLayout != 0) == (convertView == dataView.getRootView())) {
            dataView = newDataView(viewClass);
            dataView.setAdapter(this);
            convertView = dataView.getRootView();
            if (wrapLayout != 0) {
                convertView = LayoutInflater.from(context).inflate(wrapLayout, parent, false);
                ((ViewGroup) convertView.findViewById(wrapContainer)).addView(dataView.getRootView());
            }
            convertView.setTag(dataView);
        }
        dataView.setPosition(position);
        dataView.setOnItemClickListener(onItemClickListener);
        dataView.setData(item instanceof TypeBean ? ((TypeBean) item).getData() : item);
        return convertView;
    }

    private DataView newDataView(Class<? extends DataView> viewClass) {
        try {
            return viewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make " + viewClass, e);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }
}
