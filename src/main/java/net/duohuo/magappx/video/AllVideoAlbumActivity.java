/*
 * Shows all video albums in a list built in code, with rows of AllVideoAlbumItem drawn by
 * AllVideoAlbumDataView.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.AllVideoAlbumDataView;
import net.duohuo.magappx.video.model.AllVideoAlbumItem;

/** All video albums (router key "videoAlbumList"), page by page from API.Video.albumList. */
public class AllVideoAlbumActivity extends MagBaseActivity {
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MagListView listV = new MagListView(this);
        setContentView(listV);
        setTitle("全部专辑");
        adapter = new DataPageAdapter(this, API.Video.albumList, AllVideoAlbumItem.class, AllVideoAlbumDataView.class);
        listV.setAdapter(adapter);
        // Requests the first page right after the adapter is attached.
        adapter.next();
    }
}
