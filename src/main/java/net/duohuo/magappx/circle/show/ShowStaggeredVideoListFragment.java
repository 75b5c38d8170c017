package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "showStaggeredVideoListFragment" page: a circle's videos (argument "circle_id") in
 * a grid, rows of {@link ShowCircleVideoDataView} from the video list.
 */
public class ShowStaggeredVideoListFragment extends TabFragment {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), API.Show.showListVideo, ShowItem.class, ShowCircleVideoDataView.class);
        adapter.param("circle_id", getArguments().getString("circle_id"));
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }
}
