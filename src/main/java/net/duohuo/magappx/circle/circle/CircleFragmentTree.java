package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleGroupDataView;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circle tree as a page of the main tabs (fragment key "groupTree"): the circles by category,
 * rows of {@link CircleGroupDataView} from the circle group list.
 */
public class CircleFragmentTree extends TabFragment {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), API.Circle.circleGroup, CircleGroupItem.class, CircleGroupDataView.class);
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }
}
