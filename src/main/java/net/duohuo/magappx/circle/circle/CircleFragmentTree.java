package net.duohuo.magappx.circle.circle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleGroupDataView;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;
import net.duohuo.magappx.main.indextab.ListTabFragment;

/**
 * The circle tree as a page of the main tabs (fragment key "groupTree"): the circles by category,
 * rows of {@link CircleGroupDataView} from the circle group list.
 */
public class CircleFragmentTree extends ListTabFragment {

    @Override
    protected DataPageAdapter adapter() {
        return new DataPageAdapter(getActivity(), API.Circle.circleGroup, CircleGroupItem.class, CircleGroupDataView.class);
    }
}
