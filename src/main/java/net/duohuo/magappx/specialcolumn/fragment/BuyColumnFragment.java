/*
 * Shows a paged list of purchases, each row a ColumnInforBean drawn by SpecialColumnInforDataView,
 * with an empty-state image and text when the list has no rows. The endpoint comes from url(),
 * which subclasses override to list other purchases with the same layout and rows.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnInforDataView;

/** The columns the user bought, page by page from the server; a row opens its column. */
public class BuyColumnFragment extends Fragment {
    DataPageAdapter adapter;

    /** The list the page shows. */
    protected String url() {
        // Read once, in onCreateView, when the adapter is built.
        return API.SpecialColumn.pageBuyColumn;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_list_fragment, container, false);
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        View empty = view.findViewById(R.id.listview_empty);
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_content);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无已购内容");
        listView.setEmptyView(empty);
        adapter = new DataPageAdapter(getActivity(), url(), ColumnInforBean.class, SpecialColumnInforDataView.class);
        listView.setAdapter(adapter);
        // Asks the adapter for its first page as soon as the list is set up.
        adapter.next();
        return view;
    }
}
