package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;

import java.util.List;

/** A {@link MultiItemTypeAdapter} whose rows all come from one layout. */
public abstract class RecyclerCommonAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int layoutId;

    public RecyclerCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layoutId;
    }
}
