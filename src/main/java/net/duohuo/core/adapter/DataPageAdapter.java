package net.duohuo.core.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.DataViewType;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

/**
 * A {@link BeanAdapter} that loads its rows page by page from url with {@link Net} (GET).
 * <p>
 * Each request carries the params plus {@code p}, the page number, counted from 1 (callers set the
 * page size themselves, as {@code step}). A page's rows are the reply's "list" parsed into the bean
 * class, or what the {@link DataPage.DataBuilder} makes of the reply. {@link #next()} loads the page
 * after the last one loaded and appends its rows; {@link #refresh()} loads page 1 again, whose rows
 * replace all rows. A page without rows (null or empty) is the end of the list: next() then does
 * nothing until refresh(); in single-page mode page 1 is always the end. After each reply the
 * callbacks get the task and the number of the page it loaded (1 for the first page).
 * <p>
 * next() does nothing while a page is loading; refresh() starts over, and the reply to any earlier
 * request is then dropped. A failed request changes nothing.
 */
public class DataPageAdapter extends BeanAdapter<Object> {
    private String url;
    private final Class<?> beanClass;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<DataPage.OnLoadSuccessCallBack> callBacks = new ArrayList<>();
    private DataPage.DataBuilder dataBuilder;
    private boolean cache;
    private boolean singlePage;
    private boolean showProgress = true;
    private int page;
    private boolean end;
    private boolean loading;
    private int loads;

    public DataPageAdapter(Context context, String url, Class<?> beanClass, Class<? extends DataView> dataViewClass) {
        super(context, dataViewClass);
        this.url = url;
        this.beanClass = beanClass;
    }

    /** Loads pages for the callbacks only: with no bean class, no page has rows. */
    public DataPageAdapter(Context context, String url) {
        this(context, url, null, null);
    }

    /** Rows of a type registered in {@link DataViewType}. */
    public DataPageAdapter(Context context, String url, String type) {
        this(context, url, DataViewType.beanClass(type), DataViewType.viewClass(type));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Sets a request parameter for the loads that follow; null removes it from the requests. */
    public void param(String key, Object value) {
        params.put(key, value);
    }

    /** Requests go with {@link Net#cache()}. */
    public void cache() {
        cache = true;
    }

    /** Only page 1 is ever loaded. */
    public void singlePage() {
        singlePage = true;
    }

    /** Loads from now on show no progress dialog. */
    public void hideProgress() {
        showProgress = false;
    }

    public void setDataBuilder(DataPage.DataBuilder dataBuilder) {
        this.dataBuilder = dataBuilder;
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        callBacks.add(callBack);
    }

    public void next() {
        if (!loading && !end) {
            load(page + 1);
        }
    }

    public void refresh() {
        load(1);
    }

    /** True when the last page that came back ended the list (no rows, or single-page mode): next() then does nothing. */
    public boolean isEnd() {
        return end;
    }

    private void load(final int p) {
        loading = true;
        final int id = ++loads;
        Net net = Net.url(url);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            net.param(e.getKey(), e.getValue());
        }
        net.param("p", p);
        if (cache) {
            net.cache();
        }
        net.showProgress(showProgress).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (id != loads) {
                    return;
                }
                loading = false;
                page = p;
                if (p == 1) {
                    values.clear();
                }
                List rows = dataBuilder != null ? dataBuilder.buildList(result, p) : buildList(result);
                end = singlePage || rows == null || rows.isEmpty();
                if (rows != null) {
                    values.addAll(rows);
                }
                notifyDataSetChanged();
                for (DataPage.OnLoadSuccessCallBack callBack : callBacks) {
                    callBack.onLoadSuccess(this, p);
                }
            }

            @Override
            public void onError() {
                if (id == loads) {
                    loading = false;
                }
            }
        });
    }

    private List buildList(Result result) {
        JSONArray list = result.getList();
        return list == null || beanClass == null ? null : list.toJavaList(beanClass);
    }
}
