/*
 * Shows one video search result as a row with a thumbnail, duration, title and source, and opens
 * the result's link on tap. The constructor sizes the thumbnail box from the screen width and
 * gives the row's view box the same height. It also switches off swiping on the row's
 * SwipeMenuLayout, so the row behaves as a plain list item.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.VideoSearchItem;

public class VideoSearchDataView extends DataView<VideoSearchItem> {

    public VideoSearchDataView(Context context) {
        super(context);
        View rootV = LayoutInflater.from(context).inflate(R.layout.watch_video_record_item, null);
        setView(rootV);
        // These lines read bound fields, so they must run after setView.
        int screenWith = IUtil.getDisplayWidth();
        // The thumbnail box is 102/320 of the screen width, at 102:72. A 1080 px screen gives 344
        // wide and 344*72/102 = 242 high after integer division.
        int displayWidth = screenWith * 102 / 320;
        ViewGroup.LayoutParams layoutParams = videoPicBoxv.getLayoutParams();
        layoutParams.width = displayWidth;
        int height = displayWidth * 72 / 102;
        layoutParams.height = height;
        videoPicBoxv.setLayoutParams(layoutParams);
        // viewBoxV gets only the height, so both boxes share one height while its width stays as
        // the layout sets it.
        layoutParams = viewBoxV.getLayoutParams();
        layoutParams.height = height;
        viewBoxV.setLayoutParams(layoutParams);
        // Both the left-swipe flag and the swipe switch are turned off.
        swipeMenuLayoutV.setLeftSwipe(false);
        swipeMenuLayoutV.setSwipeEnable(false);
    }

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.video_time)
    TextView videoTimeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.source)
    TextView sourceV;

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.video_pic_box)
    ViewGroup videoPicBoxv;

    @BindView(R.id.view_box)
    ViewGroup viewBoxV;

    @Override
    public void bindView(VideoSearchItem data) {
        picV.loadView(data.getCoverPicTburl(), R.color.image_def);
        titleV.setText(data.getTitle());
        sourceV.setText(data.getSource());
        // The raw duration goes through TimerUtils.getTime before it is shown.
        videoTimeV.setText(TimerUtils.getTime(data.getDuration()));
    }

    @OnClick(R.id.item)
    public void layoutClick(){
        // Taps that arrive before any item is bound are ignored.
        if (getData() != null) {
            UrlScheme.toUrl(getContext(), getData().getLink());
        }
    }

}
