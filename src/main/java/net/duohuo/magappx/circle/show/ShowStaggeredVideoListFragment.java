package net.duohuo.magappx.circle.show;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.main.indextab.ListTabFragment;

/**
 * The router's "showStaggeredVideoListFragment" page: a circle's videos (argument "circle_id") in
 * a grid, rows of {@link ShowCircleVideoDataView} from the video list.
 */
public class ShowStaggeredVideoListFragment extends ListTabFragment {

    @Override
    protected DataPageAdapter adapter() {
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Show.showListVideo, ShowItem.class, ShowCircleVideoDataView.class);
        adapter.param("circle_id", getArguments().getString("circle_id"));
        return adapter;
    }
}
