/*
 * Shows one video album as a list row: the bound AllVideoAlbumItem supplies the cover, title and
 * description, and a tap on the row opens that album's screen with its title and id. The view
 * fields are assigned by AllVideoAlbumDataView_ViewBinding, which also sends taps on the item view
 * to itemClick.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.AllVideoAlbumItem;

public class AllVideoAlbumDataView extends DataView<AllVideoAlbumItem> {

    public AllVideoAlbumDataView(Context context) {
        super(context);

        View rootV = LayoutInflater.from(context).inflate(R.layout.all_video_album_list_item, null);

        setView(rootV);
    }

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    @Override
    public void bindView(AllVideoAlbumItem data) {
        picV.loadView(data.getCoverPicTburl(), R.color.image_def);
        nameV.setText(data.getTitle());
        desV.setText(data.getDesc());
    }
    
    @OnClick(R.id.item)
    public void itemClick() {
        if (getData() != null) {
            // The null check makes taps that arrive before any item is bound do nothing. The album
            // id is passed as text through string concatenation, and the title goes along with it.
            UrlSchemeProxy.videoAlbum(getContext()).title(getData().getTitle()).albumId(getData().getAlbumId() + "").go();
        }
    }
}
