package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/** The head of the search screen's start page: a line telling what can be searched. Shows no data. */
public class IndexSearchDataViewTop extends DataView<Object> {

    public IndexSearchDataViewTop(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.index_search_top, null));
    }

    @Override
    public void bindView(Object data) {
    }
}
