/*
 * Builds the video home list in code: a MagListView with a tools header above rows paged from
 * API.Video.columnList, each row read as a VideoGridHomeItem and drawn by VideoGridDataView.
 * onCreateView requests the first page at once, and refresh reloads through the same adapter.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoGridDataView;
import net.duohuo.magappx.video.dataview.VideoToolsDataView;
import net.duohuo.magappx.video.model.VideoGridHomeItem;

/**
 * The router's "videoHome" page: the video tools (search, history, record) over the video
 * home's blocks (API.Video.columnList), each an album with its first videos.
 */
public class VideoGridFragment extends TabFragment {
    /**
     * Stays null until onCreateView runs, which is why refresh checks it first.
     */
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MagListView listV = new MagListView(getActivity());
        listV.addHeaderView(new VideoToolsDataView(getActivity()).getRootView());
        adapter = new DataPageAdapter(getActivity(), API.Video.columnList, VideoGridHomeItem.class, VideoGridDataView.class);
        listV.setAdapter(adapter);
        adapter.next();
        return listV;
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
