package net.duohuo.magappx.main.indextab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A page of the main tabs that is one list: the rows of the adapter that {@link #adapter()}
 * makes, its first page loaded when the page is made, all of it again on {@link #refresh()}.
 */
public abstract class ListTabFragment extends TabFragment {
    public MagListView listView;
    public DataPageAdapter adapter;

    /** The list's adapter, its parameters set. */
    protected abstract DataPageAdapter adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        adapter = adapter();
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }
}
